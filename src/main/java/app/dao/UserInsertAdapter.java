/*
 * Binds a User to a six-column INSERT OR REPLACE into user_table. Every field is nullable, and
 * each one becomes NULL when absent, including the id.
 */
package app.dao;

import com.dorrofen.android.mypharmacy.data.local.User;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked"})
public final class UserInsertAdapter extends EntityInsertionAdapter {
  public UserInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // A User whose key clashes with an existing row replaces that row, so re-inserting the same
    // user overwrites all six columns, including a location that has since become null.
    return "INSERT OR REPLACE INTO `user_table` (`id`,`name`,`tel`,`address`,`lat`,`lang`) VALUES (?,?,?,?,?,?)";
  }

  // Positions 1 to 6 follow createQuery()'s column list. lat and lang are boxed, so a missing location takes
  // the null branch instead of becoming a number.
  @Override
  public void bind(final SupportSQLiteStatement statement, final Object object) {
    final User entity = (User) object;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.id);
    }
    if (entity.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.name);
    }
    if (entity.tel == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.tel);
    }
    if (entity.address == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.address);
    }
    if (entity.lat == null) {
      statement.bindNull(5);
    } else {
      // lat is unboxed only after the null check. For example, 30.5 is stored as the real number
      // 30.5, and getAllUsers reads it back into a Double.
      statement.bindDouble(5, entity.lat);
    }
    if (entity.lang == null) {
      statement.bindNull(6);
    } else {
      statement.bindDouble(6, entity.lang);
    }
  }
}
