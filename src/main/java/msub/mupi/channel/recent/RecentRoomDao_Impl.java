/*
 * Stores and reads rows of the recentmovies table as RecentRoom objects through a Room database.
 * The constructor builds one insertion adapter and three reusable write statements, all tied to
 * the same database. Each write method acquires its statement, binds its parameters, runs it
 * inside a transaction, and releases it in a finally block. The three read methods instead take a
 * pooled RoomSQLiteQuery, resolve the index of each of the 35 columns by name, and copy rows into
 * new RecentRoom objects through their setters. Reads return either a list of every row, or the
 * first row matching a title or an id, with null when nothing matches.
 */
package msub.mupi.channel.recent;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentRoomDao_Impl implements RecentRoomDao {
  // The database that every statement and query here runs against. It also owns the transactions
  // that each write method opens and ends, so all statements must be built from this same
  // instance.
  private final RoomDatabase __db;

  // Holds the INSERT statement for one RecentRoom and binds its fields in column order. Only
  // insert uses it; it acquires and releases its own statement on each call.
  private final EntityInsertionAdapter<RecentRoom> __insertionAdapterOfRecentRoom;

  // Reusable statement that empties the table. It is shared, so only one caller holds the compiled
  // form at a time between acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that rewrites the stream column for rows matching a title. Its two
  // placeholders are stream first, then title.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStream;

  // Reusable statement that removes rows by exact title. It has one placeholder for the title.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTitle;

  // Only builds the statement holders; no SQL runs here. Each holder compiles its statement the
  // first time it is acquired, so a syntax error in any query string shows up at first use, not at
  // construction.
  public RecentRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentRoom = new EntityInsertionAdapter<RecentRoom>(__db) {
      @Override
      public String createQuery() {
        // The 35 columns are listed in the same order as the placeholder numbers bound below, so
        // adding or moving a column means renumbering every later bind. OR ABORT makes a
        // constraint conflict throw instead of replacing the row. nullif(?, 0) turns a bound 0
        // into NULL, so the first value reaches the mid column as NULL when it is 0 and unchanged
        // otherwise.
        return "INSERT OR ABORT INTO `recentmovies` (`mid`,`t_title`,`image`,`movieyear`,`quality`,`moviegenres`,`language`,`review`,`downloadcount`,`filesize`,`sdfilesize`,`stream`,`viewcount`,`dl1`,`dl2`,`dl3`,`trailer`,`date`,`sddl1`,`sddl2`,`sddl3`,`fhddl1`,`fhddl2`,`fhddl3`,`streamsd`,`cover`,`fhddfilesize`,`id`,`imdb`,`recommand`,`actor`,`showdate`,`vdownload`,`vdownload2`,`vstream`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentRoom value) {
        // mid is a primitive int, so it needs no null check and is always bound as a number.
        // Through the nullif in the SQL, mid 12 is stored as 12, while mid 0 is stored as NULL.
        stmt.bindLong(1, value.getMid());
        // Every other field is a String. A null field is bound as SQL NULL and any other value as
        // text, and this pattern repeats for placeholders 2 through 35. Title goes to placeholder
        // 2, which is the t_title column.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Getter names do not always match column names. The photo field lands in the image
        // column, year in movieyear, and genres in moviegenres.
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
        // The count field is stored in the downloadcount column as text, not as a number.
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
        // The getview field is stored in the viewcount column.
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
        // The fhdfilesize field goes to the column spelled fhddfilesize, with a double d. The read
        // methods map it back through that same spelling.
        if (value.getFhdfilesize() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFhdfilesize());
        }
        // id is a text column separate from mid; it is the column getID searches. It is bound at
        // placeholder 28, matching its position in the column list.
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
        // Placeholder 35 is the last one and matches vstream, the final column in the INSERT. The
        // count of binds must equal the count of question marks, or the statement fails at
        // execution.
        if (value.getVstream() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVstream());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in recentmovies is removed in one statement.
        final String _query = "DELETE FROM recentmovies";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStream = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by exact title. If several rows share a title, all of them get the new stream
        // value.
        final String _query = "UPDATE recentmovies SET stream=? WHERE t_title =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact title match. Duplicate titles are all removed together, and a title that is not
        // present removes nothing without any error.
        final String _query = "DELETE FROM recentmovies WHERE t_title = ?";
        return _query;
      }
    };
  }

  // Adds one row inside its own transaction. If a constraint conflict aborts the insert, the
  // exception propagates to the caller and nothing is committed.
  @Override
  public void insert(RecentRoom recentRoom) {
    // Checked before any work, so a call made from inside a suspending transaction fails at once,
    // before a statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the item through bind above, executes,
      // and releases it. If this throws, the success flag on the next line is skipped.
      __insertionAdapterOfRecentRoom.insert(recentRoom);
      // Setting success before endTransaction is what makes the change commit. Without it,
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction never stays open on this thread.
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction. Calling it on an already empty table is harmless.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts. acquire hands back the cached compiled statement
    // when no one else holds it, and otherwise compiles a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not used, so callers cannot tell whether anything
      // was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement goes back for
      // reuse even when execution throws. Skipping this would make later calls compile a new
      // statement every time.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The argument order is stream first, then title, which matches the SET and WHERE placeholders.
  // For example, updateStream("s1", "Movie A") sets stream to s1 on each row titled Movie A, and
  // swapping the arguments would search for a title of s1.
  @Override
  public void updateStream(String stream, String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStream.acquire();
    // A null stream writes SQL NULL into the column, clearing any stream stored for the matched
    // rows.
    if (stream == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, stream);
    }
    // A null title binds NULL, and t_title = NULL is never true in SQL. The update therefore
    // changes no rows, including rows whose title is NULL.
    if (title == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, title);
    }
    // Binding is finished before the transaction opens, so only the execution itself runs inside
    // it.
    __db.beginTransaction();
    try {
      // The number of updated rows is discarded. An update that matches nothing looks the same to
      // the caller as one that succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps it reusable by the next updateStream call, even
      // after a failed execution.
      __preparedStmtOfUpdateStream.release(_stmt);
    }
  }

  // Removes every row whose title equals the argument, committing only if the delete runs without
  // throwing.
  @Override
  public void deleteByTitle(String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTitle.acquire();
    // As with updateStream, a null title matches no row, so nothing is deleted.
    if (title == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, title);
    }
    __db.beginTransaction();
    try {
      // Rows already gone are not an error; the delete simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTitle.release(_stmt);
    }
  }

  // Reads the whole table into memory. Each row becomes a new RecentRoom filled through its
  // setters.
  @Override
  public List<RecentRoom> getAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns. Callers should not rely
    // on it reflecting insertion order.
    final String _sql = "SELECT * FROM recentmovies";
    // The second argument is the number of bind arguments, which is zero here. The query object
    // comes from a shared pool and must be released in finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Performed before the query runs, so a blocking read attempted inside a suspending
    // transaction fails before a cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments are false and null: the cursor is not copied first, and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The try ensures the cursor is closed and the query released, even if a column lookup or a
    // setter throws.
    try {
      // Column indexes are resolved once per query rather than once per row. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent from the result, for instance when
      // the table lacks vstream.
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
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<RecentRoom> _result = new ArrayList<RecentRoom>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final RecentRoom _item;
        _item = new RecentRoom();
        final int _tmpMid;
        // mid is read with getInt. A NULL mid comes back as 0, which the insert path would in turn
        // store as NULL again.
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final String _tmpTitle;
        // getString returns null for a NULL column. A field saved as null therefore reads back as
        // null, not as an empty string.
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
      // The list is returned only after the finally block has closed the cursor. Since every value
      // has already been copied out, the list does not depend on the cursor.
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. Every path, including
      // exceptions, goes through both steps.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose t_title equals the argument, or null when none matches.
  @Override
  public RecentRoom getTitle(String title) {
    final String _sql = "SELECT * FROM recentmovies WHERE t_title =?";
    // Declares one bind argument for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null title binds NULL, and = NULL matches nothing. This case therefore always ends with a
    // null result.
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs after binding; its cursor is closed in finally once the row has been copied.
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
      final RecentRoom _result;
      // moveToFirst is false when no row matched, which leads to the null result. When several
      // rows share a title, only the first one is read, and without ORDER BY which one that is can
      // vary.
      if (_cursor.moveToFirst()) {
        _result = new RecentRoom();
        final int _tmpMid;
        // The same column-to-setter mapping as getAll, applied to a single row.
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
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
        // No match returns null rather than throwing, so callers must check for it.
        _result = null;
      }
      // Returned after finally has closed the cursor and released the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by the text id column, not by the numeric mid. It returns the first match or
  // null.
  @Override
  public RecentRoom getID(String id) {
    final String _sql = "SELECT * FROM recentmovies WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id matches nothing, for the same SQL reason as a null title, so the method returns
    // null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs with the bound id. The cursor holds every matching row, but only the first one is used.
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
      final RecentRoom _result;
      // Several rows can share an id unless the schema forbids it. Only the first row returned is
      // copied.
      if (_cursor.moveToFirst()) {
        _result = new RecentRoom();
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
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
        // An id that is absent yields null here; no exception is thrown.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query returns the pooled statement for reuse by
      // later reads.
      _cursor.close();
      _statement.release();
    }
  }
}
