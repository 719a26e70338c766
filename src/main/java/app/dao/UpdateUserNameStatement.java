package app.dao;

import j1.RoomDatabase;
import j1.SharedSQLiteStatement;

/**
 * The SQL takes the new name at placeholder 1 and the user id at placeholder 2.
 */
public final class UpdateUserNameStatement extends SharedSQLiteStatement {
  public UpdateUserNameStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "UPDATE user_table SET name = ? WHERE id = ?";
  }
}
