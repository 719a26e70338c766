package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The write of PharmacyDaoImpl.insertCarts: stores the cart rows in one transaction (INSERT OR
 * REPLACE, so a row with the same id is overwritten).
 */
public final class InsertCartsCallable implements Callable<Unit> {
  private final PharmacyDaoImpl dao;

  private final List carts;

  public InsertCartsCallable(final PharmacyDaoImpl dao, final List carts) {
    this.dao = dao;
    this.carts = carts;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.cartInsertAdapter.insert(carts);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
