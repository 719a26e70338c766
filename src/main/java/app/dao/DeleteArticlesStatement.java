/*
 * Fixed DELETE with no WHERE clause and no arguments: each execution empties articles_table.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteArticlesStatement extends SharedSQLiteStatement {
  public DeleteArticlesStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM articles_table";
  }
}
