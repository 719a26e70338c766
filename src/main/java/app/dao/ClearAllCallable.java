/*
 * Deletes through the DAO's shared statement inside a transaction and returns Unit as a Callable.
 * InsertArticlesTransaction runs it before inserting fresh articles.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The write of PharmacyDaoImpl.clearAll: empties articles_table in one transaction.
 */
public final class ClearAllCallable implements Callable<Unit> {
  private final PharmacyDaoImpl dao;

  public ClearAllCallable(final PharmacyDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    // The release in finally matches this acquire, even when the delete throws.
    final SupportSQLiteStatement _stmt = dao.deleteArticlesStatement.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise the delete rolls back.
      dao.database.endTransaction();
      dao.deleteArticlesStatement.release(_stmt);
    }
  }
}
