/*
 * Sets up and checks the schema for SeriesAppDatabase and hands out its one DAO. createOpenHelper
 * gives RoomOpenHelper a delegate that builds the `series` table from COLUMNS, stores the identity
 * hash, and on each open compares the real table against the same list. SeriesRoomDao_Impl also
 * reads COLUMNS when it maps cursor columns, so the array's order ties table creation, the schema
 * check and row reading together.
 */
package msub.mupi.channel.SeriesRoom;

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

/**
 * Hand-written in the shape of Room's generated code (room-compiler does not run in this build):
 * creates and validates the `series` table of SeriesRoom.
 */
@SuppressWarnings("unchecked")
public final class SeriesAppDatabase_Impl extends SeriesAppDatabase {
  /**
   * The columns in SeriesRoom's constructor order; `id` is the TEXT primary key, the rest are
   * nullable TEXT.
   */
  static final String[] COLUMNS = {"id", "title", "photo", "year", "quality", "genres", "language",
      "season", "review", "trailer", "date", "episode", "cover"};

  /**
   * Volatile so the lock-free check in seriesRoomDao never sees a half-built DAO.
   */
  private volatile SeriesRoomDao _seriesRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches @Database on SeriesAppDatabase, and Room opens the file only when the
    // stored identity hash equals one of the two strings passed at the end.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is declared here with NOT NULL, so the loop starts at index 1 to avoid declaring it
        // twice, and the key clause is appended last.
        final StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `series` (`id` TEXT NOT NULL");
        for (int _i = 1; _i < COLUMNS.length; _i++) {
          _sql.append(", `").append(COLUMNS[_i]).append("` TEXT");
        }
        _db.execSQL(_sql.append(", PRIMARY KEY(`id`))").toString());
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c41f7a2e9b0d4e6f8a3c5b7d9e1f2a40')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive migration path, where every cached series is lost before the callbacks are
        // told.
        _db.execSQL("DROP TABLE IF EXISTS `series`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker starts, since the tracker works on this connection.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(COLUMNS.length);
        for (int _i = 0; _i < COLUMNS.length; _i++) {
          // Index 0 (id) is NOT NULL at key position 1; every other entry, for example season at
          // index 7, is nullable at position 0.
          _columnsSeries.put(COLUMNS[_i], new TableInfo.Column(COLUMNS[_i], "TEXT", _i == 0, _i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSeries = TableInfo.read(_db, "series");
        // A mismatch in any column's name, type, nullability or key position fails the open, with
        // both schemas in the message.
        if (! _infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(msub.mupi.channel.SeriesRoom.SeriesRoom).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c41f7a2e9b0d4e6f8a3c5b7d9e1f2a40", "6e2b8d4f0a1c3e5f7b9d2a4c6e8f0b13");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // `series` is the only observed table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "series");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `series`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete is committed, a full checkpoint and VACUUM shrink the file; VACUUM is
      // skipped while an outer transaction is open, because SQLite cannot run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SeriesRoomDao seriesRoomDao() {
    if (_seriesRoomDao != null) {
      return _seriesRoomDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so that racing first calls share a single DAO.
        if(_seriesRoomDao == null) {
          _seriesRoomDao = new SeriesRoomDao_Impl(this);
        }
        return _seriesRoomDao;
      }
    }
  }
}
