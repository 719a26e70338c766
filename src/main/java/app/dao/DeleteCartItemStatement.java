/*
 * Shared one-argument DELETE that removes the cart_table row whose id matches the bound value.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCartItemStatement extends SharedSQLiteStatement {
  public DeleteCartItemStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM cart_table WHERE id = ?";
  }
}
