package app.dao;

import j1.RoomDatabase;
import j1.SharedSQLiteStatement;

/**
 * The SQL takes the new tel at placeholder 1 and the user id at placeholder 2.
 */
public final class UpdateUserTelStatement extends SharedSQLiteStatement {
  public UpdateUserTelStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "UPDATE user_table SET tel = ? WHERE id = ?";
  }
}
