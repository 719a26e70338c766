package app.dao;

import com.dorrofen.android.mypharmacy.data.local.Article;

import j1.EntityInsertionAdapter;
import j1.RoomDatabase;

import n1.SupportSQLiteStatement;

/**
 * INSERT OR REPLACE overwrites any existing row that conflicts on a unique key, instead of
 * failing.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class ArticleInsertAdapter extends EntityInsertionAdapter {
  public ArticleInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `articles_table` (`id`,`type`,`title`,`details`,`img_url`,`item_id`,`price`,`offer_price`,`offer_title`,`seller`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  // Positions 1 to 10 follow the column list in b() exactly, so reordering one requires reordering
  // the other.
  @Override
  public void d(final SupportSQLiteStatement statement, final Object object) {
    final Article entity = (Article) object;
    if (entity.id == null) {
      statement.G(1);
    } else {
      statement.s(1, entity.id);
    }
    if (entity.type == null) {
      statement.G(2);
    } else {
      statement.s(2, entity.type);
    }
    if (entity.title == null) {
      statement.G(3);
    } else {
      statement.s(3, entity.title);
    }
    if (entity.details == null) {
      statement.G(4);
    } else {
      statement.s(4, entity.details);
    }
    if (entity.imgUrl == null) {
      statement.G(5);
    } else {
      statement.s(5, entity.imgUrl);
    }
    if (entity.itemId == null) {
      statement.G(6);
    } else {
      statement.e0(6, entity.itemId);
    }
    // price and offer_price are primitive and always bound. A takes the value first and the index
    // second.
    statement.A(entity.price, 7);
    statement.A(entity.offerPrice, 8);
    if (entity.offerTitle == null) {
      statement.G(9);
    } else {
      statement.s(9, entity.offerTitle);
    }
    if (entity.seller == null) {
      statement.G(10);
    } else {
      statement.s(10, entity.seller);
    }
  }
}
