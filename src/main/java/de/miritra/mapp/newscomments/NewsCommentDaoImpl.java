/*
 * Persists and reads comments on news items in the news_comments SQLite table through Room,
 * turning NewsComment objects into rows and back. Writes go through insertAll, clear, deleteByIds
 * and removeUuids, and each runs inside a database transaction. Reads are RxJava Observables that
 * re-run their query whenever news_comments changes. UUID and date columns pass through the shared
 * UuidConverter and DateConverter in both directions, so the stored form and the query arguments
 * always agree. Booleans are stored as 1 or 0 and read back as true for any nonzero value.
 */
package de.miritra.mapp.newscomments;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import newscomments.ui.NewsCommentDao;

import converters.DateConverter;

import converters.UuidConverter;

/**
 * Implements NewsCommentDao over a single RoomDatabase, and every field is final and set at
 * construction.
 */
public final class NewsCommentDaoImpl implements NewsCommentDao {
  /**
   * Database handle that every method here uses for transactions, statement compilation and change
   * tracking.
   */
  public final RoomDatabase __db;

  /**
   * Reusable insert helper built in the constructor. insertAll hands it the whole list, so each
   * element is bound and executed with the same compiled statement.
   */
  public final EntityInsertionAdapter<NewsComment> __insertionAdapterOfNewsComment;

  /**
   * Converts UUIDs to the text stored in id, newsId and replyOn and back again. One instance
   * serves binding, query arguments and cursor reads, so stored values and query parameters share
   * one format.
   */
  public final UuidConverter __uuidConverter = new UuidConverter();

  /**
   * Converts createdAt between Date and the Long kept in the column. The bind path writes NULL
   * whenever the converter returns null.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * Pooled DELETE statement for clear. Each call acquires and releases it instead of compiling new
   * SQL.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Both helpers are tied to the given database and compile their SQL on first use, not here.
   */
  public NewsCommentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsComment = new EntityInsertionAdapter<NewsComment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a primary or unique key
        // overwrites it instead of failing. The column order here fixes the bind indexes 1 to 10
        // used in bind below.
        return "INSERT OR REPLACE INTO `news_comments` (`id`,`text`,`prohibitedContent`,`createdAt`,`newsId`,`replyOn`,`replyUsername`,`creatorName`,`creatorAvatar`,`isOwner`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NewsComment entity) {
        // A null id, or one the converter maps to null, binds SQL NULL into the id column.
        final String _tmp = __uuidConverter.uuidToString(entity.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // text, replyUsername, creatorName and creatorAvatar are bound as-is, with NULL for a Java
        // null.
        if (entity.text == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.text);
        }
        // The flag is stored as 1 for true and 0 for false, which is what the read queries test
        // with prohibitedContent = 0.
        final int _tmp_1 = entity.prohibitedContent ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // createdAt is stored as a Long, and the list queries sort on that number. A null Date
        // leaves the column NULL, and SQLite sorts NULL before any number in ascending order.
        final Long _tmp_2 = __dateConverter.dateToTimestamp(entity.createdAt);
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final String _tmp_3 = __uuidConverter.uuidToString(entity.newsId);
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        // A null replyOn binds NULL, and the read queries treat that as a top-level comment.
        final String _tmp_4 = __uuidConverter.uuidToString(entity.replyOn);
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        if (entity.replyUsername == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.replyUsername);
        }
        if (entity.creatorName == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.creatorName);
        }
        if (entity.creatorAvatar == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.creatorAvatar);
        }
        // isOwner is likewise stored as 1 or 0.
        final int _tmp_5 = entity.isOwner ? 1 : 0;
        statement.bindLong(10, _tmp_5);
      }
    };
    // DELETE statement with fixed text, shared by every clear call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every comment of every news item is removed.
        final String _query = "DELETE FROM news_comments";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<NewsComment> comments) {
    // Throws if the caller is inside a suspending Room transaction, which this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // begin transaction
    __db.assertNotMainThread();
    // All inserts share one transaction, so if any row throws, none of the list is kept.
    __db.beginTransaction();
    try {
      // An empty list executes no statement but still commits an empty transaction.
      __insertionAdapterOfNewsComment.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful, as happens after an exception, rolls the inserts
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the shared statement returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // begin transaction
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The count of removed rows that this returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Observable<List<NewsComment>> observeTopLevelComments(final UUID newsId) {
    // Keeps only comments of the given news item that have no parent and are not flagged, oldest
    // first by the stored timestamp.
    final String _sql = "SELECT * FROM news_comments WHERE newsId = ? AND replyOn IS NULL AND prohibitedContent = 0 ORDER BY createdAt ASC";
    // Pooled query with one argument slot. It stays alive for the whole life of the Observable and
    // is returned in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = __uuidConverter.uuidToString(newsId);
    // A null newsId binds NULL, and newsId = NULL is never true in SQL, so the stream then emits
    // only empty lists.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // RxRoom runs the callable once on subscription and again each time news_comments is
    // invalidated, for example by insertAll, clear or deleteByIds. The false argument means the
    // query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"news_comments"}, new Callable<List<NewsComment>>() {
      @Override
      public List<NewsComment> call() throws Exception {
        // Reuses the statement bound above, so every re-run sees the same newsId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so SELECT * works whatever the column order. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfProhibitedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "prohibitedContent");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfReplyOn = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOn");
          final int _cursorIndexOfReplyUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "replyUsername");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
          final int _cursorIndexOfCreatorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorAvatar");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          // Presized to the row count so the list does not grow while it is filled.
          final List<NewsComment> _result = new ArrayList<NewsComment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsComment _item;
            final String _tmp_1;
            // Each nullable column is checked with isNull first, so SQL NULL becomes a Java null
            // before conversion.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            final UUID _tmpId = __uuidConverter.stringToUuid(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpProhibitedContent;
            final int _tmp_2;
            // Any nonzero stored value reads as true, so the 1 written by bind round-trips.
            _tmp_2 = _cursor.getInt(_cursorIndexOfProhibitedContent);
            _tmpProhibitedContent = _tmp_2 != 0;
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // The same converter that produced the Long in bind turns it back into a Date.
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_3);
            final UUID _tmpNewsId;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNewsId);
            }
            _tmpNewsId = __uuidConverter.stringToUuid(_tmp_4);
            final UUID _tmpReplyOn;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReplyOn)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfReplyOn);
            }
            _tmpReplyOn = __uuidConverter.stringToUuid(_tmp_5);
            final String _tmpReplyUsername;
            if (_cursor.isNull(_cursorIndexOfReplyUsername)) {
              _tmpReplyUsername = null;
            } else {
              _tmpReplyUsername = _cursor.getString(_cursorIndexOfReplyUsername);
            }
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            final String _tmpCreatorAvatar;
            if (_cursor.isNull(_cursorIndexOfCreatorAvatar)) {
              _tmpCreatorAvatar = null;
            } else {
              _tmpCreatorAvatar = _cursor.getString(_cursorIndexOfCreatorAvatar);
            }
            final boolean _tmpIsOwner;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_6 != 0;
            // Arguments follow the table's column order. A mismatch would silently swap fields of
            // the same type, such as replyUsername and creatorName.
            _item = new NewsComment(_tmpId,_tmpText,_tmpProhibitedContent,_tmpCreatedAt,_tmpNewsId,_tmpReplyOn,_tmpReplyUsername,_tmpCreatorName,_tmpCreatorAvatar,_tmpIsOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failing conversion does not leak the cursor.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable itself is collected, after the stream is
      // gone. Releasing it earlier would break later re-runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<NewsComment>> observeReplies(final UUID newsId) {
    // Has the same shape as the top-level query but keeps only rows that have a parent. The
    // parent's own newsId and flag are not checked here, unlike in observeCommentsWithReplies.
    final String _sql = "SELECT * FROM news_comments WHERE newsId = ? AND replyOn IS NOT NULL AND prohibitedContent = 0 ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = __uuidConverter.uuidToString(newsId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // The same re-run and null-binding rules apply as in observeTopLevelComments.
    return RxRoom.createObservable(__db, false, new String[]{"news_comments"}, new Callable<List<NewsComment>>() {
      @Override
      public List<NewsComment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfProhibitedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "prohibitedContent");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfReplyOn = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOn");
          final int _cursorIndexOfReplyUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "replyUsername");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
          final int _cursorIndexOfCreatorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorAvatar");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final List<NewsComment> _result = new ArrayList<NewsComment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsComment _item;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            final UUID _tmpId = __uuidConverter.stringToUuid(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpProhibitedContent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfProhibitedContent);
            _tmpProhibitedContent = _tmp_2 != 0;
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_3);
            final UUID _tmpNewsId;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNewsId);
            }
            _tmpNewsId = __uuidConverter.stringToUuid(_tmp_4);
            final UUID _tmpReplyOn;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReplyOn)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfReplyOn);
            }
            _tmpReplyOn = __uuidConverter.stringToUuid(_tmp_5);
            final String _tmpReplyUsername;
            if (_cursor.isNull(_cursorIndexOfReplyUsername)) {
              _tmpReplyUsername = null;
            } else {
              _tmpReplyUsername = _cursor.getString(_cursorIndexOfReplyUsername);
            }
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            final String _tmpCreatorAvatar;
            if (_cursor.isNull(_cursorIndexOfCreatorAvatar)) {
              _tmpCreatorAvatar = null;
            } else {
              _tmpCreatorAvatar = _cursor.getString(_cursorIndexOfCreatorAvatar);
            }
            final boolean _tmpIsOwner;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_6 != 0;
            _item = new NewsComment(_tmpId,_tmpText,_tmpProhibitedContent,_tmpCreatedAt,_tmpNewsId,_tmpReplyOn,_tmpReplyUsername,_tmpCreatorName,_tmpCreatorAvatar,_tmpIsOwner);
            _result.add(_item);
          }
          // Returns an empty list, not null, when no reply matches.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<NewsComment> observeCommentById(final UUID id) {
    // Matches on the id text, and only the first returned row is mapped.
    final String _sql = "SELECT * FROM news_comments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = __uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // This callable returns a single object, or null when the row is missing. RxRoom wraps it in a
    // Maybe, so a null result emits nothing for that run rather than an error.
    return RxRoom.createObservable(__db, false, new String[]{"news_comments"}, new Callable<NewsComment>() {
      @Override
      public NewsComment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfProhibitedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "prohibitedContent");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfReplyOn = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOn");
          final int _cursorIndexOfReplyUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "replyUsername");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
          final int _cursorIndexOfCreatorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorAvatar");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final NewsComment _result;
          // moveToFirst returns false on an empty result, which leads to the null below.
          if (_cursor.moveToFirst()) {
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            final UUID _tmpId = __uuidConverter.stringToUuid(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpProhibitedContent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfProhibitedContent);
            _tmpProhibitedContent = _tmp_2 != 0;
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_3);
            final UUID _tmpNewsId;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNewsId);
            }
            _tmpNewsId = __uuidConverter.stringToUuid(_tmp_4);
            final UUID _tmpReplyOn;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReplyOn)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfReplyOn);
            }
            _tmpReplyOn = __uuidConverter.stringToUuid(_tmp_5);
            final String _tmpReplyUsername;
            if (_cursor.isNull(_cursorIndexOfReplyUsername)) {
              _tmpReplyUsername = null;
            } else {
              _tmpReplyUsername = _cursor.getString(_cursorIndexOfReplyUsername);
            }
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            final String _tmpCreatorAvatar;
            if (_cursor.isNull(_cursorIndexOfCreatorAvatar)) {
              _tmpCreatorAvatar = null;
            } else {
              _tmpCreatorAvatar = _cursor.getString(_cursorIndexOfCreatorAvatar);
            }
            final boolean _tmpIsOwner;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_6 != 0;
            _result = new NewsComment(_tmpId,_tmpText,_tmpProhibitedContent,_tmpCreatedAt,_tmpNewsId,_tmpReplyOn,_tmpReplyUsername,_tmpCreatorName,_tmpCreatorAvatar,_tmpIsOwner);
          } else {
            // A null result means no comment has this id, for example after clear or deleteByIds
            // removed it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<NewsComment>> observeCommentsWithReplies(final UUID newsId) {
    // The first SELECT takes replies s whose parent t belongs to the news item, with both parent
    // and reply unflagged. The second takes the item's unflagged top-level comments. For example,
    // parent P of news N with a flagged reply R1 and an unflagged reply R2 yields P and R2. UNION
    // drops duplicate rows, and with no ORDER BY the row order is whatever SQLite yields.
    final String _sql = "SELECT s.* FROM news_comments s INNER JOIN news_comments t ON t.newsId = ? AND t.id = s.replyOn AND t.prohibitedContent = 0 AND s.prohibitedContent = 0 UNION SELECT * FROM news_comments WHERE newsId = ? AND replyOn IS NULL AND prohibitedContent = 0";
    // Two argument slots, because newsId appears once in each SELECT.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp = __uuidConverter.uuidToString(newsId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Binds the same value again to slot 2 for the second SELECT.
    final String _tmp_1 = __uuidConverter.uuidToString(newsId);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    return RxRoom.createObservable(__db, false, new String[]{"news_comments"}, new Callable<List<NewsComment>>() {
      @Override
      public List<NewsComment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfProhibitedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "prohibitedContent");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfReplyOn = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOn");
          final int _cursorIndexOfReplyUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "replyUsername");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
          final int _cursorIndexOfCreatorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorAvatar");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final List<NewsComment> _result = new ArrayList<NewsComment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsComment _item;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfId);
            }
            final UUID _tmpId = __uuidConverter.stringToUuid(_tmp_2);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpProhibitedContent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfProhibitedContent);
            _tmpProhibitedContent = _tmp_3 != 0;
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_4);
            final UUID _tmpNewsId;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNewsId);
            }
            _tmpNewsId = __uuidConverter.stringToUuid(_tmp_5);
            final UUID _tmpReplyOn;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfReplyOn)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfReplyOn);
            }
            _tmpReplyOn = __uuidConverter.stringToUuid(_tmp_6);
            final String _tmpReplyUsername;
            if (_cursor.isNull(_cursorIndexOfReplyUsername)) {
              _tmpReplyUsername = null;
            } else {
              _tmpReplyUsername = _cursor.getString(_cursorIndexOfReplyUsername);
            }
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            final String _tmpCreatorAvatar;
            if (_cursor.isNull(_cursorIndexOfCreatorAvatar)) {
              _tmpCreatorAvatar = null;
            } else {
              _tmpCreatorAvatar = _cursor.getString(_cursorIndexOfCreatorAvatar);
            }
            final boolean _tmpIsOwner;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_7 != 0;
            // Rows are mapped as in the other list queries, so replies and top-level comments come
            // back as one type, told apart only by replyOn.
            _item = new NewsComment(_tmpId,_tmpText,_tmpProhibitedContent,_tmpCreatedAt,_tmpNewsId,_tmpReplyOn,_tmpReplyUsername,_tmpCreatorName,_tmpCreatorAvatar,_tmpIsOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in the other streams, the query returns to the pool only once the callable is gone.
        _statement.release();
      }
    });
  }

  /**
   * Store removal for the sync: the delete by ids inside one outer transaction.
   */
  @Override
  public void removeUuids(final List<UUID> ids) {
    // This is the outer transaction, and deleteByIds opens its own inside it. A failure in the
    // inner part rolls back the whole transaction when this one ends.
    __db.beginTransaction();
    try {
      deleteByIds(ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<UUID> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL text depends on the list size, so it is built and compiled on every call instead of
    // pooled. For example, three ids give DELETE FROM news_comments WHERE id IN (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM news_comments WHERE id IN (");
    // An empty list yields IN (), which SQLite accepts and which matches no row.
    final int _inputSize = ids.size();
    // one "?" placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are 1-based, so the n-th id binds to index n.
    int _argIndex = 1;
    for (UUID _item : ids) {
      final String _tmp = __uuidConverter.uuidToString(_item);
      // A null UUID binds NULL, and id IN (NULL) matches no row, so that entry deletes nothing.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // begin transaction
    __db.assertNotMainThread();
    // When called from removeUuids, this nests inside that transaction; called directly, it is the
    // only transaction.
    __db.beginTransaction();
    try {
      // Deleting rows invalidates news_comments, so active Observables re-query after the commit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
