/*
 * Implements FavAppDatabase on Room's open-helper machinery. createOpenHelper wires a delegate
 * that creates, drops, validates and opens the single `fav` table, then passes that callback to
 * the configured SQLite helper factory. createInvalidationTracker registers `fav` so that
 * observers learn of writes to it. clearAllTables empties the table in a transaction, then
 * checkpoints and vacuums the file. favRoomDao builds one FavRoomDao_Impl lazily and shares it
 * across threads through a volatile field.
 */
package msub.mupi.channel.Fav;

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

@SuppressWarnings("unchecked")
public final class FavAppDatabase_Impl extends FavAppDatabase {
  /**
   * Cached DAO. It is volatile so that the unlocked first read in favRoomDao sees an instance
   * fully built by another thread.
   */
  private volatile FavRoomDao _favRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate matches version = 1 on @Database. The identity hash passed at
    // the end of this constructor must equal the one stored in room_master_table below, or Room
    // treats the file as holding a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must stay in step with the map in onValidateSchema, or every open after
        // creation fails validation. `mid` is the only NOT NULL column and the only key, and
        // SQLite assigns it by autoincrement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fav` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_title` TEXT, `image` TEXT, `movieyear` TEXT, `quality` TEXT, `moviegenres` TEXT, `language` TEXT, `review` TEXT, `downloadcount` TEXT, `filesize` TEXT, `sdfilesize` TEXT, `stream` TEXT, `viewcount` TEXT, `dl1` TEXT, `dl2` TEXT, `dl3` TEXT, `trailer` TEXT, `date` TEXT, `sddl1` TEXT, `sddl2` TEXT, `sddl3` TEXT, `fhddl1` TEXT, `fhddl2` TEXT, `fhddl3` TEXT, `streamsd` TEXT, `cover` TEXT, `fhddfilesize` TEXT, `id` TEXT, `imdb` TEXT, `recommand` TEXT, `actor` TEXT, `showdate` TEXT, `vdownload` TEXT, `vdownload2` TEXT, `vstream` TEXT)");
        // Room keeps one bookkeeping row (id 42) holding the schema identity hash. INSERT OR
        // REPLACE overwrites that row on recreation instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dff08b94c714797b67422a44332c44d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs on destructive migration. It drops the data table first, then notifies each
        // registered callback in list order.
        _db.execSQL("DROP TABLE IF EXISTS `fav`");
        // mCallbacks is null when no callbacks were added to the builder, so every loop over it is
        // guarded.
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
        // The connection is stored and invalidation tracking is set up before user callbacks run,
        // so a callback that queries or observes sees a ready database.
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
        // Removes Room's FTS content-sync triggers before migration. The shown schema declares no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema has 35 columns, so the map is sized 35. In each entry, the boolean
        // is NOT NULL and the int is the primary-key position. `mid` is INTEGER, non-null, at key
        // position 1; every other column is nullable TEXT at position 0, meaning outside the key.
        final HashMap<String, TableInfo.Column> _columnsFav = new HashMap<String, TableInfo.Column>(35);
        _columnsFav.put("mid", new TableInfo.Column("mid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("t_title", new TableInfo.Column("t_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("movieyear", new TableInfo.Column("movieyear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("moviegenres", new TableInfo.Column("moviegenres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("review", new TableInfo.Column("review", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("downloadcount", new TableInfo.Column("downloadcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("filesize", new TableInfo.Column("filesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("sdfilesize", new TableInfo.Column("sdfilesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("stream", new TableInfo.Column("stream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("viewcount", new TableInfo.Column("viewcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("dl1", new TableInfo.Column("dl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("dl2", new TableInfo.Column("dl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("dl3", new TableInfo.Column("dl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("trailer", new TableInfo.Column("trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("sddl1", new TableInfo.Column("sddl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("sddl2", new TableInfo.Column("sddl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("sddl3", new TableInfo.Column("sddl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("fhddl1", new TableInfo.Column("fhddl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("fhddl2", new TableInfo.Column("fhddl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("fhddl3", new TableInfo.Column("fhddl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("streamsd", new TableInfo.Column("streamsd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("fhddfilesize", new TableInfo.Column("fhddfilesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("imdb", new TableInfo.Column("imdb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("recommand", new TableInfo.Column("recommand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("actor", new TableInfo.Column("actor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("showdate", new TableInfo.Column("showdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("vdownload", new TableInfo.Column("vdownload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("vdownload2", new TableInfo.Column("vdownload2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFav.put("vstream", new TableInfo.Column("vstream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. An index added to the table on the device would
        // make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFav = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFav = new TableInfo("fav", _columnsFav, _foreignKeysFav, _indicesFav);
        // Reads the table as it actually exists on disk. If it differs from the expected
        // description, the failure result carries both descriptions, and RoomOpenHelper then
        // refuses to open the database.
        final TableInfo _existingFav = TableInfo.read(_db, "fav");
        if (! _infoFav.equals(_existingFav)) {
          return new RoomOpenHelper.ValidationResult(false, "fav(msub.mupi.channel.Fav.FavRoom).\n"
                  + " Expected:\n" + _infoFav + "\n"
                  + " Found:\n" + _existingFav);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0dff08b94c714797b67422a44332c44d", "a9de0b476a9f0af93c45131d31098c71");
    // The file name comes from the builder configuration: "favmovies" when opened through
    // FavDatabaseClient.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so `fav` is the only table whose changes are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fav");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than the raw connection, so that
      // endTransaction also lets the invalidation tracker report the cleared table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fav`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, even if the delete threw. VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavRoomDao favRoomDao() {
    // Double-checked locking: the fast path takes no lock once the DAO exists, and the re-check
    // under the lock stops two threads from each creating one.
    if (_favRoomDao != null) {
      return _favRoomDao;
    } else {
      synchronized(this) {
        if(_favRoomDao == null) {
          _favRoomDao = new FavRoomDao_Impl(this);
        }
        return _favRoomDao;
      }
    }
  }
}
