package app.dao;

import com.dorrofen.android.mypharmacy.data.local.User;

import j1.EntityInsertionAdapter;
import j1.RoomDatabase;

import n1.SupportSQLiteStatement;

/**
 * A user row that conflicts on a unique key is replaced in full, including its name, tel and
 * address.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class UserInsertAdapter extends EntityInsertionAdapter {
  public UserInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `user_table` (`id`,`name`,`tel`,`address`,`lat`,`lang`) VALUES (?,?,?,?,?,?)";
  }

  // Positions 1 to 6 follow b()'s column list. lat and lang are boxed, so a missing location takes
  // the null branch instead of becoming a number.
  @Override
  public void d(final SupportSQLiteStatement statement, final Object object) {
    final User entity = (User) object;
    if (entity.id == null) {
      statement.G(1);
    } else {
      statement.s(1, entity.id);
    }
    if (entity.name == null) {
      statement.G(2);
    } else {
      statement.s(2, entity.name);
    }
    if (entity.tel == null) {
      statement.G(3);
    } else {
      statement.s(3, entity.tel);
    }
    if (entity.address == null) {
      statement.G(4);
    } else {
      statement.s(4, entity.address);
    }
    if (entity.lat == null) {
      statement.G(5);
    } else {
      statement.A(entity.lat, 5);
    }
    if (entity.lang == null) {
      statement.G(6);
    } else {
      statement.A(entity.lang, 6);
    }
  }
}
