/*
 * Stores and reads recently entered grids and topics in a Room database, in the RecentGrids and
 * RecentTopics tables. The constructor builds an insertion adapter for grids and a set of reusable
 * shared statements, all bound to the same database. Each write method acquires one of these
 * statements, binds its arguments, runs it inside a transaction and releases it afterward. Reads
 * turn each cursor row back into a RecentGrid or RecentTopic, passing the grid image URL columns
 * through the shared Converters instance. Every write and the single-row grid lookup assert that
 * they are not on the main thread, while the list reads hand their query to RxRoom as a Flowable
 * or Single callable.
 */
package com.zenbelor.core.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.database.Converters;

import com.zenbelor.model.ZenbelorImageUrl;
import com.zenbelor.model.RecentGrid;
import com.zenbelor.model.RecentTopic;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m1.b_2;
import m1.c_2;

import n1.f_2;

public final class RecentDao2 extends RecentDao {
  /**
   * Database that every statement, transaction and query in this DAO runs against; the same
   * instance is also passed to the superclass constructor.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance turns ZenbelorImageUrl values into the text stored in coverUrl and
   * ownerAvatarUrl, and turns that text back into ZenbelorImageUrl on read.
   */
  private final Converters __converters = new Converters();

  /**
   * Writes RecentGrid rows with INSERT OR REPLACE, so a row that conflicts with an existing row on
   * a unique or primary key replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<RecentGrid> __insertionAdapterOfRecentGrid;

  /**
   * Shared statement that deletes the RecentGrids rows with a given vanityToken; deleteGrid is the
   * only method that acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGrid;

  /**
   * Deletes every row of RecentGrids, because the SQL has no WHERE clause; deleteAll acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGrids;

  /**
   * Sets lastEnteredTime on the RecentGrids rows matching a vanityToken; updateGridTimestamp
   * acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGridLastEnteredTime;

  /**
   * Sets updatedAt on the RecentGrids rows matching a vanityToken; updateTopicTimestamp acquires
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGridUpdatedAt;

  /**
   * Deletes the RecentTopics rows with a given vanityToken; deleteTopic acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTopic;

  /**
   * Sets updatedAt on the RecentTopics rows matching a vanityToken; trimGridTimestamp acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTopicUpdatedAt;

  /**
   * Returns an empty, immutable list, so callers get no entity classes from this DAO.
   */
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }

  /**
   * Builds the insertion adapter and the shared statements once, against the given database, so
   * each later call reuses them instead of rebuilding its SQL.
   */
  public RecentDao2(final RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfRecentGrid = new EntityInsertionAdapter<RecentGrid>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders, filled by bind below in the same order as the column list: position
        // 1 is vanityToken and position 11 is isActive.
        return "INSERT OR REPLACE INTO `RecentGrids` (`vanityToken`,`coverUrl`,`gridTitle`,`updatedAt`,`lastEnteredTime`,`ownerFullName`,`ownerAvatarUrl`,`token`,`topicsCount`,`viewsCount`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, RecentGrid value) {
        if (value.getVanityToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVanityToken());
        }
        // coverUrl is stored as the converter's string form; if the converter returns null, the
        // column gets SQL NULL.
        final String _tmp = __converters.imageUrlToString(value.getCoverUrl());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getGridTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGridTitle());
        }
        // updatedAt is bound as a plain long, with no null check.
        stmt.bindLong(4, value.getUpdatedAt());
        // The entity's lastViewedTime value fills the lastEnteredTime column, matching position 5
        // in the column list.
        stmt.bindLong(5, value.getLastViewedTime());
        if (value.getOwnerFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerFullName());
        }
        final String _tmp_1 = __converters.imageUrlToString(value.getOwnerAvatarUrl());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        // topicsCount and viewsCount are nullable. A null count binds NULL, which keeps an unknown
        // count apart from a real 0.
        if (value.getTopicsCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTopicsCount());
        }
        if (value.getViewsCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getViewsCount());
        }
        final Integer _tmp_2;
        // isActive is a nullable Boolean stored as an integer: true becomes 1, false becomes 0,
        // and null stays NULL, so the column keeps all three states.
        _tmp_2 = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
      }
    };
    new EntityInsertionAdapter<RecentTopic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentTopics` (`vanityToken`,`image`,`title`,`updatedAt`,`lastEnteredTime`,`token`,`responsesCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, RecentTopic value) {
        if (value.getVanityToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVanityToken());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getUpdatedAt());
        stmt.bindLong(5, value.getLastViewedTime());
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        if (value.getResponsesCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getResponsesCount());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<RecentGrid>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecentGrids` WHERE `vanityToken` = ?";
      }

      @Override
      public void bind(f_2 stmt, RecentGrid value) {
        if (value.getVanityToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVanityToken());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<RecentTopic>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecentTopics` WHERE `vanityToken` = ?";
      }

      @Override
      public void bind(f_2 stmt, RecentTopic value) {
        if (value.getVanityToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVanityToken());
        }
      }
    };
    this.__preparedStmtOfDeleteGrid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentGrids WHERE vanityToken = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentGrids WHERE vanityToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearGrids = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentGrids";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGridLastEnteredTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecentGrids SET lastEnteredTime = ? WHERE vanityToken = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecentGrids SET token = ? WHERE vanityToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGridUpdatedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecentGrids SET updatedAt = ? WHERE vanityToken = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentTopics";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentTopics WHERE vanityToken = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecentTopics SET lastEnteredTime = ? WHERE vanityToken = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecentTopics SET token = ? WHERE vanityToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTopicUpdatedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecentTopics SET updatedAt = ? WHERE vanityToken = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertGrids(final RecentGrid... gridItem) {
    // Throws when called on the main thread unless the database allows main-thread queries, before
    // any transaction opens.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT OR REPLACE statement once for each grid, in argument
      // order.
      __insertionAdapterOfRecentGrid.insert(gridItem);
      // Marking success before the finally block is what commits. If insert throws, this line is
      // skipped and endTransaction rolls every row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGrid(final String vanityToken) {
    __db.assertNotMainThread();
    final f_2 _stmt = __preparedStmtOfDeleteGrid.acquire();
    int _argIndex = 1;
    if (vanityToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vanityToken);
    }
    // Binding happens before the transaction opens, so the transaction covers only the delete
    // itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even when the delete throws, so later
      // calls can acquire it again.
      __preparedStmtOfDeleteGrid.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    final f_2 _stmt = __preparedStmtOfClearGrids.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearGrids.release(_stmt);
    }
  }

  @Override
  public int updateGridTimestamp(final String vanityToken, final long lastEnteredTime) {
    __db.assertNotMainThread();
    final f_2 _stmt = __preparedStmtOfUpdateGridLastEnteredTime.acquire();
    int _argIndex = 1;
    // Placeholders are bound in SQL order: the new time fills the SET value first, then
    // vanityToken fills the WHERE clause.
    _stmt.bindLong(_argIndex, lastEnteredTime);
    _argIndex = 2;
    if (vanityToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vanityToken);
    }
    __db.beginTransaction();
    try {
      // The row count is captured before success is marked; the finally block still ends the
      // transaction and releases the statement after the return value is fixed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGridLastEnteredTime.release(_stmt);
    }
  }

  @Override
  public int updateTopicTimestamp(final String vanityToken, final long updatedAt) {
    __db.assertNotMainThread();
    final f_2 _stmt = __preparedStmtOfUpdateGridUpdatedAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updatedAt);
    _argIndex = 2;
    if (vanityToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vanityToken);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGridUpdatedAt.release(_stmt);
    }
  }

  @Override
  public int trimGridTimestamp(final String vanityToken, final long updatedAt) {
    __db.assertNotMainThread();
    final f_2 _stmt = __preparedStmtOfUpdateTopicUpdatedAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updatedAt);
    _argIndex = 2;
    if (vanityToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vanityToken);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTopicUpdatedAt.release(_stmt);
    }
  }

  @Override
  public void deleteTopic(final String vanityToken) {
    __db.assertNotMainThread();
    final f_2 _stmt = __preparedStmtOfDeleteTopic.acquire();
    int _argIndex = 1;
    if (vanityToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vanityToken);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTopic.release(_stmt);
    }
  }

  @Override
  public RecentGrid getRecentGrid(final String vanityToken) {
    // LIMIT 1 keeps the result to one row even if several rows share the same vanityToken.
    final String _sql = "SELECT * FROM RecentGrids WHERE vanityToken = ? LIMIT 1";
    // A pooled query with one bind argument; it goes back to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vanityToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vanityToken);
    }
    // The main-thread check comes after binding, but before any database read.
    __db.assertNotMainThread();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVanityToken = b_2.e(_cursor, "vanityToken");
      final int _cursorIndexOfCoverUrl = b_2.e(_cursor, "coverUrl");
      final int _cursorIndexOfGridTitle = b_2.e(_cursor, "gridTitle");
      final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updatedAt");
      final int _cursorIndexOfLastEnteredTime = b_2.e(_cursor, "lastEnteredTime");
      final int _cursorIndexOfOwnerFullName = b_2.e(_cursor, "ownerFullName");
      final int _cursorIndexOfOwnerAvatarUrl = b_2.e(_cursor, "ownerAvatarUrl");
      final int _cursorIndexOfToken = b_2.e(_cursor, "token");
      final int _cursorIndexOfTopicsCount = b_2.e(_cursor, "topicsCount");
      final int _cursorIndexOfViewsCount = b_2.e(_cursor, "viewsCount");
      final int _cursorIndexOfIsActive = b_2.e(_cursor, "isActive");
      final RecentGrid _result;
      // Only the first row is read; when the cursor is empty, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpVanityToken;
        if (_cursor.isNull(_cursorIndexOfVanityToken)) {
          _tmpVanityToken = null;
        } else {
          _tmpVanityToken = _cursor.getString(_cursorIndexOfVanityToken);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final ZenbelorImageUrl _tmpCoverUrl;
        // The stored text goes through the converter even when it is null, so the converter
        // decides what a NULL column becomes.
        _tmpCoverUrl = __converters.toZenbelorImageUrl(_tmp);
        final String _tmpGridTitle;
        if (_cursor.isNull(_cursorIndexOfGridTitle)) {
          _tmpGridTitle = null;
        } else {
          _tmpGridTitle = _cursor.getString(_cursorIndexOfGridTitle);
        }
        final long _tmpUpdatedAt;
        // updatedAt and lastEnteredTime are read as plain longs, with no null check. The
        // lastEnteredTime column fills the entity's lastViewedTime argument.
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpLastViewedTime;
        _tmpLastViewedTime = _cursor.getLong(_cursorIndexOfLastEnteredTime);
        final String _tmpOwnerFullName;
        if (_cursor.isNull(_cursorIndexOfOwnerFullName)) {
          _tmpOwnerFullName = null;
        } else {
          _tmpOwnerFullName = _cursor.getString(_cursorIndexOfOwnerFullName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwnerAvatarUrl)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOwnerAvatarUrl);
        }
        final ZenbelorImageUrl _tmpOwnerAvatarUrl;
        _tmpOwnerAvatarUrl = __converters.toZenbelorImageUrl(_tmp_1);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final Integer _tmpTopicsCount;
        if (_cursor.isNull(_cursorIndexOfTopicsCount)) {
          _tmpTopicsCount = null;
        } else {
          _tmpTopicsCount = _cursor.getInt(_cursorIndexOfTopicsCount);
        }
        final Integer _tmpViewsCount;
        if (_cursor.isNull(_cursorIndexOfViewsCount)) {
          _tmpViewsCount = null;
        } else {
          _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        // The stored integer becomes a Boolean: 0 reads as false, any other value reads as true (2
        // would also read true), and NULL stays null.
        if(_tmp_2== null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp_2 != 0;
        }
        _result = new RecentGrid(_tmpVanityToken,_tmpCoverUrl,_tmpGridTitle,_tmpUpdatedAt,_tmpLastViewedTime,_tmpOwnerFullName,_tmpOwnerAvatarUrl,_tmpToken,_tmpTopicsCount,_tmpViewsCount,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run in finally, so they happen even
      // when a column read or the constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<RecentGrid>> observeRecentGrids() {
    final String _sql = "SELECT * FROM RecentGrids ORDER BY lastEnteredTime DESC";
    // No bind arguments, so the same fixed query is run again unchanged for every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the read is not wrapped in a transaction; the table array names
    // what RxRoom watches for invalidation.
    return RxRoom.createFlowable(__db, false, new String[]{"RecentGrids"}, new Callable<List<RecentGrid>>() {
      @Override
      public List<RecentGrid> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVanityToken = b_2.e(_cursor, "vanityToken");
          final int _cursorIndexOfCoverUrl = b_2.e(_cursor, "coverUrl");
          final int _cursorIndexOfGridTitle = b_2.e(_cursor, "gridTitle");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updatedAt");
          final int _cursorIndexOfLastEnteredTime = b_2.e(_cursor, "lastEnteredTime");
          final int _cursorIndexOfOwnerFullName = b_2.e(_cursor, "ownerFullName");
          final int _cursorIndexOfOwnerAvatarUrl = b_2.e(_cursor, "ownerAvatarUrl");
          final int _cursorIndexOfToken = b_2.e(_cursor, "token");
          final int _cursorIndexOfTopicsCount = b_2.e(_cursor, "topicsCount");
          final int _cursorIndexOfViewsCount = b_2.e(_cursor, "viewsCount");
          final int _cursorIndexOfIsActive = b_2.e(_cursor, "isActive");
          // Sized to the row count up front. An empty table yields an empty list, never null.
          final List<RecentGrid> _result = new ArrayList<RecentGrid>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row in
          // lastEnteredTime DESC order; rows with equal times come back in whatever order SQLite
          // returns them.
          while(_cursor.moveToNext()) {
            final RecentGrid _item;
            final String _tmpVanityToken;
            if (_cursor.isNull(_cursorIndexOfVanityToken)) {
              _tmpVanityToken = null;
            } else {
              _tmpVanityToken = _cursor.getString(_cursorIndexOfVanityToken);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final ZenbelorImageUrl _tmpCoverUrl;
            _tmpCoverUrl = __converters.toZenbelorImageUrl(_tmp);
            final String _tmpGridTitle;
            if (_cursor.isNull(_cursorIndexOfGridTitle)) {
              _tmpGridTitle = null;
            } else {
              _tmpGridTitle = _cursor.getString(_cursorIndexOfGridTitle);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpLastViewedTime;
            _tmpLastViewedTime = _cursor.getLong(_cursorIndexOfLastEnteredTime);
            final String _tmpOwnerFullName;
            if (_cursor.isNull(_cursorIndexOfOwnerFullName)) {
              _tmpOwnerFullName = null;
            } else {
              _tmpOwnerFullName = _cursor.getString(_cursorIndexOfOwnerFullName);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwnerAvatarUrl)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwnerAvatarUrl);
            }
            final ZenbelorImageUrl _tmpOwnerAvatarUrl;
            _tmpOwnerAvatarUrl = __converters.toZenbelorImageUrl(_tmp_1);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Integer _tmpTopicsCount;
            if (_cursor.isNull(_cursorIndexOfTopicsCount)) {
              _tmpTopicsCount = null;
            } else {
              _tmpTopicsCount = _cursor.getInt(_cursorIndexOfTopicsCount);
            }
            final Integer _tmpViewsCount;
            if (_cursor.isNull(_cursorIndexOfViewsCount)) {
              _tmpViewsCount = null;
            } else {
              _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _tmp_2 == null ? null : _tmp_2 != 0;
            _item = new RecentGrid(_tmpVanityToken,_tmpCoverUrl,_tmpGridTitle,_tmpUpdatedAt,_tmpLastViewedTime,_tmpOwnerFullName,_tmpOwnerAvatarUrl,_tmpToken,_tmpTopicsCount,_tmpViewsCount,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of call shares one query, so it is released only when this callable is
      // garbage-collected, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecentGrid>> loadRecentGrids() {
    final String _sql = "SELECT * FROM RecentGrids ORDER BY lastEnteredTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle takes only the callable and no table list, so later writes to RecentGrids never
    // reach this subscriber.
    return RxRoom.createSingle(new Callable<List<RecentGrid>>() {
      @Override
      public List<RecentGrid> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVanityToken = b_2.e(_cursor, "vanityToken");
          final int _cursorIndexOfCoverUrl = b_2.e(_cursor, "coverUrl");
          final int _cursorIndexOfGridTitle = b_2.e(_cursor, "gridTitle");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updatedAt");
          final int _cursorIndexOfLastEnteredTime = b_2.e(_cursor, "lastEnteredTime");
          final int _cursorIndexOfOwnerFullName = b_2.e(_cursor, "ownerFullName");
          final int _cursorIndexOfOwnerAvatarUrl = b_2.e(_cursor, "ownerAvatarUrl");
          final int _cursorIndexOfToken = b_2.e(_cursor, "token");
          final int _cursorIndexOfTopicsCount = b_2.e(_cursor, "topicsCount");
          final int _cursorIndexOfViewsCount = b_2.e(_cursor, "viewsCount");
          final int _cursorIndexOfIsActive = b_2.e(_cursor, "isActive");
          final List<RecentGrid> _result = new ArrayList<RecentGrid>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentGrid _item;
            final String _tmpVanityToken;
            if (_cursor.isNull(_cursorIndexOfVanityToken)) {
              _tmpVanityToken = null;
            } else {
              _tmpVanityToken = _cursor.getString(_cursorIndexOfVanityToken);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final ZenbelorImageUrl _tmpCoverUrl;
            _tmpCoverUrl = __converters.toZenbelorImageUrl(_tmp);
            final String _tmpGridTitle;
            if (_cursor.isNull(_cursorIndexOfGridTitle)) {
              _tmpGridTitle = null;
            } else {
              _tmpGridTitle = _cursor.getString(_cursorIndexOfGridTitle);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpLastViewedTime;
            _tmpLastViewedTime = _cursor.getLong(_cursorIndexOfLastEnteredTime);
            final String _tmpOwnerFullName;
            if (_cursor.isNull(_cursorIndexOfOwnerFullName)) {
              _tmpOwnerFullName = null;
            } else {
              _tmpOwnerFullName = _cursor.getString(_cursorIndexOfOwnerFullName);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwnerAvatarUrl)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwnerAvatarUrl);
            }
            final ZenbelorImageUrl _tmpOwnerAvatarUrl;
            _tmpOwnerAvatarUrl = __converters.toZenbelorImageUrl(_tmp_1);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Integer _tmpTopicsCount;
            if (_cursor.isNull(_cursorIndexOfTopicsCount)) {
              _tmpTopicsCount = null;
            } else {
              _tmpTopicsCount = _cursor.getInt(_cursorIndexOfTopicsCount);
            }
            final Integer _tmpViewsCount;
            if (_cursor.isNull(_cursorIndexOfViewsCount)) {
              _tmpViewsCount = null;
            } else {
              _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _tmp_2 == null ? null : _tmp_2 != 0;
            _item = new RecentGrid(_tmpVanityToken,_tmpCoverUrl,_tmpGridTitle,_tmpUpdatedAt,_tmpLastViewedTime,_tmpOwnerFullName,_tmpOwnerAvatarUrl,_tmpToken,_tmpTopicsCount,_tmpViewsCount,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecentTopic>> loadRecentTopics() {
    final String _sql = "SELECT * FROM RecentTopics ORDER BY lastEnteredTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecentTopic>>() {
      @Override
      public List<RecentTopic> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVanityToken = b_2.e(_cursor, "vanityToken");
          final int _cursorIndexOfImage = b_2.e(_cursor, "image");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updatedAt");
          final int _cursorIndexOfLastEnteredTime = b_2.e(_cursor, "lastEnteredTime");
          final int _cursorIndexOfToken = b_2.e(_cursor, "token");
          final int _cursorIndexOfResponsesCount = b_2.e(_cursor, "responsesCount");
          final List<RecentTopic> _result = new ArrayList<RecentTopic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentTopic _item;
            final String _tmpVanityToken;
            if (_cursor.isNull(_cursorIndexOfVanityToken)) {
              _tmpVanityToken = null;
            } else {
              _tmpVanityToken = _cursor.getString(_cursorIndexOfVanityToken);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpLastViewedTime;
            // The lastEnteredTime column fills the entity's lastViewedTime argument, as on the
            // grid reads.
            _tmpLastViewedTime = _cursor.getLong(_cursorIndexOfLastEnteredTime);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Integer _tmpResponsesCount;
            if (_cursor.isNull(_cursorIndexOfResponsesCount)) {
              _tmpResponsesCount = null;
            } else {
              _tmpResponsesCount = _cursor.getInt(_cursorIndexOfResponsesCount);
            }
            // Constructor arguments follow the table's column order: vanityToken, image, title,
            // updatedAt, lastEnteredTime, token, responsesCount.
            _item = new RecentTopic(_tmpVanityToken,_tmpImage,_tmpTitle,_tmpUpdatedAt,_tmpLastViewedTime,_tmpToken,_tmpResponsesCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
