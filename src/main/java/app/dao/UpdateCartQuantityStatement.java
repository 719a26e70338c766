/*
 * Shared UPDATE that sets quantity on the cart_table row with the given id, with quantity bound
 * first and id second.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCartQuantityStatement extends SharedSQLiteStatement {
  public UpdateCartQuantityStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE cart_table SET quantity = ? WHERE id = ?";
  }
}
