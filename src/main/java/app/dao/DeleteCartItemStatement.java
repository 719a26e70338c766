package app.dao;

import j1.RoomDatabase;
import j1.SharedSQLiteStatement;

/**
 * This removes only the cart row whose id equals placeholder 1.
 */
public final class DeleteCartItemStatement extends SharedSQLiteStatement {
  public DeleteCartItemStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM cart_table WHERE id = ?";
  }
}
