/*
 * Serves four tables (articles, orders, cart and user) through one RoomDatabase, and turns each
 * interface method into a suspended Room call. The constructor builds one insert adapter per
 * entity and one shared statement per fixed UPDATE or DELETE, all tied to that database. Writes
 * acquire a shared statement, fill its placeholders in SQL order, run it between beginTransaction
 * and endTransaction, and then release it. Reads resolve column indexes by name once, then copy
 * each cursor row into a new entity, sending nullable columns through isNull before the typed
 * getter. Every read closes its cursor and releases its pooled query in finally, even when mapping
 * throws.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dorrofen.android.mypharmacy.data.local.Article;
import com.dorrofen.android.mypharmacy.data.local.Cart;
import com.dorrofen.android.mypharmacy.data.local.Order;
import com.dorrofen.android.mypharmacy.data.local.User;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

/**
 * Reads and writes articles_table, orders_table, cart_table and user_table. Writes hand a Callable
 * to CoroutinesRoom.execute. Reads first build and bind their query, then pass it to
 * CoroutinesRoom.execute together with a new
 * CancellationSignal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PharmacyDaoImpl implements PharmacyDataDao {
  // The single database that every adapter, shared statement, compiled statement and query below
  // runs against. Its beginTransaction and endTransaction calls bracket each hand-written write.
  public final RoomDatabase database;

  // Insert adapters, one per entity. insert(entity) binds the entity through the adapter's bind
  // method and runs its INSERT OR REPLACE, so callers only need to supply the object.
  public final ArticleInsertAdapter articleInsertAdapter;

  public final OrderInsertAdapter orderInsertAdapter;

  public final CartInsertAdapter cartInsertAdapter;

  public final UserInsertAdapter userInsertAdapter;

  // Shared DELETE statements. A caller must acquire one, bind any arguments, execute it and then
  // release it, so that the compiled statement can be handed to the next caller.
  public final DeleteArticlesStatement deleteArticlesStatement;

  public final DeleteCartStatement deleteCartStatement;

  public final DeleteCartItemStatement deleteCartItemStatement;

  // Shared UPDATE statements, each with the new value or values first and the WHERE id last. Every
  // write method below binds them in that order.
  public final UpdateCartQuantityStatement updateCartQuantityStatement;

  public final UpdateUserNameStatement updateUserNameStatement;

  public final UpdateUserTelStatement updateUserTelStatement;

  public final UpdateUserAddressStatement updateUserAddressStatement;

  public final UpdateUserLocationStatement updateUserLocationStatement;

  // Every adapter and shared statement is created against the same __db, so their work joins
  // whatever transaction is open on that database.
  public PharmacyDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.articleInsertAdapter = new ArticleInsertAdapter(__db);
    this.orderInsertAdapter = new OrderInsertAdapter(__db);
    this.cartInsertAdapter = new CartInsertAdapter(__db);
    this.userInsertAdapter = new UserInsertAdapter(__db);
    this.deleteArticlesStatement = new DeleteArticlesStatement(__db);
    this.deleteCartStatement = new DeleteCartStatement(__db);
    this.deleteCartItemStatement = new DeleteCartItemStatement(__db);
    this.updateCartQuantityStatement = new UpdateCartQuantityStatement(__db);
    this.updateUserNameStatement = new UpdateUserNameStatement(__db);
    this.updateUserTelStatement = new UpdateUserTelStatement(__db);
    this.updateUserAddressStatement = new UpdateUserAddressStatement(__db);
    this.updateUserLocationStatement = new UpdateUserLocationStatement(__db);
  }

  // Passes the article list and this DAO to InsertArticlesTransaction, and returns whatever the
  // suspended withTransaction call returns.
  @Override
  public Object insertArticles(final List<Article> articles,
      final Continuation<? super Unit> $completion) {
    // Unlike the other writes, this goes through RoomDatabaseKt.withTransaction with InsertArticlesTransaction
    // rather than through CoroutinesRoom.execute.
    return RoomDatabaseKt.withTransaction(database, new InsertArticlesTransaction(this, articles), $completion);
  }

  // Unlike its neighbours, this method carries no @Override and takes a raw Continuation. The
  // inTransaction flag is true, so ClearAllCallable runs inside a Room transaction.
  public Object clearAll(final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new ClearAllCallable(this), $completion);
  }

  // Runs an UPDATE rather than an INSERT. tel fills placeholder 1 and id fills placeholder 2 of
  // SET tel = ? WHERE id = ?, so an id with no matching row changes nothing. The affected-row
  // count is dropped and Unit is returned, so the caller cannot tell whether a row matched.
  @Override
  public Object insertUser(final String id, final String tel,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire() hands out the shared compiled statement. It must come back through release()
        // in finally so that the next caller can reuse it.
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.updateUserTelStatement.acquire();
        int _argIndex = 1;
        if (tel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tel);
        }
        _argIndex = 2;
        // A null id binds NULL, and because id = NULL is never true in SQL, no row is updated.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // executeUpdateDelete() and setTransactionSuccessful() sit inside try, so the transaction
        // is marked successful only after executeUpdateDelete() returns. The finally block runs
        // endTransaction() and hands the statement back to updateUserTelStatement
        // on every path, including when executeUpdateDelete() throws.
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
          PharmacyDaoImpl.this.updateUserTelStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets name on the user whose id matches, binding name at 1 and id at 2. A null name writes NULL
  // into the column, and a null id matches no row.
  @Override
  public Object updateUser(final String id, final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens inside call(), on the thread that Room runs the Callable on, before the
        // transaction opens.
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.updateUserNameStatement.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // setTransactionSuccessful() comes only after a successful executeUpdateDelete(). The
        // finally block always runs endTransaction() and returns the
        // statement to updateUserNameStatement.
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
          PharmacyDaoImpl.this.updateUserNameStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes nothing from user_table. It sets the address column of the row with the given id, with
  // address at placeholder 1 and id at 2, and a null address clears the stored one.
  @Override
  public Object deleteUser(final String id, final String address,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.updateUserAddressStatement.acquire();
        int _argIndex = 1;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Same order as the other updates: executeUpdateDelete(), then setTransactionSuccessful()
        // only on success, and endTransaction() plus the
        // statement hand-back in finally.
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
          PharmacyDaoImpl.this.updateUserAddressStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes both coordinates in one statement. For example, ("u1", 30.0, 31.2) binds 30.0, 31.2 and
  // "u1" to placeholders 1, 2 and 3, and updates only the row whose id is "u1".
  @Override
  public Object updateLocation(final String id, final double lat, final double lang,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // lat and lang are primitive doubles, so both are always bound with no null branch. The id
        // goes last, at placeholder 3.
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.updateUserLocationStatement.acquire();
        _stmt.bindDouble(1, lat);
        _stmt.bindDouble(2, lang);
        int _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // setTransactionSuccessful() follows executeUpdateDelete() only when it returns normally.
        // The finally block runs endTransaction() and returns
        // the statement to updateUserLocationStatement.
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
          PharmacyDaoImpl.this.updateUserLocationStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes name and tel together, with name at 1 and tel at 2. A null in either argument writes
  // NULL into that column for every row.
  @Override
  public Object updateAllUsers(final String name, final String tel,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // UPDATE user_table SET name = ?, tel = ? has no WHERE clause: every user row changes.
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.database.compileStatement("UPDATE user_table SET name = ?, tel = ?");
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        if (tel == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, tel);
        }
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores the whole User through userInsertAdapter. Because that adapter uses INSERT OR REPLACE,
  // a User whose key clashes with an existing row overwrites it instead of failing.
  @Override
  public Object insertUserRecord(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The only step between beginTransaction() and setTransactionSuccessful() is the adapter
        // insert, so a throw from it skips setTransactionSuccessful() but still reaches endTransaction().
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          userInsertAdapter.insert(user);
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every row of user_table in the order SQLite yields them, with no ORDER BY. The
  // inTransaction flag is false, so the read is not wrapped in a transaction.
  @Override
  public Object getAllUsers(final Continuation<? super List<User>> $completion) {
    // The query comes from RoomSQLiteQuery's pool and is created with zero arguments, because the
    // SQL has no placeholders. It is built here, before execute, and released inside the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_table", 0);
    // A new CancellationSignal is made per call and handed to execute, which can cancel the read
    // if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PharmacyDaoImpl.this.database, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if a
          // column is missing, so a schema mismatch fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          // getCount() presizes the list. An empty table gives an empty list, not null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final User _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            // lat and lang are read into boxed Double, so a NULL column stays null instead of
            // turning into a number.
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getDouble(_cursorIndexOfLang);
            }
            // The arguments go in the order id, name, tel, address, lat, lang, which matches
            // UserInsertAdapter's column order.
            _item = new User(_tmpId,_tmpName,_tmpTel,_tmpAddress,_tmpLat,_tmpLang);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only rows whose type is outside the four listed values. NOT IN also drops rows whose
  // type is NULL, because comparing NULL yields NULL rather than true.
  @Override
  public Object getAllArticles(final Continuation<? super List<Article>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM articles_table WHERE type NOT IN ('offer', 'article', 'main_rv', 'categories')", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PharmacyDaoImpl.this.database, _statement, false, null);
        try {
          // Same resolve-once approach as getAllUsers, for the ten columns that
          // ArticleInsertAdapter writes.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_title");
          final int _cursorIndexOfSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "seller");
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Article _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            // item_id is read into a boxed Integer so that NULL survives as null. price and
            // offer_price are read straight into primitives with no isNull check.
            final Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpOfferPrice;
            _tmpOfferPrice = _cursor.getDouble(_cursorIndexOfOfferPrice);
            final String _tmpOfferTitle;
            if (_cursor.isNull(_cursorIndexOfOfferTitle)) {
              _tmpOfferTitle = null;
            } else {
              _tmpOfferTitle = _cursor.getString(_cursorIndexOfOfferTitle);
            }
            final String _tmpSeller;
            if (_cursor.isNull(_cursorIndexOfSeller)) {
              _tmpSeller = null;
            } else {
              _tmpSeller = _cursor.getString(_cursorIndexOfSeller);
            }
            // Constructor order follows the column order of ArticleInsertAdapter's INSERT: id,
            // type, title, details, img_url, item_id, price, offer_price, offer_title, seller.
            _item = new Article(_tmpId,_tmpType,_tmpTitle,_tmpDetails,_tmpImgUrl,_tmpItemId,_tmpPrice,_tmpOfferPrice,_tmpOfferTitle,_tmpSeller);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing happen on every path here as well, including when the Article
          // constructor throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches name against title and details joined with no separator, and excludes the main_rv and
  // categories types. Rows whose type is NULL are dropped too.
  @Override
  public Object getArticlesByName(final String name,
      final Continuation<? super List<Article>> $completion) {
    // name is bound unchanged, so the caller supplies any wildcards. For example, "%abc%" matches
    // when "abc" occurs anywhere in title followed by details, even across the join, while "abc"
    // alone must equal the whole joined text. SQLite's LIKE ignores case for ASCII letters by
    // default. If either title or details is NULL, the join is NULL and the row never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM articles_table WHERE title || details LIKE ? AND type NOT IN ('main_rv', 'categories')", 1);
    int _argIndex = 1;
    // A null name binds NULL, and LIKE NULL is never true, so the result is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Binding is finished before execute, so the Callable only runs the already-bound query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PharmacyDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_title");
          final int _cursorIndexOfSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "seller");
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          // Row mapping is the same as in getAllArticles: boxed item_id, primitive prices and
          // nullable text.
          while (_cursor.moveToNext()) {
            final Article _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpOfferPrice;
            _tmpOfferPrice = _cursor.getDouble(_cursorIndexOfOfferPrice);
            final String _tmpOfferTitle;
            if (_cursor.isNull(_cursorIndexOfOfferTitle)) {
              _tmpOfferTitle = null;
            } else {
              _tmpOfferTitle = _cursor.getString(_cursorIndexOfOfferTitle);
            }
            final String _tmpSeller;
            if (_cursor.isNull(_cursorIndexOfSeller)) {
              _tmpSeller = null;
            } else {
              _tmpSeller = _cursor.getString(_cursorIndexOfSeller);
            }
            _item = new Article(_tmpId,_tmpType,_tmpTitle,_tmpDetails,_tmpImgUrl,_tmpItemId,_tmpPrice,_tmpOfferPrice,_tmpOfferTitle,_tmpSeller);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The pooled query is released after the cursor is closed, whether the mapping finished
          // or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Does an exact, case-sensitive equality on type, not a text search. A null type binds NULL, and
  // type = NULL matches no row, so the list comes back empty.
  @Override
  public Object searchArticles(final String type,
      final Continuation<? super List<Article>> $completion) {
    // There is one placeholder, so the query is acquired with an argument count of 1 and bound at
    // index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM articles_table WHERE type = ?", 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PharmacyDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_title");
          final int _cursorIndexOfSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "seller");
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          // Each matching row becomes one Article, in whatever order SQLite returns them, because
          // there is no ORDER BY.
          while (_cursor.moveToNext()) {
            final Article _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpOfferPrice;
            _tmpOfferPrice = _cursor.getDouble(_cursorIndexOfOfferPrice);
            final String _tmpOfferTitle;
            if (_cursor.isNull(_cursorIndexOfOfferTitle)) {
              _tmpOfferTitle = null;
            } else {
              _tmpOfferTitle = _cursor.getString(_cursorIndexOfOfferTitle);
            }
            final String _tmpSeller;
            if (_cursor.isNull(_cursorIndexOfSeller)) {
              _tmpSeller = null;
            } else {
              _tmpSeller = _cursor.getString(_cursorIndexOfSeller);
            }
            _item = new Article(_tmpId,_tmpType,_tmpTitle,_tmpDetails,_tmpImgUrl,_tmpItemId,_tmpPrice,_tmpOfferPrice,_tmpOfferTitle,_tmpSeller);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and pooled query are freed on every path, as in the other reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // id is a primitive int, so it is always bound with no null branch. An id with no matching row
  // deletes nothing, and no error is raised.
  @Override
  public Object deleteCartItem(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside call(), so it is taken on Room's thread just before the
        // transaction opens.
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.deleteCartItemStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
          // release runs after endTransaction, in the same finally block, so the shared statement
          // goes back even when the delete throws.
          PharmacyDaoImpl.this.deleteCartItemStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Placeholders follow SET quantity = ? WHERE id = ?, so quantity is bound first and id second,
  // which is the reverse of the parameter order. For example, (7, 3) sets quantity to 3 on the
  // cart row with id 7.
  @Override
  public Object updateCartQuantity(final int id, final int quantity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.updateCartQuantityStatement.acquire();
        int _argIndex = 1;
        // quantity is written as given. A zero or negative value is stored as it is, and the row
        // is not removed.
        _stmt.bindLong(_argIndex, quantity);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
          // Releasing in finally lets the next updateCartQuantity call reuse the compiled
          // statement.
          PharmacyDaoImpl.this.updateCartQuantityStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Each string in ids is matched against the type column, not against id, and the result holds
  // every article whose type equals any of them.
  @Override
  public Object getArticlesByIds(final List<String> ids,
      final Continuation<? super List<Article>> $completion) {
    // The SQL is assembled per call because the number of placeholders depends on the list length.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM articles_table WHERE type IN (");
    final int _inputSize = ids.size();
    // One comma-separated "?" placeholder per requested type
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so the pooled query has exactly one bind slot per
    // placeholder. Three ids give _argCount 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks ids in iteration order, matching placeholders 1..n. A null element binds NULL,
    // which IN never matches, while duplicate strings just repeat a value and add no extra rows.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PharmacyDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_title");
          final int _cursorIndexOfSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "seller");
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          // Each matching row is mapped the same way as in getAllArticles. A row appears once even
          // if its type was listed several times.
          while (_cursor.moveToNext()) {
            final Article _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpOfferPrice;
            _tmpOfferPrice = _cursor.getDouble(_cursorIndexOfOfferPrice);
            final String _tmpOfferTitle;
            if (_cursor.isNull(_cursorIndexOfOfferTitle)) {
              _tmpOfferTitle = null;
            } else {
              _tmpOfferTitle = _cursor.getString(_cursorIndexOfOfferTitle);
            }
            final String _tmpSeller;
            if (_cursor.isNull(_cursorIndexOfSeller)) {
              _tmpSeller = null;
            } else {
              _tmpSeller = _cursor.getString(_cursorIndexOfSeller);
            }
            _item_1 = new Article(_tmpId,_tmpType,_tmpTitle,_tmpDetails,_tmpImgUrl,_tmpItemId,_tmpPrice,_tmpOfferPrice,_tmpOfferTitle,_tmpSeller);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released back to the pool after the cursor is closed, on success or
          // failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Takes a raw List and hands it to InsertOrdersCallable along with this DAO. The execute call
  // runs it inside a Room transaction.
  @Override
  public Object insertOrders(final List orders, final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new InsertOrdersCallable(this, orders), $completion);
  }

  // Returns all orders, with the highest id first.
  @Override
  public Object getAllOrders(final Continuation<? super List<Order>> $completion) {
    // ORDER BY id DESC is the only sorting in this class. For example, ids 1, 2 and 3 come back as
    // 3, 2, 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM orders_table ORDER BY id DESC", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PharmacyDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Order _item;
            final int _tmpId;
            // id is read as a primitive int with no isNull check, which matches OrderInsertAdapter
            // always writing it.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Order's constructor takes details before id, unlike the column order id, details,
            // time, status. The arguments here follow the constructor.
            _item = new Order(_tmpDetails,_tmpId,_tmpTime,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the query freed even if mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one cart row through cartInsertAdapter. An existing row with the same key
  // is overwritten, quantity included.
  @Override
  public Object insertCart(final Cart cart, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only the cart insert runs between beginTransaction() and setTransactionSuccessful(). A throw
        // from the adapter skips setTransactionSuccessful() but still reaches endTransaction() in finally.
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          cartInsertAdapter.insert(cart);
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
        }
      }
    }, $completion);
  }

  // Takes a raw ArrayList and passes it, with this DAO, to InsertCartsCallable, which runs inside
  // a Room transaction.
  @Override
  public Object insertCarts(final ArrayList carts, final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new InsertCartsCallable(this, carts), $completion);
  }

  // Empties cart_table through the shared DELETE FROM cart_table. An already empty table is not an
  // error.
  @Override
  public Object clearCart(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so it goes straight from acquire to execution with
        // nothing to bind.
        final SupportSQLiteStatement _stmt = PharmacyDaoImpl.this.deleteCartStatement.acquire();
        PharmacyDaoImpl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          PharmacyDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          PharmacyDaoImpl.this.database.endTransaction();
          // The shared statement is returned in finally, so a later clearCart can reuse it even
          // after a failure.
          PharmacyDaoImpl.this.deleteCartStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every cart row, in SQLite's order, with no ORDER BY.
  @Override
  public Object getAllCarts(final Continuation<? super List<Cart>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cart_table", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Cart>>() {
      @Override
      public List<Cart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PharmacyDaoImpl.this.database, _statement, false, null);
        try {
          // Indexes for the seven columns that CartInsertAdapter writes are resolved once, before
          // the loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "seller");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Cart _item;
            // id, price and quantity are read into boxed types, so NULL columns reach Cart as
            // null.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final String _tmpSeller;
            if (_cursor.isNull(_cursorIndexOfSeller)) {
              _tmpSeller = null;
            } else {
              _tmpSeller = _cursor.getString(_cursorIndexOfSeller);
            }
            // availability has no isNull check. Any non-zero integer reads as true, so 1 becomes
            // true and 0 becomes false, which reverses the 1 or 0 that CartInsertAdapter writes.
            final boolean _tmpAvailability;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailability);
            _tmpAvailability = _tmp != 0;
            // Constructor order matches the insert columns: id, name, price, quantity, img_url,
            // seller, availability.
            _item = new Cart(_tmpId,_tmpName,_tmpPrice,_tmpQuantity,_tmpImgUrl,_tmpSeller,_tmpAvailability);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cleanup runs on every path, as in the other reads.
          _statement.release();
        }
      }
    }, $completion);
  }
}
