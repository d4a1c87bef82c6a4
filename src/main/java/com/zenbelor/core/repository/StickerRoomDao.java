/*
 * Stores PersistedSticker rows in a Room-managed SQLite table. The constructor builds two reusable
 * statement adapters over the shared RoomDatabase: one inserts or replaces a row and one deletes
 * by id. The two Completable methods run an adapter inside a database transaction when subscribed.
 * getStickers returns a Single that reads every row, newest last_used first, and maps each cursor
 * row back into a PersistedSticker.
 */
package com.zenbelor.core.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenbelor.model.PersistedSticker;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class is SQLite Room backed implementation of {@link StickerDao}
 */
public final class StickerRoomDao implements StickerDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PersistedSticker> insertionAdapter;

  private final EntityDeletionAdapter<PersistedSticker> deletionAdapter;

  public StickerRoomDao(RoomDatabase database) {
    this.database = database;
    // OR REPLACE makes a sticker whose id already exists overwrite that row. Saving a sticker
    // again with a later last_used therefore moves it to the front of getStickers.
    this.insertionAdapter = new EntityInsertionAdapter<PersistedSticker>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PersistedSticker` (`id`,`name`,`svg_url`,`icon_url`,`last_used`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersistedSticker value) {
        // Placeholders are 1-based and follow the column list: id, name, svg_url, icon_url,
        // last_used. Nullable text fields get bindNull so bindString is never given null, and id
        // and last_used are bound as longs.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSvgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSvgUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        stmt.bindLong(5, value.getLastUsedMillis());
      }
    };
    // Deletion matches only on id, so the other fields of the passed sticker do not affect which
    // row is removed.
    this.deletionAdapter = new EntityDeletionAdapter<PersistedSticker>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PersistedSticker` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersistedSticker value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Completable saveSticker(final PersistedSticker sticker) {
    // Nothing touches the database until the Completable is subscribed, and each subscription
    // repeats the write.
    return Completable.fromCallable(new Callable<Void>() {
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns. If insert throws,
        // endTransaction in finally rolls the work back and the exception surfaces as the
        // Completable's error.
        database.beginTransaction();
        try {
          insertionAdapter.insert(sticker);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveStickers(final List<PersistedSticker> stickers) {
    // The whole list is handled in one transaction, so either every statement in the batch is
    // committed or none is.
    return Completable.fromCallable(new Callable<Void>() {
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handleMultiple(stickers);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<PersistedSticker>> getStickers() {
    // Sorting by last_used descending puts the most recently used sticker first; rows with equal
    // last_used come back in no defined order.
    final String _sql = "SELECT * FROM persistedsticker ORDER BY last_used DESC";
    // The query has no bind arguments, hence the 0. The pooled statement is released in finalize,
    // not after each query, so every subscription can run it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PersistedSticker>>() {
      @Override
      public List<PersistedSticker> call() throws Exception {
        // Each subscription opens a fresh cursor with no cancellation signal. The cursor is closed
        // in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop. A missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSvgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "svg_url");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used");
          // Presizing to the row count avoids regrowth. An empty table yields an empty list, not
          // an error.
          final List<PersistedSticker> _result = new ArrayList<PersistedSticker>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // name, svg_url and icon_url are the nullable columns, so each is tested with isNull
            // and a SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSvgUrl;
            if (_cursor.isNull(_cursorIndexOfSvgUrl)) {
              _tmpSvgUrl = null;
            } else {
              _tmpSvgUrl = _cursor.getString(_cursorIndexOfSvgUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final long _tmpLastUsedMillis;
            _tmpLastUsedMillis = _cursor.getLong(_cursorIndexOfLastUsed);
            _result.add(new PersistedSticker(_tmpId,_tmpName,_tmpSvgUrl,_tmpIconUrl,_tmpLastUsedMillis));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when the callable is garbage-collected, and only then is the statement
      // returned to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Type converters this DAO requires; it uses none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
