package app.dao;

import com.dorrofen.android.mypharmacy.data.local.Cart;

import j1.EntityInsertionAdapter;
import j1.RoomDatabase;

import n1.SupportSQLiteStatement;

/**
 * Cart rows that conflict on a unique key are replaced rather than rejected.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class CartInsertAdapter extends EntityInsertionAdapter {
  public CartInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `cart_table` (`id`,`name`,`price`,`quantity`,`img_url`,`seller`,`availability`) VALUES (?,?,?,?,?,?,?)";
  }

  // Positions 1 to 7 follow b()'s column list. id, price and quantity are boxed and each has its
  // own null branch.
  @Override
  public void d(final SupportSQLiteStatement statement, final Object object) {
    final Cart entity = (Cart) object;
    if (entity.id == null) {
      statement.G(1);
    } else {
      statement.e0(1, entity.id);
    }
    if (entity.name == null) {
      statement.G(2);
    } else {
      statement.s(2, entity.name);
    }
    if (entity.price == null) {
      statement.G(3);
    } else {
      statement.A(entity.price, 3);
    }
    if (entity.quantity == null) {
      statement.G(4);
    } else {
      statement.e0(4, entity.quantity);
    }
    if (entity.imgUrl == null) {
      statement.G(5);
    } else {
      statement.s(5, entity.imgUrl);
    }
    if (entity.seller == null) {
      statement.G(6);
    } else {
      statement.s(6, entity.seller);
    }
    // availability is stored as 1 or 0. getAllCarts maps any non-zero value back to true.
    final int _tmp = entity.availability ? 1 : 0;
    statement.e0(7, _tmp);
  }
}
