package app.dao;

import j1.RoomDatabase;
import j1.SharedSQLiteStatement;

/**
 * This removes every row in articles_table, with no filter.
 */
public final class DeleteArticlesStatement extends SharedSQLiteStatement {
  public DeleteArticlesStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM articles_table";
  }
}
