/*
 * Builds the Room database for the pharmacy data: it declares four tables, creates, drops and
 * checks them through a RoomOpenHelper delegate, and hands out one shared DAO. createOpenHelper
 * wires the delegate and two schema hashes into the SQLite open helper that Room uses. That helper
 * later calls the delegate's createAllTables, onValidateSchema and onOpen as the file is created,
 * opened or migrated. createInvalidationTracker names the same four tables, so writes to them can
 * be reported to observers. clearAllTables and dao() both work on the opened database through the
 * base class.
 */
package com.dorrofen.android.mypharmacy.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
 * Table names appear in createInvalidationTracker(), in the CREATE and DROP statements and in the
 * checks in onValidateSchema(), so
 * renaming one means changing all of them.
 */
public final class PharmacyDatabase_Impl extends PharmacyDatabase {

    /**
     * Created lazily by dao(). It is volatile so that a thread seeing it non-null outside the lock
     * also sees a fully built instance.
     */
    public volatile PharmacyDaoImpl pharmacyDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only the four
        // named tables are tracked. A table left out of this list would not trigger invalidation.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "articles_table","cart_table","user_table","orders_table");
    }

    /**
     * Returns whatever helper the configured factory builds; nothing is opened here. The
     * delegate's methods run only once that helper opens the file.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The anonymous object supplies the schema steps. createAllTables creates the tables,
        // dropAllTables drops them, onOpen handles an opened database and onValidateSchema checks
        // existing tables against the expected columns.
        // The first string after the object equals the identity_hash that createAllTables() stores.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
                                                                  // Runs on a new database file. Each CREATE uses IF
                                                                  // NOT EXISTS, and the master row is written with
                                                                  // INSERT OR REPLACE on its key, so running this
                                                                  // twice still leaves one master row.
                                                                  @Override
                                                                  public final void createAllTables(SupportSQLiteDatabase _db) {
                                                                      // Column types and NOT NULL flags here must stay
                                                                      // identical to the descriptors in onValidateSchema,
                                                                      // or an already created database fails validation
                                                                      // when opened.
                                                                      _db.execSQL("CREATE TABLE IF NOT EXISTS `articles_table` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT, `details` TEXT, `img_url` TEXT, `item_id` INTEGER, `price` REAL NOT NULL, `offer_price` REAL NOT NULL, `offer_title` TEXT, `seller` TEXT, PRIMARY KEY(`id`))");
                                                                      // cart_table's INTEGER PRIMARY KEY id allows null,
                                                                      // so SQLite assigns a rowid when an insert leaves it
                                                                      // null. orders_table declares its id NOT NULL
                                                                      // instead.
                                                                      _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_table` (`id` INTEGER, `name` TEXT, `price` REAL, `quantity` INTEGER, `img_url` TEXT, `seller` TEXT, `availability` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                                                                      _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` TEXT NOT NULL, `name` TEXT, `tel` TEXT, `address` TEXT, `lat` REAL, `lang` REAL, PRIMARY KEY(`id`))");
                                                                      _db.execSQL("CREATE TABLE IF NOT EXISTS `orders_table` (`id` INTEGER NOT NULL, `details` TEXT NOT NULL, `time` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                                                                      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                                                                      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5432120fea6dfc90b9ea3b9db3607125')");
                                                                  }

                                                                  // Drops the four data tables but leaves
                                                                  // room_master_table. IF EXISTS lets it run on a file
                                                                  // where some of the tables are already gone.
                                                                  @Override
                                                                  public final void dropAllTables(SupportSQLiteDatabase _db) {
                                                                      _db.execSQL("DROP TABLE IF EXISTS `articles_table`");
                                                                      _db.execSQL("DROP TABLE IF EXISTS `cart_table`");
                                                                      _db.execSQL("DROP TABLE IF EXISTS `user_table`");
                                                                      _db.execSQL("DROP TABLE IF EXISTS `orders_table`");
                                                                      // getClass() is called only for its effect of
                                                                      // throwing NullPointerException when an entry in mCallbacks
                                                                      // is null. A null list is skipped entirely.
                                                                      final List<?> _callbacks = PharmacyDatabase_Impl.this.mCallbacks;
                                                                      if (_callbacks != null) {
                                                                          final int _size = _callbacks.size();
                                                                          for (int _i = 0; _i < _size; _i++) {
                                                                              PharmacyDatabase_Impl.this.mCallbacks.get(_i).getClass();
                                                                          }
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public final void onCreate(SupportSQLiteDatabase _db) {
                                                                      // Same null check as in dropAllTables, with no other work.
                                                                      final List<?> _callbacks = PharmacyDatabase_Impl.this.mCallbacks;
                                                                      if (_callbacks != null) {
                                                                          final int _size = _callbacks.size();
                                                                          for (int _i = 0; _i < _size; _i++) {
                                                                              PharmacyDatabase_Impl.this.mCallbacks.get(_i).getClass();
                                                                          }
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public final void onOpen(SupportSQLiteDatabase _db) {
                                                                      // mDatabase is assigned this database before internalInitInvalidationTracker and the
                                                                      // callbacks run, so it is already set when they
                                                                      // execute.
                                                                      PharmacyDatabase_Impl.this.mDatabase = _db;
                                                                      PharmacyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                                                                      final List<?> _callbacks = PharmacyDatabase_Impl.this.mCallbacks;
                                                                      if (_callbacks != null) {
                                                                          final int _size = _callbacks.size();
                                                                          for (int _i = 0; _i < _size; _i++) {
                                                                              // Unlike dropAllTables and onCreate, this loop calls onOpen(_db) on each
                                                                              // entry and passes the same database to all of them.
                                                                              PharmacyDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                                                                          }
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public final void onPreMigrate(SupportSQLiteDatabase _db) {
                                                                      // Drops FTS sync triggers before a migration; the
                                                                      // CREATE statements in this schema declare no FTS
                                                                      // tables.
                                                                      DBUtil.dropFtsSyncTriggers(_db);
                                                                  }

                                                                  @Override
                                                                  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                                                                      // Each descriptor mirrors a column of the CREATE
                                                                      // statement in createAllTables(). The third argument is true
                                                                      // exactly for NOT NULL columns, and the fourth is 1
                                                                      // for the primary key column and 0 otherwise. Map
                                                                      // capacities 10, 7, 6 and 4 equal the column counts.
                                                                      final HashMap<String, TableInfo.Column> _columnsArticlesTable = new HashMap<String, TableInfo.Column>(10);
                                                                      _columnsArticlesTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                      _columnsArticlesTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                                                                      _columnsArticlesTable.put("offer_price", new TableInfo.Column("offer_price", "REAL", true, 0, null, 1));
                                                                      _columnsArticlesTable.put("offer_title", new TableInfo.Column("offer_title", "TEXT", false, 0, null, 1));
                                                                      _columnsArticlesTable.put("seller", new TableInfo.Column("seller", "TEXT", false, 0, null, 1));
                                                                      // No foreign keys or indices are expected, so empty
                                                                      // sets are passed. An extra foreign key or index
                                                                      // found in the file would make the comparison fail.
                                                                      final HashSet _foreignKeysArticlesTable = new HashSet(0);
                                                                      final HashSet _indicesArticlesTable = new HashSet(0);
                                                                      final TableInfo _infoArticlesTable = new TableInfo("articles_table", _columnsArticlesTable, _foreignKeysArticlesTable, _indicesArticlesTable);
                                                                      // TableInfo.read describes the table as it exists in
                                                                      // the file. equals compares it with the expected
                                                                      // description, and the first table that differs ends
                                                                      // validation.
                                                                      final TableInfo _existingArticlesTable = TableInfo.read(_db, "articles_table");
                                                                      if (!_infoArticlesTable.equals(_existingArticlesTable)) {
                                                                          // The message names the table and entity class and
                                                                          // prints both descriptions, so the differing columns
                                                                          // can be read off directly.
                                                                          return validationResult("articles_table(com.dorrofen.android.mypharmacy.data.local.Article).\n"
                                                                                  + " Expected:\n" + _infoArticlesTable + "\n"
                                                                                  + " Found:\n" + _existingArticlesTable, false);
                                                                      }
                                                                      final HashMap<String, TableInfo.Column> _columnsCartTable = new HashMap<String, TableInfo.Column>(7);
                                                                      // The primary key id is nullable here, matching the
                                                                      // cart_table CREATE statement, which omits NOT NULL
                                                                      // for it.
                                                                      _columnsCartTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                                                                      _columnsCartTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                      _columnsCartTable.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
                                                                      _columnsCartTable.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
                                                                      _columnsCartTable.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, 1));
                                                                      _columnsCartTable.put("seller", new TableInfo.Column("seller", "TEXT", false, 0, null, 1));
                                                                      // availability is the only NOT NULL column in
                                                                      // cart_table, so it is the only true in this group.
                                                                      _columnsCartTable.put("availability", new TableInfo.Column("availability", "INTEGER", true, 0, null, 1));
                                                                      final HashSet _foreignKeysCartTable = new HashSet(0);
                                                                      final HashSet _indicesCartTable = new HashSet(0);
                                                                      final TableInfo _infoCartTable = new TableInfo("cart_table", _columnsCartTable, _foreignKeysCartTable, _indicesCartTable);
                                                                      final TableInfo _existingCartTable = TableInfo.read(_db, "cart_table");
                                                                      if (!_infoCartTable.equals(_existingCartTable)) {
                                                                          return validationResult("cart_table(com.dorrofen.android.mypharmacy.data.local.Cart).\n"
                                                                                  + " Expected:\n" + _infoCartTable + "\n"
                                                                                  + " Found:\n" + _existingCartTable, false);
                                                                      }
                                                                      final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(6);
                                                                      _columnsUserTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                      _columnsUserTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                      _columnsUserTable.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, 1));
                                                                      _columnsUserTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                                                                      _columnsUserTable.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                                                                      _columnsUserTable.put("lang", new TableInfo.Column("lang", "REAL", false, 0, null, 1));
                                                                      final HashSet _foreignKeysUserTable = new HashSet(0);
                                                                      final HashSet _indicesUserTable = new HashSet(0);
                                                                      final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
                                                                      final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
                                                                      if (!_infoUserTable.equals(_existingUserTable)) {
                                                                          return validationResult("user_table(com.dorrofen.android.mypharmacy.data.local.User).\n"
                                                                                  + " Expected:\n" + _infoUserTable + "\n"
                                                                                  + " Found:\n" + _existingUserTable, false);
                                                                      }
                                                                      final HashMap<String, TableInfo.Column> _columnsOrdersTable = new HashMap<String, TableInfo.Column>(4);
                                                                      // Every orders_table column is NOT NULL, so all four
                                                                      // descriptors pass true.
                                                                      _columnsOrdersTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                      _columnsOrdersTable.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, 1));
                                                                      _columnsOrdersTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                                                                      _columnsOrdersTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                                                                      final HashSet _foreignKeysOrdersTable = new HashSet(0);
                                                                      final HashSet _indicesOrdersTable = new HashSet(0);
                                                                      final TableInfo _infoOrdersTable = new TableInfo("orders_table", _columnsOrdersTable, _foreignKeysOrdersTable, _indicesOrdersTable);
                                                                      final TableInfo _existingOrdersTable = TableInfo.read(_db, "orders_table");
                                                                      if (!_infoOrdersTable.equals(_existingOrdersTable)) {
                                                                          return validationResult("orders_table(com.dorrofen.android.mypharmacy.data.local.Order).\n"
                                                                                  + " Expected:\n" + _infoOrdersTable + "\n"
                                                                                  + " Found:\n" + _existingOrdersTable, false);
                                                                      }
                                                                      // Reached only when all four tables match. A null
                                                                      // message with true lets the open proceed.
                                                                      return validationResult(null, true);
                                                                  }

                                                                  @Override
                                                                  public final void onPostMigrate(SupportSQLiteDatabase _db) {
                                                                  }
                                                              },
                "5432120fea6dfc90b9ea3b9db3607125", "27c930c4a31ee8e6cb1ae1167a423af7");
        // The context and name are taken unchanged from Room's configuration, and the
        // RoomOpenHelper built above is passed as the callback, so the factory's helper drives the
        // delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openHelper, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns an empty list, so no auto-migration is offered for any version step.
        return Arrays.asList(new Migration[0]);
    }


    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // An empty set, so no AutoMigrationSpec class has to be supplied.
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO class is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(PharmacyDataDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * The schema check's result: the expected/found description comes first, then whether the
     * tables matched.
     */
    private static RoomOpenHelper.ValidationResult validationResult(String expectedFoundMsg, boolean isValid) {
        // Reorders the arguments for the ValidationResult constructor, which takes the flag first.
        return new RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg);
    }

    /**
     * Empties the four data tables in one transaction, then compacts the file.
     */
    @Override
    public void clearAllTables() {
        // The base class check refuses to run this on the main thread, because the deletes,
        // checkpoint and VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back all four deletes together.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `articles_table`");
            _db.execSQL("DELETE FROM `cart_table`");
            _db.execSQL("DELETE FROM `user_table`");
            _db.execSQL("DELETE FROM `orders_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
            // transaction is still open on this database.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final PharmacyDataDao dao() {
        // Double-checked creation: the unlocked read returns an existing DAO without locking. The
        // second null test inside synchronized(this) ensures that two threads racing past the
        // first test still build only one PharmacyDaoImpl.
        if (pharmacyDao != null) {
            return pharmacyDao;
        } else {
            synchronized(this) {
                if(pharmacyDao == null) {
                    pharmacyDao = new PharmacyDaoImpl(this);
                }
                return pharmacyDao;
            }
        }
    }
}
