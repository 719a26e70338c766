package app.dao;

import com.dorrofen.android.mypharmacy.data.local.Order;

import j1.EntityInsertionAdapter;
import j1.RoomDatabase;

import n1.SupportSQLiteStatement;

/**
 * An order that conflicts on a unique key replaces the stored row.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class OrderInsertAdapter extends EntityInsertionAdapter {
  public OrderInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `orders_table` (`id`,`details`,`time`,`status`) VALUES (?,?,?,?)";
  }

  // id is a primitive int and always bound at position 1. Positions 1 to 4 follow the column list
  // in b().
  @Override
  public void d(final SupportSQLiteStatement statement, final Object object) {
    final Order entity = (Order) object;
    statement.e0(1, entity.id);
    if (entity.details == null) {
      statement.G(2);
    } else {
      statement.s(2, entity.details);
    }
    if (entity.time == null) {
      statement.G(3);
    } else {
      statement.s(3, entity.time);
    }
    if (entity.status == null) {
      statement.G(4);
    } else {
      statement.s(4, entity.status);
    }
  }
}
