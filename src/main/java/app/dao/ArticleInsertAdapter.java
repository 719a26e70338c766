/*
 * Maps an Article onto the ten placeholders of an INSERT OR REPLACE into articles_table, for
 * Room's EntityInsertionAdapter. Each text field and the boxed itemId are checked for null and
 * bound as NULL when absent, while price and offerPrice are always bound as numbers.
 */
package app.dao;

import com.dorrofen.android.mypharmacy.data.local.Article;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked"})
public final class ArticleInsertAdapter extends EntityInsertionAdapter {
  public ArticleInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means a new row that clashes with an existing row on a primary or unique key
    // deletes the old row and takes its place, so inserting the same article twice leaves one row
    // holding the newer values.
    return "INSERT OR REPLACE INTO `articles_table` (`id`,`type`,`title`,`details`,`img_url`,`item_id`,`price`,`offer_price`,`offer_title`,`seller`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  // Positions 1 to 10 follow the column list in createQuery() exactly, so reordering one requires reordering
  // the other.
  @Override
  public void bind(final SupportSQLiteStatement statement, final Object object) {
    // The cast throws ClassCastException if anything other than an Article reaches bind. The raw
    // EntityInsertionAdapter type means the compiler cannot check this.
    final Article entity = (Article) object;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.id);
    }
    if (entity.type == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.type);
    }
    if (entity.title == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.title);
    }
    if (entity.details == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.details);
    }
    if (entity.imgUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.imgUrl);
    }
    if (entity.itemId == null) {
      statement.bindNull(6);
    } else {
      // itemId is boxed, so it is unboxed here only after the null check. For example, 42 is
      // stored as the integer 42 and null is stored as NULL.
      statement.bindLong(6, entity.itemId);
    }
    // price and offer_price are primitive and always bound.
    statement.bindDouble(7, entity.price);
    statement.bindDouble(8, entity.offerPrice);
    if (entity.offerTitle == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.offerTitle);
    }
    if (entity.seller == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.seller);
    }
  }
}
