/*
 * Runs the three SeriesRoomDao operations on the `series` table through Room's statement helpers.
 * insert binds a SeriesRoom into a reusable insert statement, deleteAll reuses one shared DELETE
 * statement, and getAll reads every row into new SeriesRoom objects. Each write runs in its own
 * transaction, and each statement or cursor taken from a pool is handed back in a finally block.
 */
package msub.mupi.channel.SeriesRoom;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape of Room's generated DAO code (room-compiler does not run in this build),
 * over the `series` table.
 */
@SuppressWarnings("unchecked")
public final class SeriesRoomDao_Impl implements SeriesRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeriesRoom> __insertionAdapterOfSeriesRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeriesRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeriesRoom = new EntityInsertionAdapter<SeriesRoom>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders follow this column list, and bind fills them in the same
        // order.
        return "INSERT OR REPLACE INTO `series` (`id`,`title`,`photo`,`year`,`quality`,`genres`,`language`,`season`,`review`,`trailer`,`date`,`episode`,`cover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesRoom value) {
        // Array order must follow the column list above; for example getSeason at index 7 fills
        // placeholder 8.
        final String[] _values = {value.getId(), value.getTitle(), value.getPhoto(), value.getYear(),
            value.getQuality(), value.getGenres(), value.getLanguage(), value.getSeason(),
            value.getReview(), value.getTrailer(), value.getDate(), value.getEpisode(), value.getCover()};
        for (int _i = 0; _i < _values.length; _i++) {
          // bindString does not accept null, so a missing value is bound as SQL NULL.
          if (_values[_i] == null) {
            stmt.bindNull(_i + 1);
          } else {
            stmt.bindString(_i + 1, _values[_i]);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM series";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SeriesRoom seriesRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // change back.
      __insertionAdapterOfSeriesRoom.insert(seriesRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the statement goes back to
    // the shared pool even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SeriesRoom> getAll() {
    final String _sql = "SELECT * FROM series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String[] _columns = SeriesAppDatabase_Impl.COLUMNS;
      final int[] _index = new int[_columns.length];
      for (int _i = 0; _i < _columns.length; _i++) {
        // Throws if any COLUMNS name is absent from the result, instead of reading a wrong column.
        _index[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[_i]);
      }
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<SeriesRoom> _result = new ArrayList<SeriesRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // _index slots 0 to 12 follow COLUMNS, which lines them up with SeriesRoom's constructor
        // parameters.
        _result.add(new SeriesRoom(_cursor.getString(_index[0]), _cursor.getString(_index[1]),
            _cursor.getString(_index[2]), _cursor.getString(_index[3]), _cursor.getString(_index[4]),
            _cursor.getString(_index[5]), _cursor.getString(_index[6]), _cursor.getString(_index[7]),
            _cursor.getString(_index[8]), _cursor.getString(_index[9]), _cursor.getString(_index[10]),
            _cursor.getString(_index[11]), _cursor.getString(_index[12])));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the query object to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
