package com.dorrofen.android.mypharmacy.data.local;

import j1.f_2;
import j1.k_2;
import j1.x_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.PharmacyDaoImpl;

import app.dao.PharmacyDataDao;

/**
 * Concrete database for four tables: articles_table, cart_table, user_table and orders_table.
 * Table names appear in d(), in the CREATE and DROP statements and in the checks in g(), so
 * renaming one means changing all of them.
 */
public final class PharmacyDatabase_Impl extends PharmacyDatabase {

    /**
     * volatile lets dao() read this field outside the lock. A thread that sees a non-null value
     * also sees the fully constructed object.
     */
    public volatile PharmacyDaoImpl pharmacyDao;

    @Override
    public final k_2 d() {
        // Both maps are empty: no table here has shadow tables and no views are declared.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new k_2(this, _shadowTablesMap, _viewTables, "articles_table","cart_table","user_table","orders_table");
    }

    @Override
    public final n1.c_2 e(f_2 configuration) {
        // The anonymous object supplies the schema steps. a creates the tables, b drops them, d
        // handles an opened database and g checks existing tables against the expected columns.
        // The first string after the object equals the identity_hash that a() stores.
        final x_2 _openHelper = new x_2(configuration, new x_2.a_2(5) {
                                                                  @Override
                                                                  public final void a(o1.c_2 _db) {
                                                                      // Every statement uses IF NOT EXISTS, so running
                                                                      // this on a database where some tables already exist
                                                                      // leaves those tables as they are.
                                                                      _db.r("CREATE TABLE IF NOT EXISTS `articles_table` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT, `details` TEXT, `img_url` TEXT, `item_id` INTEGER, `price` REAL NOT NULL, `offer_price` REAL NOT NULL, `offer_title` TEXT, `seller` TEXT, PRIMARY KEY(`id`))");
                                                                      // Here id is a nullable INTEGER primary key. In
                                                                      // SQLite that column is the rowid alias, so
                                                                      // inserting a null id gets an assigned integer. The
                                                                      // other three tables declare id NOT NULL.
                                                                      _db.r("CREATE TABLE IF NOT EXISTS `cart_table` (`id` INTEGER, `name` TEXT, `price` REAL, `quantity` INTEGER, `img_url` TEXT, `seller` TEXT, `availability` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                                                                      _db.r("CREATE TABLE IF NOT EXISTS `user_table` (`id` TEXT NOT NULL, `name` TEXT, `tel` TEXT, `address` TEXT, `lat` REAL, `lang` REAL, PRIMARY KEY(`id`))");
                                                                      _db.r("CREATE TABLE IF NOT EXISTS `orders_table` (`id` INTEGER NOT NULL, `details` TEXT NOT NULL, `time` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                                                                      _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                                                                      // INSERT OR REPLACE keeps a single row with id 42.
                                                                      // The hash written here is the same string passed to
                                                                      // the helper constructor below, so the two must
                                                                      // change together.
                                                                      _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5432120fea6dfc90b9ea3b9db3607125')");
                                                                  }

                                                                  @Override
                                                                  public final void b(o1.c_2 _db) {
                                                                      // Only the four data tables are dropped;
                                                                      // room_master_table stays.
                                                                      _db.r("DROP TABLE IF EXISTS `articles_table`");
                                                                      _db.r("DROP TABLE IF EXISTS `cart_table`");
                                                                      _db.r("DROP TABLE IF EXISTS `user_table`");
                                                                      _db.r("DROP TABLE IF EXISTS `orders_table`");
                                                                      // getClass() is called only for its effect of
                                                                      // throwing NullPointerException when an entry in g
                                                                      // is null. A null list is skipped entirely.
                                                                      final List<?> _callbacks = PharmacyDatabase_Impl.this.g;
                                                                      if (_callbacks != null) {
                                                                          final int _size = _callbacks.size();
                                                                          for (int _i = 0; _i < _size; _i++) {
                                                                              PharmacyDatabase_Impl.this.g.get(_i).getClass();
                                                                          }
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public final void c(o1.c_2 _db) {
                                                                      // Same null check as in b, with no other work.
                                                                      final List<?> _callbacks = PharmacyDatabase_Impl.this.g;
                                                                      if (_callbacks != null) {
                                                                          final int _size = _callbacks.size();
                                                                          for (int _i = 0; _i < _size; _i++) {
                                                                              PharmacyDatabase_Impl.this.g.get(_i).getClass();
                                                                          }
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public final void d(o1.c_2 _db) {
                                                                      // a_5 is assigned this database before l and the
                                                                      // callbacks run, so it is already set when they
                                                                      // execute.
                                                                      PharmacyDatabase_Impl.this.a_5 = _db;
                                                                      PharmacyDatabase_Impl.this.l(_db);
                                                                      final List<?> _callbacks = PharmacyDatabase_Impl.this.g;
                                                                      if (_callbacks != null) {
                                                                          final int _size = _callbacks.size();
                                                                          for (int _i = 0; _i < _size; _i++) {
                                                                              // Unlike b and c, this loop calls a(_db) on each
                                                                              // entry and passes the same database to all of them.
                                                                              PharmacyDatabase_Impl.this.g.get(_i).a(_db);
                                                                          }
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public final void f(o1.c_2 _db) {
                                                                      o5.a_2.H(_db);
                                                                  }

                                                                  @Override
                                                                  public final x_2.b_2 g(o1.c_2 _db) {
                                                                      // Each descriptor mirrors a column of the CREATE
                                                                      // statement in a(). The third argument is true
                                                                      // exactly for NOT NULL columns, and the fourth is 1
                                                                      // for the primary key column and 0 otherwise. Map
                                                                      // capacities 10, 7, 6 and 4 equal the column counts.
                                                                      final HashMap<String, l1.a_2.a_3> _columnsArticlesTable = new HashMap<String, l1.a_2.a_3>(10);
                                                                      _columnsArticlesTable.put("id", new l1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                                                                      _columnsArticlesTable.put("type", new l1.a_2.a_3("type", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("title", new l1.a_2.a_3("title", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("details", new l1.a_2.a_3("details", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("img_url", new l1.a_2.a_3("img_url", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("item_id", new l1.a_2.a_3("item_id", "INTEGER", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("price", new l1.a_2.a_3("price", "REAL", true, 0, null, 1));
                                                                      _columnsArticlesTable.put("offer_price", new l1.a_2.a_3("offer_price", "REAL", true, 0, null, 1));
                                                                      _columnsArticlesTable.put("offer_title", new l1.a_2.a_3("offer_title", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("seller", new l1.a_2.a_3("seller", "TEXT", false, 0, null, 1));
                                                                      // No foreign keys or indices are expected for any
                                                                      // table. These empty sets must stay in step with the
                                                                      // CREATE statements.
                                                                      final HashSet _foreignKeysArticlesTable = new HashSet(0);
                                                                      final HashSet _indicesArticlesTable = new HashSet(0);
                                                                      final l1.a_2 _infoArticlesTable = new l1.a_2("articles_table", _columnsArticlesTable, _foreignKeysArticlesTable, _indicesArticlesTable);
                                                                      final l1.a_2 _existingArticlesTable = l1.a_2.a(_db, "articles_table");
                                                                      // Tables are checked in a fixed order: articles,
                                                                      // cart, user, orders. The first mismatch returns
                                                                      // false with the expected and found descriptions,
                                                                      // and later tables are not read.
                                                                      if (!_infoArticlesTable.equals(_existingArticlesTable)) {
                                                                          return new x_2.b_2("articles_table(com.dorrofen.android.mypharmacy.data.local.Article).\n"
                                                                                  + " Expected:\n" + _infoArticlesTable + "\n"
                                                                                  + " Found:\n" + _existingArticlesTable, false);
                                                                      }
                                                                      final HashMap<String, l1.a_2.a_3> _columnsCartTable = new HashMap<String, l1.a_2.a_3>(7);
                                                                      // Nullable primary key: false with position 1,
                                                                      // matching the INTEGER id declared without NOT NULL.
                                                                      _columnsCartTable.put("id", new l1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
                                                                      _columnsCartTable.put("name", new l1.a_2.a_3("name", "TEXT", false, 0, null, 1));
                                                                      _columnsCartTable.put("price", new l1.a_2.a_3("price", "REAL", false, 0, null, 1));
                                                                      _columnsCartTable.put("quantity", new l1.a_2.a_3("quantity", "INTEGER", false, 0, null, 1));
                                                                      _columnsCartTable.put("img_url", new l1.a_2.a_3("img_url", "TEXT", false, 0, null, 1));
                                                                      _columnsCartTable.put("seller", new l1.a_2.a_3("seller", "TEXT", false, 0, null, 1));
                                                                      _columnsCartTable.put("availability", new l1.a_2.a_3("availability", "INTEGER", true, 0, null, 1));
                                                                      final HashSet _foreignKeysCartTable = new HashSet(0);
                                                                      final HashSet _indicesCartTable = new HashSet(0);
                                                                      final l1.a_2 _infoCartTable = new l1.a_2("cart_table", _columnsCartTable, _foreignKeysCartTable, _indicesCartTable);
                                                                      final l1.a_2 _existingCartTable = l1.a_2.a(_db, "cart_table");
                                                                      if (!_infoCartTable.equals(_existingCartTable)) {
                                                                          return new x_2.b_2("cart_table(com.dorrofen.android.mypharmacy.data.local.Cart).\n"
                                                                                  + " Expected:\n" + _infoCartTable + "\n"
                                                                                  + " Found:\n" + _existingCartTable, false);
                                                                      }
                                                                      final HashMap<String, l1.a_2.a_3> _columnsUserTable = new HashMap<String, l1.a_2.a_3>(6);
                                                                      _columnsUserTable.put("id", new l1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                                                                      _columnsUserTable.put("name", new l1.a_2.a_3("name", "TEXT", false, 0, null, 1));
                                                                      _columnsUserTable.put("tel", new l1.a_2.a_3("tel", "TEXT", false, 0, null, 1));
                                                                      _columnsUserTable.put("address", new l1.a_2.a_3("address", "TEXT", false, 0, null, 1));
                                                                      _columnsUserTable.put("lat", new l1.a_2.a_3("lat", "REAL", false, 0, null, 1));
                                                                      _columnsUserTable.put("lang", new l1.a_2.a_3("lang", "REAL", false, 0, null, 1));
                                                                      final HashSet _foreignKeysUserTable = new HashSet(0);
                                                                      final HashSet _indicesUserTable = new HashSet(0);
                                                                      final l1.a_2 _infoUserTable = new l1.a_2("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
                                                                      final l1.a_2 _existingUserTable = l1.a_2.a(_db, "user_table");
                                                                      if (!_infoUserTable.equals(_existingUserTable)) {
                                                                          return new x_2.b_2("user_table(com.dorrofen.android.mypharmacy.data.local.User).\n"
                                                                                  + " Expected:\n" + _infoUserTable + "\n"
                                                                                  + " Found:\n" + _existingUserTable, false);
                                                                      }
                                                                      final HashMap<String, l1.a_2.a_3> _columnsOrdersTable = new HashMap<String, l1.a_2.a_3>(4);
                                                                      _columnsOrdersTable.put("id", new l1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                                                                      _columnsOrdersTable.put("details", new l1.a_2.a_3("details", "TEXT", true, 0, null, 1));
                                                                      _columnsOrdersTable.put("time", new l1.a_2.a_3("time", "TEXT", true, 0, null, 1));
                                                                      _columnsOrdersTable.put("status", new l1.a_2.a_3("status", "TEXT", true, 0, null, 1));
                                                                      final HashSet _foreignKeysOrdersTable = new HashSet(0);
                                                                      final HashSet _indicesOrdersTable = new HashSet(0);
                                                                      final l1.a_2 _infoOrdersTable = new l1.a_2("orders_table", _columnsOrdersTable, _foreignKeysOrdersTable, _indicesOrdersTable);
                                                                      final l1.a_2 _existingOrdersTable = l1.a_2.a(_db, "orders_table");
                                                                      if (!_infoOrdersTable.equals(_existingOrdersTable)) {
                                                                          return new x_2.b_2("orders_table(com.dorrofen.android.mypharmacy.data.local.Order).\n"
                                                                                  + " Expected:\n" + _infoOrdersTable + "\n"
                                                                                  + " Found:\n" + _existingOrdersTable, false);
                                                                      }
                                                                      // Reached only when all four tables match.
                                                                      return new x_2.b_2(null, true);
                                                                  }

                                                                  @Override
                                                                  public final void e() {
                                                                  }
                                                              },
                "5432120fea6dfc90b9ea3b9db3607125", "27c930c4a31ee8e6cb1ae1167a423af7");
        final n1.c_2.b_2 _sqliteConfig = new n1.c_2.b_2(configuration.a_5, configuration.b, _openHelper, false);
        final n1.c_2 _helper = configuration.c.G(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<k1.a_2> f(LinkedHashMap autoMigrationSpecsMap) {
        // The autoMigrationSpecsMap argument is not read, and the list is always empty.
        return Arrays.asList(new k1.a_2[0]);
    }


    @Override
    public final Set<Class<Object>> h() {
        // Always a new empty set.
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PharmacyDataDao is registered with an empty list and is the only entry in this map.
        _typeConvertersMap.put(PharmacyDataDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final PharmacyDataDao dao() {
        // Fast path without locking once the DAO exists.
        if (pharmacyDao != null) {
            return pharmacyDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one PharmacyDaoImpl.
                if(pharmacyDao == null) {
                    pharmacyDao = new PharmacyDaoImpl(this);
                }
                return pharmacyDao;
            }
        }
    }
}
