/*
 * Keeps a `fav` table in a Room database in step with FavRoom objects. insert writes every
 * property of one object as a row, and the two delete methods clear either the whole table or the
 * rows with a given `t_title`. The three read methods run a SELECT, look up each column's position
 * by name, and copy each row into a new FavRoom through its setters: getAll returns a list, while
 * getTitle and getID return the first match or null. All methods share one RoomDatabase and three
 * reusable statement objects that the constructor builds, so a DAO is usable as soon as it is
 * constructed. Each write runs in its own transaction, which is rolled back if the statement
 * throws, and each read closes its cursor and releases its query in a finally block.
 */
package msub.mupi.channel.Fav;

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
 * Each public method maps one FavRoomDao call to one SQL statement on `fav` and runs it
 * synchronously on the calling thread. Nothing is cached between calls, so every read reflects the
 * table as it stands at the moment of the call.
 */
@SuppressWarnings("unchecked")
public final class FavRoomDao_Impl implements FavRoomDao {
  /**
   * The database that every statement and query below runs against. It supplies the transactions
   * that the write methods open and close, and the cursors that the read methods consume.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. It owns both the INSERT text and the mapping from
   * FavRoom getters to its 35 placeholders, so a column added to the table needs matching changes
   * here and in all three read methods.
   */
  private final EntityInsertionAdapter<FavRoom> __insertionAdapterOfFavRoom;

  /**
   * Reusable statement that empties the table. deleteAll acquires it before each run and releases
   * it afterwards, so repeated calls can share one compiled statement instead of compiling the SQL
   * again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Same acquire-and-release pattern as the delete-all statement, but with one placeholder for the
   * title, which deleteByTitle binds before each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTitle;

  /**
   * Takes the database that all later calls use. Building the three statement objects runs no SQL;
   * their SQL text is only compiled when a method first acquires or uses them.
   */
  public FavRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the query text below with the bind method, which fills that
    // query from one FavRoom each time insert runs.
    this.__insertionAdapterOfFavRoom = new EntityInsertionAdapter<FavRoom>(__db) {
      @Override
      public String createQuery() {
        // The mid is wrapped in nullif(?, 0), so a mid of 0 is written as SQL NULL rather than the
        // number 0. OR REPLACE means a row that clashes with an existing row on a unique or
        // primary key is deleted and replaced by this one, so an insert whose mid matches an existing
        // row replaces that row; a FavRoom with mid 0 always gets a new row.
        return "INSERT OR REPLACE INTO `fav` (`mid`,`t_title`,`image`,`movieyear`,`quality`,`moviegenres`,`language`,`review`,`downloadcount`,`filesize`,`sdfilesize`,`stream`,`viewcount`,`dl1`,`dl2`,`dl3`,`trailer`,`date`,`sddl1`,`sddl2`,`sddl3`,`fhddl1`,`fhddl2`,`fhddl3`,`streamsd`,`cover`,`fhddfilesize`,`id`,`imdb`,`recommand`,`actor`,`showdate`,`vdownload`,`vdownload2`,`vstream`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the INSERT placeholders in the same order as its column list, from index 1 for `mid`
      // to index 35 for `vstream`. A getter bound to the wrong index would put its value into a
      // neighbouring column without any error, because indexes 2 to 35 all take strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, FavRoom value) {
        // Unlike every other property, the mid is bound with no null check and as a number through
        // bindLong. The read methods read it back with getInt.
        stmt.bindLong(1, value.getMid());
        // Every remaining property follows one rule: a null getter result is stored as SQL NULL,
        // and any other value is bound as a string. A missing value therefore stays NULL in the
        // table instead of being turned into text.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // getPhoto() fills the `image` column; the reads pair `image` back with setPhoto, so the
        // getter and column names differ by design of this mapping.
        if (value.getPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoto());
        }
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
        if (value.getGenres() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGenres());
        }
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
        // getCount() goes into `downloadcount`, not into a column named count. The read methods
        // pass that same column back through setCount.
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
        // getGetview() is stored in `viewcount` at index 13. The reads map `viewcount` back
        // through setGetview, so renaming either side means changing both the bind and all three
        // reads.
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
        // getFhdfilesize() is bound to `fhddfilesize`, whose spelling differs from the getter. The
        // reads look the column up by that same spelling, so the two must stay identical.
        if (value.getFhdfilesize() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFhdfilesize());
        }
        // The `id` column at index 28 holds a string and is separate from `mid`. getID looks rows
        // up by this column, not by mid.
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
        if (value.getVstream() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVstream());
        }
      }
    };
    // A single statement that empties `fav` with no WHERE clause, so every row goes regardless of
    // its mid, id or title.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fav";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on exact `t_title` equality, so every row carrying that title is removed, not
        // just the first. A title that differs only in case does not match under SQLite's default
        // comparison.
        final String _query = "DELETE FROM fav WHERE t_title = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavRoom favRoom) {
    // Room rejects this blocking call when it is made inside one of its suspending transactions.
    // The check runs before anything is opened or written.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back, so a failed insert leaves the table as it
    // was.
    __db.beginTransaction();
    try {
      // The adapter acquires its INSERT statement, fills it through bind above and executes it.
      __insertionAdapterOfFavRoom.insert(favRoom);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that it runs on success and failure alike. Without it,
      // the database would remain inside the open transaction after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. The finally block gives it back
    // on every path, so the next deleteAll can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but that count is discarded here.
      // An already empty table is not an error and simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement only once its work is finished,
      // whether committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByTitle(final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTitle.acquire();
    // SQL placeholders are numbered from 1, so the single title placeholder is index 1.
    int _argIndex = 1;
    // A null title binds SQL NULL. Because `t_title = NULL` is never true in SQL, a null title
    // deletes nothing rather than deleting the rows whose title is NULL.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    // The parameter is bound before the transaction starts, so only the delete itself runs inside
    // it and is rolled back if it throws.
    __db.beginTransaction();
    try {
      // Removes all matching rows in one statement. The row count is dropped, so the caller cannot
      // tell whether the title existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTitle.release(_stmt);
    }
  }

  @Override
  public List<FavRoom> getAll() {
    final String _sql = "SELECT * FROM fav";
    // The 0 is the number of bind arguments, since this query has no placeholder. The query object
    // comes from Room's shared pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy held in memory, and null means no
    // cancellation signal. The cursor must therefore stay open until the loop below has read every
    // row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the column order that
      // SELECT * returns does not matter. If any of the 35 names is missing from the table,
      // getColumnIndexOrThrow throws before any row is read.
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
      // The list is sized to the cursor's row count so that it never has to grow. An empty table
      // gives an empty list, never null.
      final List<FavRoom> _result = new ArrayList<FavRoom>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends when it returns false. For example, three rows give three FavRoom objects, in an
      // order left to SQLite because the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final FavRoom _item;
        // A fresh object is made for each row, so no row overwrites another's values in the
        // returned list.
        _item = new FavRoom();
        // mid is the only value read as a number. Every other column is read with getString and
        // handed to its setter unchanged.
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpGenres;
        _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
        _item.setGenres(_tmpGenres);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        _item.setFilesize(_tmpFilesize);
        final String _tmpSdfilesize;
        _tmpSdfilesize = _cursor.getString(_cursorIndexOfSdfilesize);
        _item.setSdfilesize(_tmpSdfilesize);
        final String _tmpStream;
        _tmpStream = _cursor.getString(_cursorIndexOfStream);
        _item.setStream(_tmpStream);
        final String _tmpGetview;
        _tmpGetview = _cursor.getString(_cursorIndexOfGetview);
        _item.setGetview(_tmpGetview);
        final String _tmpDl1;
        _tmpDl1 = _cursor.getString(_cursorIndexOfDl1);
        _item.setDl1(_tmpDl1);
        final String _tmpDl2;
        _tmpDl2 = _cursor.getString(_cursorIndexOfDl2);
        _item.setDl2(_tmpDl2);
        final String _tmpDl3;
        _tmpDl3 = _cursor.getString(_cursorIndexOfDl3);
        _item.setDl3(_tmpDl3);
        final String _tmpTrailer;
        _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
        _item.setTrailer(_tmpTrailer);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpSddl1;
        _tmpSddl1 = _cursor.getString(_cursorIndexOfSddl1);
        _item.setSddl1(_tmpSddl1);
        final String _tmpSddl2;
        _tmpSddl2 = _cursor.getString(_cursorIndexOfSddl2);
        _item.setSddl2(_tmpSddl2);
        final String _tmpSddl3;
        _tmpSddl3 = _cursor.getString(_cursorIndexOfSddl3);
        _item.setSddl3(_tmpSddl3);
        final String _tmpFhddl1;
        _tmpFhddl1 = _cursor.getString(_cursorIndexOfFhddl1);
        _item.setFhddl1(_tmpFhddl1);
        final String _tmpFhddl2;
        _tmpFhddl2 = _cursor.getString(_cursorIndexOfFhddl2);
        _item.setFhddl2(_tmpFhddl2);
        final String _tmpFhddl3;
        _tmpFhddl3 = _cursor.getString(_cursorIndexOfFhddl3);
        _item.setFhddl3(_tmpFhddl3);
        final String _tmpStreamsd;
        _tmpStreamsd = _cursor.getString(_cursorIndexOfStreamsd);
        _item.setStreamsd(_tmpStreamsd);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpFhdfilesize;
        _tmpFhdfilesize = _cursor.getString(_cursorIndexOfFhdfilesize);
        _item.setFhdfilesize(_tmpFhdfilesize);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImdb;
        _tmpImdb = _cursor.getString(_cursorIndexOfImdb);
        _item.setImdb(_tmpImdb);
        final String _tmpRecommand;
        _tmpRecommand = _cursor.getString(_cursorIndexOfRecommand);
        _item.setRecommand(_tmpRecommand);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _item.setActor(_tmpActor);
        final String _tmpShowdate;
        _tmpShowdate = _cursor.getString(_cursorIndexOfShowdate);
        _item.setShowdate(_tmpShowdate);
        final String _tmpVdownload;
        _tmpVdownload = _cursor.getString(_cursorIndexOfVdownload);
        _item.setVdownload(_tmpVdownload);
        final String _tmpVdownload2;
        _tmpVdownload2 = _cursor.getString(_cursorIndexOfVdownload2);
        _item.setVdownload2(_tmpVdownload2);
        final String _tmpVstream;
        _tmpVstream = _cursor.getString(_cursorIndexOfVstream);
        _item.setVstream(_tmpVstream);
        _result.add(_item);
      }
      // Returning inside try still runs the finally block, so the cursor is closed only after the
      // whole list has been built.
      return _result;
    } finally {
      _cursor.close();
      // Release puts the query back into Room's shared pool, so neither it nor the closed cursor
      // may be used after this point.
      _statement.release();
    }
  }

  @Override
  public FavRoom getTitle(final String title) {
    // Uses the same column mapping as getAll, but filters on one title. That is why acquire below
    // is told to expect exactly 1 argument, matching the single placeholder.
    final String _sql = "SELECT * FROM fav WHERE t_title =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL. Because `t_title = NULL` matches no row in SQL, the method then
    // returns null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is consumed directly, as in getAll, and is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If any of the 35 column names is missing, this lookup throws before the first row is
      // checked, even when no row matches the title.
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
      final FavRoom _result;
      // Only the first row is read. If several rows share the title, the rest are ignored, and
      // which one comes first is up to SQLite since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new FavRoom();
        // Each column is copied into the same setter that getAll uses, so an object from this
        // method matches the corresponding element of getAll field for field.
        _result.setMid(_cursor.getInt(_cursorIndexOfMid));
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _result.setPhoto(_tmpPhoto);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final String _tmpGenres;
        _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
        _result.setGenres(_tmpGenres);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _result.setReview(_tmpReview);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        _result.setFilesize(_tmpFilesize);
        final String _tmpSdfilesize;
        _tmpSdfilesize = _cursor.getString(_cursorIndexOfSdfilesize);
        _result.setSdfilesize(_tmpSdfilesize);
        final String _tmpStream;
        _tmpStream = _cursor.getString(_cursorIndexOfStream);
        _result.setStream(_tmpStream);
        final String _tmpGetview;
        _tmpGetview = _cursor.getString(_cursorIndexOfGetview);
        _result.setGetview(_tmpGetview);
        final String _tmpDl1;
        _tmpDl1 = _cursor.getString(_cursorIndexOfDl1);
        _result.setDl1(_tmpDl1);
        final String _tmpDl2;
        _tmpDl2 = _cursor.getString(_cursorIndexOfDl2);
        _result.setDl2(_tmpDl2);
        final String _tmpDl3;
        _tmpDl3 = _cursor.getString(_cursorIndexOfDl3);
        _result.setDl3(_tmpDl3);
        final String _tmpTrailer;
        _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
        _result.setTrailer(_tmpTrailer);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpSddl1;
        _tmpSddl1 = _cursor.getString(_cursorIndexOfSddl1);
        _result.setSddl1(_tmpSddl1);
        final String _tmpSddl2;
        _tmpSddl2 = _cursor.getString(_cursorIndexOfSddl2);
        _result.setSddl2(_tmpSddl2);
        final String _tmpSddl3;
        _tmpSddl3 = _cursor.getString(_cursorIndexOfSddl3);
        _result.setSddl3(_tmpSddl3);
        final String _tmpFhddl1;
        _tmpFhddl1 = _cursor.getString(_cursorIndexOfFhddl1);
        _result.setFhddl1(_tmpFhddl1);
        final String _tmpFhddl2;
        _tmpFhddl2 = _cursor.getString(_cursorIndexOfFhddl2);
        _result.setFhddl2(_tmpFhddl2);
        final String _tmpFhddl3;
        _tmpFhddl3 = _cursor.getString(_cursorIndexOfFhddl3);
        _result.setFhddl3(_tmpFhddl3);
        final String _tmpStreamsd;
        _tmpStreamsd = _cursor.getString(_cursorIndexOfStreamsd);
        _result.setStreamsd(_tmpStreamsd);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpFhdfilesize;
        _tmpFhdfilesize = _cursor.getString(_cursorIndexOfFhdfilesize);
        _result.setFhdfilesize(_tmpFhdfilesize);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImdb;
        _tmpImdb = _cursor.getString(_cursorIndexOfImdb);
        _result.setImdb(_tmpImdb);
        final String _tmpRecommand;
        _tmpRecommand = _cursor.getString(_cursorIndexOfRecommand);
        _result.setRecommand(_tmpRecommand);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _result.setActor(_tmpActor);
        final String _tmpShowdate;
        _tmpShowdate = _cursor.getString(_cursorIndexOfShowdate);
        _result.setShowdate(_tmpShowdate);
        final String _tmpVdownload;
        _tmpVdownload = _cursor.getString(_cursorIndexOfVdownload);
        _result.setVdownload(_tmpVdownload);
        final String _tmpVdownload2;
        _tmpVdownload2 = _cursor.getString(_cursorIndexOfVdownload2);
        _result.setVdownload2(_tmpVdownload2);
        final String _tmpVstream;
        _tmpVstream = _cursor.getString(_cursorIndexOfVstream);
        _result.setVstream(_tmpVstream);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result.
        // For example, on an empty table this method always returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavRoom getID(final String id) {
    // Looks rows up by the string `id` column, which insert fills from getId(), and not by the
    // numeric `mid`.
    final String _sql = "SELECT * FROM fav WHERE id =?";
    // One bind argument, matching the single placeholder for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because `id = NULL` matches no row in SQL, a null id always leads to a
    // null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // As in the other reads, the cursor is used directly and is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These are the same 35 name lookups as in getAll and getTitle. A column added to the table
      // has to be added in all three reads and in bind, or the new value is silently lost on the
      // way back.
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
      final FavRoom _result;
      // Only the first matching row is turned into an object. Rows with a duplicate id beyond the
      // first are ignored, in an order that SQLite chooses.
      if(_cursor.moveToFirst()) {
        _result = new FavRoom();
        // mid is again read with getInt, and every other column is read with getString and passed
        // straight to its setter.
        _result.setMid(_cursor.getInt(_cursorIndexOfMid));
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _result.setPhoto(_tmpPhoto);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final String _tmpGenres;
        _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
        _result.setGenres(_tmpGenres);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _result.setReview(_tmpReview);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpFilesize;
        _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
        _result.setFilesize(_tmpFilesize);
        final String _tmpSdfilesize;
        _tmpSdfilesize = _cursor.getString(_cursorIndexOfSdfilesize);
        _result.setSdfilesize(_tmpSdfilesize);
        final String _tmpStream;
        _tmpStream = _cursor.getString(_cursorIndexOfStream);
        _result.setStream(_tmpStream);
        final String _tmpGetview;
        _tmpGetview = _cursor.getString(_cursorIndexOfGetview);
        _result.setGetview(_tmpGetview);
        final String _tmpDl1;
        _tmpDl1 = _cursor.getString(_cursorIndexOfDl1);
        _result.setDl1(_tmpDl1);
        final String _tmpDl2;
        _tmpDl2 = _cursor.getString(_cursorIndexOfDl2);
        _result.setDl2(_tmpDl2);
        final String _tmpDl3;
        _tmpDl3 = _cursor.getString(_cursorIndexOfDl3);
        _result.setDl3(_tmpDl3);
        final String _tmpTrailer;
        _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
        _result.setTrailer(_tmpTrailer);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpSddl1;
        _tmpSddl1 = _cursor.getString(_cursorIndexOfSddl1);
        _result.setSddl1(_tmpSddl1);
        final String _tmpSddl2;
        _tmpSddl2 = _cursor.getString(_cursorIndexOfSddl2);
        _result.setSddl2(_tmpSddl2);
        final String _tmpSddl3;
        _tmpSddl3 = _cursor.getString(_cursorIndexOfSddl3);
        _result.setSddl3(_tmpSddl3);
        final String _tmpFhddl1;
        _tmpFhddl1 = _cursor.getString(_cursorIndexOfFhddl1);
        _result.setFhddl1(_tmpFhddl1);
        final String _tmpFhddl2;
        _tmpFhddl2 = _cursor.getString(_cursorIndexOfFhddl2);
        _result.setFhddl2(_tmpFhddl2);
        final String _tmpFhddl3;
        _tmpFhddl3 = _cursor.getString(_cursorIndexOfFhddl3);
        _result.setFhddl3(_tmpFhddl3);
        final String _tmpStreamsd;
        _tmpStreamsd = _cursor.getString(_cursorIndexOfStreamsd);
        _result.setStreamsd(_tmpStreamsd);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpFhdfilesize;
        _tmpFhdfilesize = _cursor.getString(_cursorIndexOfFhdfilesize);
        _result.setFhdfilesize(_tmpFhdfilesize);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImdb;
        _tmpImdb = _cursor.getString(_cursorIndexOfImdb);
        _result.setImdb(_tmpImdb);
        final String _tmpRecommand;
        _tmpRecommand = _cursor.getString(_cursorIndexOfRecommand);
        _result.setRecommand(_tmpRecommand);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _result.setActor(_tmpActor);
        final String _tmpShowdate;
        _tmpShowdate = _cursor.getString(_cursorIndexOfShowdate);
        _result.setShowdate(_tmpShowdate);
        final String _tmpVdownload;
        _tmpVdownload = _cursor.getString(_cursorIndexOfVdownload);
        _result.setVdownload(_tmpVdownload);
        final String _tmpVdownload2;
        _tmpVdownload2 = _cursor.getString(_cursorIndexOfVdownload2);
        _result.setVdownload2(_tmpVdownload2);
        final String _tmpVstream;
        _tmpVstream = _cursor.getString(_cursorIndexOfVstream);
        _result.setVstream(_tmpVstream);
      } else {
        // A missing id gives null rather than throwing, just as getTitle does for a missing title.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen in finally, so the pooled query always goes back even if a
      // column lookup fails.
      _cursor.close();
      _statement.release();
    }
  }
}
