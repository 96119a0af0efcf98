/*
 * Saves movie records to the SQLite table task through Room and reads them back, converting
 * between MoviesRoom objects and the 35 columns named here. Writes go through insert, which binds
 * every field of one object into a prepared INSERT, and deleteAll, which empties the table. Both
 * run inside a transaction on the shared RoomDatabase. Each of the six readers binds zero to three
 * string arguments into a pooled query, walks the cursor and builds a new MoviesRoom for every
 * row. The column-to-property mapping is written out once for binding and again in every reader,
 * so all copies must stay in step.
 */
package msub.mupi.channel.Room;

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
 * Implements the MoviesRoom data-access contract by hand-written JDBC-style binding and cursor
 * reading. Its only state is the database handle and two statement helpers, all made once in the
 * constructor and reused by every call.
 */
public final class MoviesRoomDao_Impl implements MoviesRoomDao {
  /**
   * Database that every method opens transactions on and queries through; it is shared with the
   * two helpers below, which were built from the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the per-object binding; insert borrows its compiled statement rather
   * than building SQL on each call.
   */
  private final EntityInsertionAdapter<MoviesRoom> __insertionAdapterOfMoviesRoom;

  /**
   * Reusable DELETE statement; deleteAll must acquire it and hand it back with release, because
   * the helper shares one compiled statement between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and defines the two helpers; no SQL runs here, so building this
   * object does not touch the table.
   */
  public MoviesRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoviesRoom = new EntityInsertionAdapter<MoviesRoom>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder numbers used in bind: column k is
        // placeholder k, so mid is 1 and vstream is 35. nullif(?, 0) stores NULL instead of 0 for
        // mid, so a record with mid 0 does not write a literal 0; if mid is the table's INTEGER
        // PRIMARY KEY, SQLite then picks a new rowid for it. OR ABORT makes any constraint
        // conflict, such as a duplicate key, fail the statement with an exception instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `task` (`mid`,`t_title`,`image`,`movieyear`,`quality`,`moviegenres`,`language`,`review`,`downloadcount`,`filesize`,`sdfilesize`,`stream`,`viewcount`,`dl1`,`dl2`,`dl3`,`trailer`,`date`,`sddl1`,`sddl2`,`sddl3`,`fhddl1`,`fhddl2`,`fhddl3`,`streamsd`,`cover`,`fhddfilesize`,`id`,`imdb`,`recommand`,`actor`,`showdate`,`vdownload`,`vdownload2`,`vstream`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesRoom value) {
        // mid is bound with bindLong and has no null branch, so its getter yields a primitive-like
        // number; a value of 0 is turned into NULL by the nullif in the SQL.
        stmt.bindLong(1, value.getMid());
        // Every text property follows the same pattern: a null Java string becomes SQL NULL
        // through bindNull, since bindString is given only non-null values.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The photo property is stored in the column named image, not photo.
        if (value.getPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoto());
        }
        // The year is bound as text, so getYears later compares it as a string, not a number.
        if (value.getYear() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYear());
        }
        if (value.getQuality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuality());
        }
        // Genres are stored as one string in moviegenres; the LIKE readers below match against
        // this whole string.
        if (value.getGenres() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGenres());
        }
        // The language string bound here is what getLanguage and getJapan match with LIKE.
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        if (value.getReview() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReview());
        }
        // The count property maps to the column downloadcount; it is text like the other fields.
        if (value.getCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCount());
        }
        if (value.getFilesize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFilesize());
        }
        if (value.getSdfilesize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSdfilesize());
        }
        if (value.getStream() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStream());
        }
        // The getview property maps to the column viewcount, placeholder 13.
        if (value.getGetview() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGetview());
        }
        if (value.getDl1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDl1());
        }
        if (value.getDl2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDl2());
        }
        if (value.getDl3() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDl3());
        }
        if (value.getTrailer() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTrailer());
        }
        if (value.getDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDate());
        }
        if (value.getSddl1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSddl1());
        }
        if (value.getSddl2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSddl2());
        }
        if (value.getSddl3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSddl3());
        }
        if (value.getFhddl1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFhddl1());
        }
        if (value.getFhddl2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFhddl2());
        }
        if (value.getFhddl3() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFhddl3());
        }
        if (value.getStreamsd() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStreamsd());
        }
        if (value.getCover() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCover());
        }
        // The fhdfilesize property maps to the column spelled fhddfilesize, with a doubled d; the
        // readers use the same column name.
        if (value.getFhdfilesize() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFhdfilesize());
        }
        // id is a separate text column from mid; it is written as given and plays no part in the
        // nullif handling.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
        if (value.getImdb() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getImdb());
        }
        if (value.getRecommand() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRecommand());
        }
        if (value.getActor() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getActor());
        }
        if (value.getShowdate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getShowdate());
        }
        if (value.getVdownload() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVdownload());
        }
        if (value.getVdownload2() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVdownload2());
        }
        // Placeholder 35 is the last one and matches the 35th question mark in the INSERT; adding
        // a column means extending both the column list and this binding.
        if (value.getVstream() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVstream());
        }
      }
    };
    // Built like the insert helper: the SQL is given once and the compiled statement is reused for
    // every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row of task.
        final String _query = "DELETE FROM task";
        return _query;
      }
    };
  }

  /**
   * Writes one record in its own transaction; a constraint failure under OR ABORT throws out of
   * this method and leaves the table unchanged.
   */
  @Override
  public void insert(final MoviesRoom moviesRoom) {
    // Room throws here if the calling thread is inside a coroutine-run transaction, where a
    // blocking call like this one must not be made.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single statement so that a failure is rolled back as a whole and the
    // change commits only at endTransaction.
    __db.beginTransaction();
    try {
      // The adapter borrows its compiled statement, runs bind with this object and executes it; an
      // exception here skips the next line.
      __insertionAdapterOfMoviesRoom.insert(moviesRoom);
      // Marks the transaction for commit only after the insert has returned normally; without this
      // call endTransaction would roll the row back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is always closed: it commits if
      // marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts, and it is given back in the
    // finally block so the next caller can use it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, but the count is discarded because deleteAll returns
      // nothing.
      _stmt.executeUpdateDelete();
      // Commit is marked only when the delete completed; if it threw, endTransaction rolls back
      // and the rows stay.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement is returned
      // even when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MoviesRoom> getAll() {
    // There is no ORDER BY, so SQL does not guarantee the row order; callers that need a fixed
    // order must sort the list themselves.
    final String _sql = "SELECT * FROM task";
    // RoomSQLiteQuery.acquire takes a query object from Room's pool, sized for the number of
    // arguments given, here 0; it must be released once the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same coroutine-transaction check as in insert; DBUtil.query itself also runs Room's
    // main-thread check.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory, and the null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once before the loop rather than per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent from the result,
      // so a renamed column fails here instead of silently reading the wrong data.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t_title");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movieyear");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "moviegenres");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfSdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "sdfilesize");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfGetview = CursorUtil.getColumnIndexOrThrow(_cursor, "viewcount");
      final int _cursorIndexOfDl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl1");
      final int _cursorIndexOfDl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl2");
      final int _cursorIndexOfDl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl3");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl1");
      final int _cursorIndexOfSddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl2");
      final int _cursorIndexOfSddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl3");
      final int _cursorIndexOfFhddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl1");
      final int _cursorIndexOfFhddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl2");
      final int _cursorIndexOfFhddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl3");
      final int _cursorIndexOfStreamsd = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsd");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFhdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddfilesize");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "imdb");
      final int _cursorIndexOfRecommand = CursorUtil.getColumnIndexOrThrow(_cursor, "recommand");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfShowdate = CursorUtil.getColumnIndexOrThrow(_cursor, "showdate");
      final int _cursorIndexOfVdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload");
      final int _cursorIndexOfVdownload2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload2");
      final int _cursorIndexOfVstream = CursorUtil.getColumnIndexOrThrow(_cursor, "vstream");
      // Sizing the list to the cursor's row count avoids regrowing it while rows are added; for 0
      // rows the list is simply empty.
      final List<MoviesRoom> _result = new ArrayList<MoviesRoom>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; with no rows the loop body never runs.
      while (_cursor.moveToNext()) {
        final MoviesRoom _item;
        _item = new MoviesRoom();
        // mid is read with getInt; on Android a NULL value in this column comes back as 0, which
        // the nullif in the INSERT also treats as no value.
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        // getString returns null for a SQL NULL, so a field saved as null through bindNull reads
        // back as null.
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setQuality(_cursor.getString(_cursorIndexOfQuality));
        _item.setGenres(_cursor.getString(_cursorIndexOfGenres));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        // The count setter reads from downloadcount, the reverse of the mapping used in bind.
        _item.setCount(_cursor.getString(_cursorIndexOfCount));
        _item.setFilesize(_cursor.getString(_cursorIndexOfFilesize));
        _item.setSdfilesize(_cursor.getString(_cursorIndexOfSdfilesize));
        _item.setStream(_cursor.getString(_cursorIndexOfStream));
        // The getview setter reads from viewcount, matching placeholder 13 in bind.
        _item.setGetview(_cursor.getString(_cursorIndexOfGetview));
        _item.setDl1(_cursor.getString(_cursorIndexOfDl1));
        _item.setDl2(_cursor.getString(_cursorIndexOfDl2));
        _item.setDl3(_cursor.getString(_cursorIndexOfDl3));
        _item.setTrailer(_cursor.getString(_cursorIndexOfTrailer));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSddl1(_cursor.getString(_cursorIndexOfSddl1));
        _item.setSddl2(_cursor.getString(_cursorIndexOfSddl2));
        _item.setSddl3(_cursor.getString(_cursorIndexOfSddl3));
        _item.setFhddl1(_cursor.getString(_cursorIndexOfFhddl1));
        _item.setFhddl2(_cursor.getString(_cursorIndexOfFhddl2));
        _item.setFhddl3(_cursor.getString(_cursorIndexOfFhddl3));
        _item.setStreamsd(_cursor.getString(_cursorIndexOfStreamsd));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        // fhddfilesize here must match the column name used in the INSERT, or
        // getColumnIndexOrThrow fails above.
        _item.setFhdfilesize(_cursor.getString(_cursorIndexOfFhdfilesize));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setImdb(_cursor.getString(_cursorIndexOfImdb));
        _item.setRecommand(_cursor.getString(_cursorIndexOfRecommand));
        _item.setActor(_cursor.getString(_cursorIndexOfActor));
        _item.setShowdate(_cursor.getString(_cursorIndexOfShowdate));
        _item.setVdownload(_cursor.getString(_cursorIndexOfVdownload));
        _item.setVdownload2(_cursor.getString(_cursorIndexOfVdownload2));
        _item.setVstream(_cursor.getString(_cursorIndexOfVstream));
        // Each row gets its own new MoviesRoom, so items in the list never share state with each
        // other.
        _result.add(_item);
      }
      // The finally block below runs after this value is computed, so the list is complete before
      // the cursor closes.
      return _result;
    } finally {
      // The cursor is closed before the query is released, because the query object goes back to
      // the pool for reuse.
      _cursor.close();
      // After release the query object may be handed to another caller, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  @Override
  public List<MoviesRoom> getYears(final String year) {
    // The = comparison is exact text equality, so a year stored with extra spaces or another
    // format does not match.
    final String _sql = "SELECT * FROM task WHERE movieyear =?";
    // Acquires a pooled query with room for one argument, which is bound just below before the
    // query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null year the condition becomes movieyear = NULL, which SQL never evaluates as true,
    // so the result is an empty list, not the rows with a null year.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This column lookup and the row mapping below repeat getAll's; a column added to the table
      // must be added in all six readers as well as in bind.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t_title");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movieyear");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "moviegenres");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfSdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "sdfilesize");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfGetview = CursorUtil.getColumnIndexOrThrow(_cursor, "viewcount");
      final int _cursorIndexOfDl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl1");
      final int _cursorIndexOfDl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl2");
      final int _cursorIndexOfDl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl3");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl1");
      final int _cursorIndexOfSddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl2");
      final int _cursorIndexOfSddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl3");
      final int _cursorIndexOfFhddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl1");
      final int _cursorIndexOfFhddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl2");
      final int _cursorIndexOfFhddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl3");
      final int _cursorIndexOfStreamsd = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsd");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFhdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddfilesize");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "imdb");
      final int _cursorIndexOfRecommand = CursorUtil.getColumnIndexOrThrow(_cursor, "recommand");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfShowdate = CursorUtil.getColumnIndexOrThrow(_cursor, "showdate");
      final int _cursorIndexOfVdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload");
      final int _cursorIndexOfVdownload2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload2");
      final int _cursorIndexOfVstream = CursorUtil.getColumnIndexOrThrow(_cursor, "vstream");
      // Presized to the number of matching rows; a year with no rows gives an empty list.
      final List<MoviesRoom> _result = new ArrayList<MoviesRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesRoom _item;
        _item = new MoviesRoom();
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setQuality(_cursor.getString(_cursorIndexOfQuality));
        _item.setGenres(_cursor.getString(_cursorIndexOfGenres));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        _item.setCount(_cursor.getString(_cursorIndexOfCount));
        _item.setFilesize(_cursor.getString(_cursorIndexOfFilesize));
        _item.setSdfilesize(_cursor.getString(_cursorIndexOfSdfilesize));
        _item.setStream(_cursor.getString(_cursorIndexOfStream));
        _item.setGetview(_cursor.getString(_cursorIndexOfGetview));
        _item.setDl1(_cursor.getString(_cursorIndexOfDl1));
        _item.setDl2(_cursor.getString(_cursorIndexOfDl2));
        _item.setDl3(_cursor.getString(_cursorIndexOfDl3));
        _item.setTrailer(_cursor.getString(_cursorIndexOfTrailer));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSddl1(_cursor.getString(_cursorIndexOfSddl1));
        _item.setSddl2(_cursor.getString(_cursorIndexOfSddl2));
        _item.setSddl3(_cursor.getString(_cursorIndexOfSddl3));
        _item.setFhddl1(_cursor.getString(_cursorIndexOfFhddl1));
        _item.setFhddl2(_cursor.getString(_cursorIndexOfFhddl2));
        _item.setFhddl3(_cursor.getString(_cursorIndexOfFhddl3));
        _item.setStreamsd(_cursor.getString(_cursorIndexOfStreamsd));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setFhdfilesize(_cursor.getString(_cursorIndexOfFhdfilesize));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setImdb(_cursor.getString(_cursorIndexOfImdb));
        _item.setRecommand(_cursor.getString(_cursorIndexOfRecommand));
        _item.setActor(_cursor.getString(_cursorIndexOfActor));
        _item.setShowdate(_cursor.getString(_cursorIndexOfShowdate));
        _item.setVdownload(_cursor.getString(_cursorIndexOfVdownload));
        _item.setVdownload2(_cursor.getString(_cursorIndexOfVdownload2));
        _item.setVstream(_cursor.getString(_cursorIndexOfVstream));
        _result.add(_item);
      }
      // The list holds only rows whose year matched; it may be empty but is never null.
      return _result;
    } finally {
      _cursor.close();
      // Returns the one-argument query object to the pool after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<MoviesRoom> getGenres(final String genres) {
    // The argument is bound as a parameter, not spliced into the SQL, so quotes in it cannot
    // change the statement; the LIKE wildcards % and _ inside it still take effect.
    final String _sql = "SELECT * FROM task WHERE moviegenres Like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern makes LIKE yield NULL for every row, so nothing matches and the list comes
    // back empty.
    if (genres == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genres);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same fixed column mapping as in the other readers; only the WHERE clause differs between
      // them.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t_title");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movieyear");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "moviegenres");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfSdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "sdfilesize");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfGetview = CursorUtil.getColumnIndexOrThrow(_cursor, "viewcount");
      final int _cursorIndexOfDl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl1");
      final int _cursorIndexOfDl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl2");
      final int _cursorIndexOfDl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl3");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl1");
      final int _cursorIndexOfSddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl2");
      final int _cursorIndexOfSddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl3");
      final int _cursorIndexOfFhddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl1");
      final int _cursorIndexOfFhddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl2");
      final int _cursorIndexOfFhddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl3");
      final int _cursorIndexOfStreamsd = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsd");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFhdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddfilesize");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "imdb");
      final int _cursorIndexOfRecommand = CursorUtil.getColumnIndexOrThrow(_cursor, "recommand");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfShowdate = CursorUtil.getColumnIndexOrThrow(_cursor, "showdate");
      final int _cursorIndexOfVdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload");
      final int _cursorIndexOfVdownload2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload2");
      final int _cursorIndexOfVstream = CursorUtil.getColumnIndexOrThrow(_cursor, "vstream");
      // Only rows whose genres matched the pattern are in the cursor, so this size is the match
      // count.
      final List<MoviesRoom> _result = new ArrayList<MoviesRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesRoom _item;
        _item = new MoviesRoom();
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setQuality(_cursor.getString(_cursorIndexOfQuality));
        _item.setGenres(_cursor.getString(_cursorIndexOfGenres));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        _item.setCount(_cursor.getString(_cursorIndexOfCount));
        _item.setFilesize(_cursor.getString(_cursorIndexOfFilesize));
        _item.setSdfilesize(_cursor.getString(_cursorIndexOfSdfilesize));
        _item.setStream(_cursor.getString(_cursorIndexOfStream));
        _item.setGetview(_cursor.getString(_cursorIndexOfGetview));
        _item.setDl1(_cursor.getString(_cursorIndexOfDl1));
        _item.setDl2(_cursor.getString(_cursorIndexOfDl2));
        _item.setDl3(_cursor.getString(_cursorIndexOfDl3));
        _item.setTrailer(_cursor.getString(_cursorIndexOfTrailer));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSddl1(_cursor.getString(_cursorIndexOfSddl1));
        _item.setSddl2(_cursor.getString(_cursorIndexOfSddl2));
        _item.setSddl3(_cursor.getString(_cursorIndexOfSddl3));
        _item.setFhddl1(_cursor.getString(_cursorIndexOfFhddl1));
        _item.setFhddl2(_cursor.getString(_cursorIndexOfFhddl2));
        _item.setFhddl3(_cursor.getString(_cursorIndexOfFhddl3));
        _item.setStreamsd(_cursor.getString(_cursorIndexOfStreamsd));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setFhdfilesize(_cursor.getString(_cursorIndexOfFhdfilesize));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setImdb(_cursor.getString(_cursorIndexOfImdb));
        _item.setRecommand(_cursor.getString(_cursorIndexOfRecommand));
        _item.setActor(_cursor.getString(_cursorIndexOfActor));
        _item.setShowdate(_cursor.getString(_cursorIndexOfShowdate));
        _item.setVdownload(_cursor.getString(_cursorIndexOfVdownload));
        _item.setVdownload2(_cursor.getString(_cursorIndexOfVdownload2));
        _item.setVstream(_cursor.getString(_cursorIndexOfVstream));
        _result.add(_item);
      }
      // Returns the matching rows in the order SQLite produced them, since the query has no ORDER
      // BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MoviesRoom> getMultipleGenres(final String genres1, final String genres2) {
    // Placeholder 1 receives genres1 and placeholder 2 receives genres2, in the order the
    // parameters are declared.
    final String _sql = "SELECT * FROM task WHERE moviegenres LIKE ? OR moviegenres LIKE ?";
    // The argument count of 2 must equal the number of question marks in the SQL for the bind
    // indices below to be valid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // If one pattern is null, its LIKE yields NULL, and NULL OR true is true in SQL, so the other
    // pattern alone still selects rows; if both are null, nothing matches.
    if (genres1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genres1);
    }
    // The index is set explicitly for the second argument instead of being incremented, so each
    // placeholder number is fixed in the code.
    _argIndex = 2;
    if (genres2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genres2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t_title");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movieyear");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "moviegenres");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfSdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "sdfilesize");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfGetview = CursorUtil.getColumnIndexOrThrow(_cursor, "viewcount");
      final int _cursorIndexOfDl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl1");
      final int _cursorIndexOfDl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl2");
      final int _cursorIndexOfDl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl3");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl1");
      final int _cursorIndexOfSddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl2");
      final int _cursorIndexOfSddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl3");
      final int _cursorIndexOfFhddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl1");
      final int _cursorIndexOfFhddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl2");
      final int _cursorIndexOfFhddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl3");
      final int _cursorIndexOfStreamsd = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsd");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFhdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddfilesize");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "imdb");
      final int _cursorIndexOfRecommand = CursorUtil.getColumnIndexOrThrow(_cursor, "recommand");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfShowdate = CursorUtil.getColumnIndexOrThrow(_cursor, "showdate");
      final int _cursorIndexOfVdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload");
      final int _cursorIndexOfVdownload2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload2");
      final int _cursorIndexOfVstream = CursorUtil.getColumnIndexOrThrow(_cursor, "vstream");
      // The cursor already holds the union of both matches, so no duplicate filtering is needed
      // here.
      final List<MoviesRoom> _result = new ArrayList<MoviesRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesRoom _item;
        _item = new MoviesRoom();
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setQuality(_cursor.getString(_cursorIndexOfQuality));
        _item.setGenres(_cursor.getString(_cursorIndexOfGenres));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        _item.setCount(_cursor.getString(_cursorIndexOfCount));
        _item.setFilesize(_cursor.getString(_cursorIndexOfFilesize));
        _item.setSdfilesize(_cursor.getString(_cursorIndexOfSdfilesize));
        _item.setStream(_cursor.getString(_cursorIndexOfStream));
        _item.setGetview(_cursor.getString(_cursorIndexOfGetview));
        _item.setDl1(_cursor.getString(_cursorIndexOfDl1));
        _item.setDl2(_cursor.getString(_cursorIndexOfDl2));
        _item.setDl3(_cursor.getString(_cursorIndexOfDl3));
        _item.setTrailer(_cursor.getString(_cursorIndexOfTrailer));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSddl1(_cursor.getString(_cursorIndexOfSddl1));
        _item.setSddl2(_cursor.getString(_cursorIndexOfSddl2));
        _item.setSddl3(_cursor.getString(_cursorIndexOfSddl3));
        _item.setFhddl1(_cursor.getString(_cursorIndexOfFhddl1));
        _item.setFhddl2(_cursor.getString(_cursorIndexOfFhddl2));
        _item.setFhddl3(_cursor.getString(_cursorIndexOfFhddl3));
        _item.setStreamsd(_cursor.getString(_cursorIndexOfStreamsd));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setFhdfilesize(_cursor.getString(_cursorIndexOfFhdfilesize));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setImdb(_cursor.getString(_cursorIndexOfImdb));
        _item.setRecommand(_cursor.getString(_cursorIndexOfRecommand));
        _item.setActor(_cursor.getString(_cursorIndexOfActor));
        _item.setShowdate(_cursor.getString(_cursorIndexOfShowdate));
        _item.setVdownload(_cursor.getString(_cursorIndexOfVdownload));
        _item.setVdownload2(_cursor.getString(_cursorIndexOfVdownload2));
        _item.setVstream(_cursor.getString(_cursorIndexOfVstream));
        _result.add(_item);
      }
      // The list holds rows matching either pattern, with no guaranteed order between the two
      // groups.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MoviesRoom> getJapan(final String japan, final String korea, final String thai) {
    // Placeholders 1, 2 and 3 take the first, second and third parameters in that order.
    final String _sql = "SELECT * FROM task WHERE language LIKE ? OR language LIKE ? OR language LIKE ?";
    // The pooled query is sized for three arguments, matching the three question marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument makes only its own LIKE term NULL; rows matching either of the other
    // patterns are still returned, and all three null gives an empty list.
    if (japan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, japan);
    }
    // Second placeholder, bound to the second parameter; the explicit index keeps the binding
    // order tied to the SQL.
    _argIndex = 2;
    if (korea == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, korea);
    }
    // Third and last placeholder; adding a fourth pattern would require changing the SQL, the
    // acquire count and this binding together.
    _argIndex = 3;
    if (thai == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thai);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t_title");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movieyear");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "moviegenres");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfSdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "sdfilesize");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfGetview = CursorUtil.getColumnIndexOrThrow(_cursor, "viewcount");
      final int _cursorIndexOfDl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl1");
      final int _cursorIndexOfDl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl2");
      final int _cursorIndexOfDl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl3");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl1");
      final int _cursorIndexOfSddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl2");
      final int _cursorIndexOfSddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl3");
      final int _cursorIndexOfFhddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl1");
      final int _cursorIndexOfFhddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl2");
      final int _cursorIndexOfFhddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl3");
      final int _cursorIndexOfStreamsd = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsd");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFhdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddfilesize");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "imdb");
      final int _cursorIndexOfRecommand = CursorUtil.getColumnIndexOrThrow(_cursor, "recommand");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfShowdate = CursorUtil.getColumnIndexOrThrow(_cursor, "showdate");
      final int _cursorIndexOfVdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload");
      final int _cursorIndexOfVdownload2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload2");
      final int _cursorIndexOfVstream = CursorUtil.getColumnIndexOrThrow(_cursor, "vstream");
      // Presized to the number of rows matching any of the three patterns.
      final List<MoviesRoom> _result = new ArrayList<MoviesRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesRoom _item;
        _item = new MoviesRoom();
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setQuality(_cursor.getString(_cursorIndexOfQuality));
        _item.setGenres(_cursor.getString(_cursorIndexOfGenres));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        _item.setCount(_cursor.getString(_cursorIndexOfCount));
        _item.setFilesize(_cursor.getString(_cursorIndexOfFilesize));
        _item.setSdfilesize(_cursor.getString(_cursorIndexOfSdfilesize));
        _item.setStream(_cursor.getString(_cursorIndexOfStream));
        _item.setGetview(_cursor.getString(_cursorIndexOfGetview));
        _item.setDl1(_cursor.getString(_cursorIndexOfDl1));
        _item.setDl2(_cursor.getString(_cursorIndexOfDl2));
        _item.setDl3(_cursor.getString(_cursorIndexOfDl3));
        _item.setTrailer(_cursor.getString(_cursorIndexOfTrailer));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSddl1(_cursor.getString(_cursorIndexOfSddl1));
        _item.setSddl2(_cursor.getString(_cursorIndexOfSddl2));
        _item.setSddl3(_cursor.getString(_cursorIndexOfSddl3));
        _item.setFhddl1(_cursor.getString(_cursorIndexOfFhddl1));
        _item.setFhddl2(_cursor.getString(_cursorIndexOfFhddl2));
        _item.setFhddl3(_cursor.getString(_cursorIndexOfFhddl3));
        _item.setStreamsd(_cursor.getString(_cursorIndexOfStreamsd));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setFhdfilesize(_cursor.getString(_cursorIndexOfFhdfilesize));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setImdb(_cursor.getString(_cursorIndexOfImdb));
        _item.setRecommand(_cursor.getString(_cursorIndexOfRecommand));
        _item.setActor(_cursor.getString(_cursorIndexOfActor));
        _item.setShowdate(_cursor.getString(_cursorIndexOfShowdate));
        _item.setVdownload(_cursor.getString(_cursorIndexOfVdownload));
        _item.setVdownload2(_cursor.getString(_cursorIndexOfVdownload2));
        _item.setVstream(_cursor.getString(_cursorIndexOfVstream));
        _result.add(_item);
      }
      // Returns every row matched by at least one pattern, each as a separate MoviesRoom.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MoviesRoom> getLanguage(final String language) {
    // No wildcards are added here, so a pattern without % or _ must equal the whole language
    // string, apart from ASCII case.
    final String _sql = "SELECT * FROM task WHERE language LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language gives a NULL LIKE result for every row, so the returned list is empty.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup as in the other readers; a missing column throws here before any row is
      // read.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t_title");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movieyear");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "moviegenres");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfSdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "sdfilesize");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfGetview = CursorUtil.getColumnIndexOrThrow(_cursor, "viewcount");
      final int _cursorIndexOfDl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl1");
      final int _cursorIndexOfDl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl2");
      final int _cursorIndexOfDl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl3");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl1");
      final int _cursorIndexOfSddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl2");
      final int _cursorIndexOfSddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sddl3");
      final int _cursorIndexOfFhddl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl1");
      final int _cursorIndexOfFhddl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl2");
      final int _cursorIndexOfFhddl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddl3");
      final int _cursorIndexOfStreamsd = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsd");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFhdfilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "fhddfilesize");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "imdb");
      final int _cursorIndexOfRecommand = CursorUtil.getColumnIndexOrThrow(_cursor, "recommand");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfShowdate = CursorUtil.getColumnIndexOrThrow(_cursor, "showdate");
      final int _cursorIndexOfVdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload");
      final int _cursorIndexOfVdownload2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vdownload2");
      final int _cursorIndexOfVstream = CursorUtil.getColumnIndexOrThrow(_cursor, "vstream");
      // The list size equals the number of rows whose language matched.
      final List<MoviesRoom> _result = new ArrayList<MoviesRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesRoom _item;
        _item = new MoviesRoom();
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setQuality(_cursor.getString(_cursorIndexOfQuality));
        _item.setGenres(_cursor.getString(_cursorIndexOfGenres));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        _item.setCount(_cursor.getString(_cursorIndexOfCount));
        _item.setFilesize(_cursor.getString(_cursorIndexOfFilesize));
        _item.setSdfilesize(_cursor.getString(_cursorIndexOfSdfilesize));
        _item.setStream(_cursor.getString(_cursorIndexOfStream));
        _item.setGetview(_cursor.getString(_cursorIndexOfGetview));
        _item.setDl1(_cursor.getString(_cursorIndexOfDl1));
        _item.setDl2(_cursor.getString(_cursorIndexOfDl2));
        _item.setDl3(_cursor.getString(_cursorIndexOfDl3));
        _item.setTrailer(_cursor.getString(_cursorIndexOfTrailer));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSddl1(_cursor.getString(_cursorIndexOfSddl1));
        _item.setSddl2(_cursor.getString(_cursorIndexOfSddl2));
        _item.setSddl3(_cursor.getString(_cursorIndexOfSddl3));
        _item.setFhddl1(_cursor.getString(_cursorIndexOfFhddl1));
        _item.setFhddl2(_cursor.getString(_cursorIndexOfFhddl2));
        _item.setFhddl3(_cursor.getString(_cursorIndexOfFhddl3));
        _item.setStreamsd(_cursor.getString(_cursorIndexOfStreamsd));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setFhdfilesize(_cursor.getString(_cursorIndexOfFhdfilesize));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setImdb(_cursor.getString(_cursorIndexOfImdb));
        _item.setRecommand(_cursor.getString(_cursorIndexOfRecommand));
        _item.setActor(_cursor.getString(_cursorIndexOfActor));
        _item.setShowdate(_cursor.getString(_cursorIndexOfShowdate));
        _item.setVdownload(_cursor.getString(_cursorIndexOfVdownload));
        _item.setVdownload2(_cursor.getString(_cursorIndexOfVdownload2));
        _item.setVstream(_cursor.getString(_cursorIndexOfVstream));
        _result.add(_item);
      }
      // The result may be empty but is never null, as in every reader here.
      return _result;
    } finally {
      // Closing the cursor first frees its rows before the query object goes back to the pool.
      _cursor.close();
      // Releasing in finally returns the query to the pool even when a column lookup or row read
      // throws.
      _statement.release();
    }
  }
}
