/*
 * Binds an Order to a four-column INSERT OR REPLACE into orders_table. The id is a primitive and
 * is always written, while details, time and status become NULL when absent.
 */
package app.dao;

import com.dorrofen.android.mypharmacy.data.local.Order;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked"})
public final class OrderInsertAdapter extends EntityInsertionAdapter {
  public OrderInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Because id is always bound, an order whose id matches an existing row replaces that row
    // rather than adding a second one.
    return "INSERT OR REPLACE INTO `orders_table` (`id`,`details`,`time`,`status`) VALUES (?,?,?,?)";
  }

  // id is a primitive int and always bound at position 1. Positions 1 to 4 follow the column list
  // in createQuery().
  @Override
  public void bind(final SupportSQLiteStatement statement, final Object object) {
    final Order entity = (Order) object;
    statement.bindLong(1, entity.id);
    if (entity.details == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.details);
    }
    if (entity.time == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.time);
    }
    if (entity.status == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.status);
    }
  }
}
