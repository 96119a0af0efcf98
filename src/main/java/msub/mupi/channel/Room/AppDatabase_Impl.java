/*
 * Builds and checks the on-disk schema for AppDatabase and hands out its one DAO. createOpenHelper
 * gives RoomOpenHelper a delegate that creates the `task` table from mid plus TEXT_COLUMNS, stores
 * the identity hash, and on every open compares the real table against the same column list.
 * createInvalidationTracker and clearAllTables both name `task` as the only table, and
 * moviesRoomDao lazily builds one MoviesRoomDao_Impl that all callers share.
 */
package msub.mupi.channel.Room;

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
 * creates and validates the `task` table whose columns MoviesRoomDao_Impl reads and writes.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every column after `mid`, in MoviesRoomDao_Impl's INSERT order; all are nullable TEXT.
   */
  private static final String[] TEXT_COLUMNS = {"t_title", "image", "movieyear", "quality",
      "moviegenres", "language", "review", "downloadcount", "filesize", "sdfilesize", "stream",
      "viewcount", "dl1", "dl2", "dl3", "trailer", "date", "sddl1", "sddl2", "sddl3", "fhddl1",
      "fhddl2", "fhddl3", "streamsd", "cover", "fhddfilesize", "id", "imdb", "recommand", "actor",
      "showdate", "vdownload", "vdownload2", "vstream"};

  /**
   * Volatile so the unlocked null check in moviesRoomDao sees a DAO fully built by another thread.
   */
  private volatile MoviesRoomDao _moviesRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version on AppDatabase, and Room opens the file
    // only when the hash stored by createAllTables equals one of the two strings passed at the
    // end.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mid is the only key and the only NOT NULL column; appending each name from TEXT_COLUMNS
        // keeps the table's column order identical to the array.
        final StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `task` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        for (String _column : TEXT_COLUMNS) {
          _sql.append(", `").append(_column).append("` TEXT");
        }
        _db.execSQL(_sql.append(")").toString());
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c2f0a8e4b4f7e9c3a6b2d1e0f9a87')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this on a destructive migration, so every cached movie is lost before the
        // callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `task`");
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
        // mDatabase must be set before the tracker is initialised, since the tracker works on this
        // same connection.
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
        // Capacity 35 is mid plus the 34 names in TEXT_COLUMNS.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(35);
        // mid is INTEGER, NOT NULL and at key position 1; each TEXT column below is nullable at
        // position 0.
        _columnsTask.put("mid", new TableInfo.Column("mid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _column : TEXT_COLUMNS) {
          _columnsTask.put(_column, new TableInfo.Column(_column, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTask = TableInfo.read(_db, "task");
        // A difference in any column's name, type, nullability or key position fails the check,
        // and the message shows the expected and found schemas side by side.
        if (! _infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(msub.mupi.channel.Room.MoviesRoom).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1c2f0a8e4b4f7e9c3a6b2d1e0f9a87", "b7e3a1c94d2f6e8a0c5b9d3f1a7e2c64");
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
    // Only `task` is observed, as there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "task");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `task`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full checkpoint and VACUUM shrink the file; VACUUM is skipped while an
      // outer transaction is open, because SQLite cannot run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MoviesRoomDao moviesRoomDao() {
    if (_moviesRoomDao != null) {
      return _moviesRoomDao;
    } else {
      // The second check under the lock stops two threads that both saw null from building two
      // DAOs.
      synchronized(this) {
        if(_moviesRoomDao == null) {
          _moviesRoomDao = new MoviesRoomDao_Impl(this);
        }
        return _moviesRoomDao;
      }
    }
  }
}
