/*
 * Shared DELETE with no WHERE clause: each execution removes every row in cart_table.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCartStatement extends SharedSQLiteStatement {
  public DeleteCartStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM cart_table";
  }
}
