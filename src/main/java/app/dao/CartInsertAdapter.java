/*
 * Binds a Cart to a seven-column INSERT OR REPLACE into cart_table. The numeric fields id, price
 * and quantity may be null, while availability is always written as an integer flag.
 */
package app.dao;

import com.dorrofen.android.mypharmacy.data.local.Cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked"})
public final class CartInsertAdapter extends EntityInsertionAdapter {
  public CartInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // A conflicting key replaces the existing cart row, so inserting a Cart whose id already
    // exists overwrites that row, quantity included.
    return "INSERT OR REPLACE INTO `cart_table` (`id`,`name`,`price`,`quantity`,`img_url`,`seller`,`availability`) VALUES (?,?,?,?,?,?,?)";
  }

  // Positions 1 to 7 follow createQuery()'s column list. id, price and quantity are boxed and each has its
  // own null branch.
  @Override
  public void bind(final SupportSQLiteStatement statement, final Object object) {
    final Cart entity = (Cart) object;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    if (entity.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.name);
    }
    if (entity.price == null) {
      statement.bindNull(3);
    } else {
      statement.bindDouble(3, entity.price);
    }
    if (entity.quantity == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.quantity);
    }
    if (entity.imgUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.imgUrl);
    }
    if (entity.seller == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.seller);
    }
    // SQLite has no boolean type, so availability is stored as 1 for true and 0 for false.
    // getAllCarts turns any non-zero value back into true.
    final int _tmp = entity.availability ? 1 : 0;
    statement.bindLong(7, _tmp);
  }
}
