package app.dao;

import j1.RoomDatabase;
import j1.SharedSQLiteStatement;

/**
 * This empties cart_table entirely and leaves the other tables untouched.
 */
public final class DeleteCartStatement extends SharedSQLiteStatement {
  public DeleteCartStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM cart_table";
  }
}
