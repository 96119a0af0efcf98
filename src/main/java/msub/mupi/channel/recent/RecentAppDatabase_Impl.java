/*
 * Supplies Room with the concrete SQLite setup behind RecentAppDatabase: an open helper that
 * creates, validates and opens a one-table schema, an invalidation tracker for that table, table
 * clearing, and lazy DAO creation. Room calls createOpenHelper with its configuration; the
 * RoomOpenHelper delegate then runs createAllTables on a new file, compares the stored identity
 * hash on later opens, and checks the live recentmovies table against the expected columns. onOpen
 * stores the open database and starts change tracking before any registered callback runs. The DAO
 * is built on first request and shared afterwards.
 */
package msub.mupi.channel.recent;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RecentAppDatabase_Impl extends RecentAppDatabase {
  /**
   * volatile lets the unlocked null check in recentRoomDao see an instance fully published by
   * another thread.
   */
  private volatile RecentRoomDao _recentRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 and the two hash strings passed after this delegate are what RoomOpenHelper
    // compares with the stored database to decide between opening, migrating or rebuilding.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mid is the only NOT NULL column and SQLite assigns it when a row is inserted without
        // one; every other column, counts and dates included, is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentmovies` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_title` TEXT, `image` TEXT, `movieyear` TEXT, `quality` TEXT, `moviegenres` TEXT, `language` TEXT, `review` TEXT, `downloadcount` TEXT, `filesize` TEXT, `sdfilesize` TEXT, `stream` TEXT, `viewcount` TEXT, `dl1` TEXT, `dl2` TEXT, `dl3` TEXT, `trailer` TEXT, `date` TEXT, `sddl1` TEXT, `sddl2` TEXT, `sddl3` TEXT, `fhddl1` TEXT, `fhddl2` TEXT, `fhddl3` TEXT, `streamsd` TEXT, `cover` TEXT, `fhddfilesize` TEXT, `id` TEXT, `imdb` TEXT, `recommand` TEXT, `actor` TEXT, `showdate` TEXT, `vdownload` TEXT, `vdownload2` TEXT, `vstream` TEXT)");
        // room_master_table keeps the identity hash so a later open can tell whether the file
        // matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, overwritten rather than duplicated
        // if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9988ab5184141465947c9da81e715194')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only recentmovies is dropped here; registered callbacks are told afterwards so they can
        // react to the lost rows.
        _db.execSQL("DROP TABLE IF EXISTS `recentmovies`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is checked because a database can be built with no callbacks registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before tracking starts and before callbacks run, so work done in an
        // onOpen callback has a database to use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before migration steps change tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected description of recentmovies; capacity 35 matches the 35 columns added below.
        final HashMap<String, TableInfo.Column> _columnsRecentmovies = new HashMap<String, TableInfo.Column>(35);
        // The fourth argument 1 marks mid as the first primary-key column; every other column
        // passes 0 and notNull false.
        _columnsRecentmovies.put("mid", new TableInfo.Column("mid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("t_title", new TableInfo.Column("t_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("movieyear", new TableInfo.Column("movieyear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("moviegenres", new TableInfo.Column("moviegenres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("review", new TableInfo.Column("review", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("downloadcount", new TableInfo.Column("downloadcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("filesize", new TableInfo.Column("filesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("sdfilesize", new TableInfo.Column("sdfilesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("stream", new TableInfo.Column("stream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("viewcount", new TableInfo.Column("viewcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("dl1", new TableInfo.Column("dl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("dl2", new TableInfo.Column("dl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("dl3", new TableInfo.Column("dl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("trailer", new TableInfo.Column("trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("sddl1", new TableInfo.Column("sddl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("sddl2", new TableInfo.Column("sddl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("sddl3", new TableInfo.Column("sddl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("fhddl1", new TableInfo.Column("fhddl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("fhddl2", new TableInfo.Column("fhddl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("fhddl3", new TableInfo.Column("fhddl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("streamsd", new TableInfo.Column("streamsd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("fhddfilesize", new TableInfo.Column("fhddfilesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("imdb", new TableInfo.Column("imdb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("recommand", new TableInfo.Column("recommand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("actor", new TableInfo.Column("actor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("showdate", new TableInfo.Column("showdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("vdownload", new TableInfo.Column("vdownload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("vdownload2", new TableInfo.Column("vdownload2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentmovies.put("vstream", new TableInfo.Column("vstream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentmovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentmovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentmovies = new TableInfo("recentmovies", _columnsRecentmovies, _foreignKeysRecentmovies, _indicesRecentmovies);
        // Reads the columns SQLite actually holds, so a type, nullability or key change made
        // without a migration fails this comparison.
        final TableInfo _existingRecentmovies = TableInfo.read(_db, "recentmovies");
        if (! _infoRecentmovies.equals(_existingRecentmovies)) {
          // The message names the entity class and prints both descriptions, which RoomOpenHelper
          // turns into an exception on mismatch.
          return new RoomOpenHelper.ValidationResult(false, "recentmovies(msub.mupi.channel.recent.RecentRoom).\n"
                  + " Expected:\n" + _infoRecentmovies + "\n"
                  + " Found:\n" + _existingRecentmovies);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9988ab5184141465947c9da81e715194", "3a30a37407388fabeda0d56d9d5798bd");
    // Uses the database name from Room's configuration and the callback above; the factory in that
    // configuration decides which SQLite helper is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so recentmovies is the only table whose changes
    // reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recentmovies");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // delete and VACUUM block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own transaction calls are used so the invalidation tracker learns of the delete and
      // notifies observers when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recentmovies`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full write-ahead-log checkpoint moves the deletion into the main file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open; otherwise it shrinks the emptied file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecentRoomDao recentRoomDao() {
    // Fast path with no lock once the DAO exists.
    if (_recentRoomDao != null) {
      return _recentRoomDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads arriving together cannot each build a DAO.
        if(_recentRoomDao == null) {
          _recentRoomDao = new RecentRoomDao_Impl(this);
        }
        return _recentRoomDao;
      }
    }
  }
}
