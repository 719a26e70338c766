package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The write of PharmacyDaoImpl.insertOrders: stores the orders in one transaction (INSERT OR
 * REPLACE, so orders fetched again overwrite their stored rows).
 */
public final class InsertOrdersCallable implements Callable<Unit> {
  private final PharmacyDaoImpl dao;

  private final List orders;

  public InsertOrdersCallable(final PharmacyDaoImpl dao, final List orders) {
    this.dao = dao;
    this.orders = orders;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.orderInsertAdapter.insert(orders);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
