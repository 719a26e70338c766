/*
 * Shared UPDATE that sets tel on the user_table row with the given id, with tel bound first and id
 * second.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserTelStatement extends SharedSQLiteStatement {
  public UpdateUserTelStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE user_table SET tel = ? WHERE id = ?";
  }
}
