/*
 * Reads and writes PersistedSticker2 rows in the PersistedSticker table of a RoomDatabase. The
 * constructor builds two statement adapters. In each one, g() binds a sticker's fields to the
 * numbered placeholders of the SQL that d() returns. Each write method wraps its work in a
 * Callable handed to io.reactivex.a_2.o. Inside it, database.e() runs, then an adapter's h, then
 * database.C(), and database.i() runs in a finally. Both read paths use the same query, newest
 * last_used first, and map each cursor row into a PersistedSticker2 in the same way.
 */
package com.zenbelor.recorder.core.repository;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.p_2;
import androidx.room.q_2;
import androidx.room.r0_2;
import androidx.room.s0_2;

import app.stickers.PersistedSticker2;

import io.reactivex.x_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StickerDaoImpl implements RecentStickersDao {
    private final RoomDatabase database;
    /**
     * Binds only placeholder 1, the sticker id.
     */
    private final p_2<PersistedSticker2> deletionAdapter;
    private final q_2<PersistedSticker2> insertionAdapter;

    public StickerDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Placeholders 1 to 5 follow the column order id, name, svg_url, icon_url, last_used. A
        // null string field is bound as SQL NULL and not passed to bindString.
        this.insertionAdapter = new q_2<PersistedSticker2>(roomDatabase) {
            @Override
            public void g(n1.f_2 statement, PersistedSticker2 persistedSticker2) {
                statement.bindLong(1, persistedSticker2.getStickerId());
                if (persistedSticker2.getStickerName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, persistedSticker2.getStickerName());
                }
                if (persistedSticker2.getSvgUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, persistedSticker2.getSvgUrl());
                }
                if (persistedSticker2.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, persistedSticker2.getIconUrl());
                }
                statement.bindLong(5, persistedSticker2.getLastUsedMillis());
            }

            @Override
            public String d() {
                // When the id already exists, the row is replaced. For example, inserting a
                // sticker with id 7 twice leaves one row that holds the values from the second
                // call.
                return "INSERT OR REPLACE INTO `PersistedSticker` (`id`,`name`,`svg_url`,`icon_url`,`last_used`) VALUES (?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new p_2<PersistedSticker2>(roomDatabase) {
            @Override
            public void g(n1.f_2 statement, PersistedSticker2 persistedSticker2) {
                statement.bindLong(1, persistedSticker2.getStickerId());
            }

            @Override
            public String d() {
                // Matches on id only, so the other fields of the passed sticker play no part.
                return "DELETE FROM `PersistedSticker` WHERE `id` = ?";
            }
        };
    }

    @Override
    public io.reactivex.a_2 insertStickers(final List<PersistedSticker2> list) {
        return io.reactivex.a_2.o(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // C() runs only if the adapter call returns normally. i() in the finally always
                // runs, so an exception skips C() and then propagates.
                StickerDaoImpl.this.database.e();
                try {
                    StickerDaoImpl.this.deletionAdapter.h(list);
                    StickerDaoImpl.this.database.C();
                    return null;
                } finally {
                    StickerDaoImpl.this.database.i();
                }
            }
        });
    }

    @Override
    public x_2<List<PersistedSticker2>> getRecentStickers() {
        // The query takes zero bind arguments. The lowercase table name still reaches
        // PersistedSticker because SQLite matches table names without regard to case.
        final r0_2 query = r0_2.a("SELECT * FROM persistedsticker ORDER BY last_used DESC", 0);
        return s0_2.c(new Callable<List<PersistedSticker2>>() {
            @Override
            public List<PersistedSticker2> call() throws Exception {
                // The cursor is closed in the finally, even when mapping a row throws.
                Cursor cursor = m1.c_2.b(StickerDaoImpl.this.database, query, false, null);
                List<PersistedSticker2> list;
                try {
                    // Each column index is fetched once by name, before the loop, and reused for
                    // every row.
                    int idColumn = m1.b_2.e(cursor, "id");
                    int nameColumn = m1.b_2.e(cursor, "name");
                    int svgUrlColumn = m1.b_2.e(cursor, "svg_url");
                    int iconUrlColumn = m1.b_2.e(cursor, "icon_url");
                    int lastUsedColumn = m1.b_2.e(cursor, "last_used");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        String svgUrl = cursor.getString(svgUrlColumn);
                        String iconUrl = cursor.getString(iconUrlColumn);
                        long lastUsed = cursor.getLong(lastUsedColumn);
                        list.add(new PersistedSticker2(id, name, svgUrl, iconUrl, lastUsed));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // Releases the query once the callable is collected.
            @Override
            protected void finalize() {
                query.s();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, PersistedSticker2> getRecentStickersDataSource() {
        // The query is built once per factory, and every source that b() creates shares it.
        final r0_2 query = r0_2.a("SELECT * FROM persistedsticker ORDER BY last_used DESC", 0);
        return new DataSource.Factory<Integer, PersistedSticker2>() {
            @Override
            public l1.a_2<PersistedSticker2> b() {
                return new l1.a_2<PersistedSticker2>(StickerDaoImpl.this.database, query, false, new String[]{"persistedsticker"}) {
                    @Override
                    protected List<PersistedSticker2> q(Cursor cursor) {
                        int idColumn = m1.b_2.e(cursor, "id");
                        int nameColumn = m1.b_2.e(cursor, "name");
                        int svgUrlColumn = m1.b_2.e(cursor, "svg_url");
                        int iconUrlColumn = m1.b_2.e(cursor, "icon_url");
                        int lastUsedColumn = m1.b_2.e(cursor, "last_used");
                        List<PersistedSticker2> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idColumn);
                            String name = cursor.getString(nameColumn);
                            String svgUrl = cursor.getString(svgUrlColumn);
                            String iconUrl = cursor.getString(iconUrlColumn);
                            long lastUsed = cursor.getLong(lastUsedColumn);
                            list.add(new PersistedSticker2(id, name, svgUrl, iconUrl, lastUsed));
                        }
                        return list;
                    }
                };
            }
        };
    }

    @Override
    public io.reactivex.a_2 insert(final PersistedSticker2 persistedSticker2) {
        return io.reactivex.a_2.o(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same order as insertStickers: C() only after a normal return, and i() always
                // runs.
                StickerDaoImpl.this.database.e();
                try {
                    StickerDaoImpl.this.insertionAdapter.h(persistedSticker2);
                    StickerDaoImpl.this.database.C();
                    return null;
                } finally {
                    StickerDaoImpl.this.database.i();
                }
            }
        });
    }
}
