package app.dao;

import j1.RoomDatabase;
import j1.SharedSQLiteStatement;

/**
 * The SQL takes the new address at placeholder 1 and the user id at placeholder 2.
 */
public final class UpdateUserAddressStatement extends SharedSQLiteStatement {
  public UpdateUserAddressStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "UPDATE user_table SET address = ? WHERE id = ?";
  }
}
