/*
 * Shared UPDATE that sets name on the user_table row with the given id, with name bound first and
 * id second.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserNameStatement extends SharedSQLiteStatement {
  public UpdateUserNameStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE user_table SET name = ? WHERE id = ?";
  }
}
