/*
 * Shared UPDATE that writes lat and lang into the user_table row with the given id, bound at
 * placeholders 1, 2 and 3.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserLocationStatement extends SharedSQLiteStatement {
  public UpdateUserLocationStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE user_table SET lat = ?, lang = ? WHERE id = ?";
  }
}
