/*
 * Backs RecorderDatabase with one table, PersistedSticker, and one lazily built StickerDaoImpl.
 * h() builds the database through the factory in configuration.a and passes it a q0_2 that wraps
 * an anonymous callback. That callback's a() creates the sticker table and room_master_table and
 * stores a fixed hash. Its b() drops the sticker table. g() compares the live sticker schema with
 * the expected one. The methods b, c and d also pass db to each RoomDatabase.b_2 in the inherited
 * list h, when that list is not null.
 */
package com.zenbelor.recorder.core.repository;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.n_2;
import androidx.room.q0_2;
import androidx.room.v_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

@Instrumented
public final class RecorderDatabase_Impl extends RecorderDatabase {
    /**
     * It is volatile so that the unlocked null check sees a DAO fully built by another thread,
     * once the reference is written.
     */
    private volatile RecentStickersDao stickerDao;

    // Lazily creates the DAO once, guarded by double-checked locking.
    @Override
    public RecentStickersDao recentStickersDao() {
        RecentStickersDao recentStickersDao;
        if (this.stickerDao != null) {
            return this.stickerDao;
        }
        synchronized (this) {
            // This second check, inside the lock, stops two threads that both saw null from each
            // building a DAO.
            if (this.stickerDao == null) {
                this.stickerDao = new StickerDaoImpl(this);
            }
            recentStickersDao = this.stickerDao;
        }
        return recentStickersDao;
    }

    @Override
    protected v_2 g() {
        // Returns a v_2 for this database built from two empty maps and the single table name
        // PersistedSticker.
        return new v_2(this, new HashMap(0), new HashMap(0), "PersistedSticker");
    }

    @Override
    protected n1.c_2 h(n_2 configuration) {
        // The hash that a() inserts into room_master_table is the same string passed here as the
        // first of the two hashes given to q0_2.
        return configuration.a.create(n1.c_2.b_2.a(configuration.b).c(configuration.c).b(new q0_2(configuration, new q0_2.a_2(1) {
            // Statements on a framework SQLiteDatabase go through the New Relic instrumentation.
            @Override
            public void a(n1.b_2 db) {
                if ((Object) db instanceof SQLiteDatabase) {
                    // IF NOT EXISTS makes a rerun a no-op for an existing table. The id column is
                    // the primary key, and all five columns are NOT NULL.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `PersistedSticker` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `svg_url` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PersistedSticker` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `svg_url` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // INSERT OR REPLACE on the fixed id 42 keeps a single row, so a second run
                    // overwrites the stored hash instead of failing on the duplicate key.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c3f39ca640568092b348a2d7ff45010')");
                } else {
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c3f39ca640568092b348a2d7ff45010')");
                }
            }

            @Override
            public void b(n1.b_2 db) {
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `PersistedSticker`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `PersistedSticker`");
                }
                // If h is null, no callbacks run. Otherwise each entry's b(db) is called in list
                // order, after the drop.
                if (RecorderDatabase_Impl.this.h != null) {
                    int size = RecorderDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) RecorderDatabase_Impl.this.h.get(i)).b(db);
                    }
                }
            }

            @Override
            protected void c(n1.b_2 db) {
                // Same loop as in b(), but it calls each entry's a(db).
                if (RecorderDatabase_Impl.this.h != null) {
                    int size = RecorderDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) RecorderDatabase_Impl.this.h.get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(n1.b_2 db) {
                // The field a is set to db before v(db) and the callbacks run.
                RecorderDatabase_Impl.this.a = db;
                RecorderDatabase_Impl.this.v(db);
                if (RecorderDatabase_Impl.this.h != null) {
                    int size = RecorderDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) RecorderDatabase_Impl.this.h.get(i)).c(db);
                    }
                }
            }

            @Override
            public void e(n1.b_2 db) {
            }

            @Override
            public void f(n1.b_2 db) {
                m1.c_2.a(db);
            }

            // Compares the expected PersistedSticker schema with the one found in the database.
            @Override
            protected q0_2.b_2 g(n1.b_2 db) {
                HashMap hashMap = new HashMap(5);
                // Of the five columns, only id has 1 as its fourth argument, matching PRIMARY
                // KEY(`id`) in the CREATE statement. All five pass true as the third argument, as
                // each column is NOT NULL.
                hashMap.put("id", new m1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new m1.f_2.a_2("name", "TEXT", true, 0, null, 1));
                hashMap.put("svg_url", new m1.f_2.a_2("svg_url", "TEXT", true, 0, null, 1));
                hashMap.put("icon_url", new m1.f_2.a_2("icon_url", "TEXT", true, 0, null, 1));
                hashMap.put("last_used", new m1.f_2.a_2("last_used", "INTEGER", true, 0, null, 1));
                m1.f_2 expected = new m1.f_2("PersistedSticker", hashMap, new HashSet(0), new HashSet(0));
                m1.f_2 found = m1.f_2.a(db, "PersistedSticker");
                // On a match the message is null. On a mismatch the message names the table and
                // entity class and prints both the expected and the found schema.
                if (expected.equals(found)) {
                    return new q0_2.b_2(true, null);
                }
                return new q0_2.b_2(false, "PersistedSticker(com.zenbelor.recorder.core.repository.model.PersistedSticker).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "8c3f39ca640568092b348a2d7ff45010", "75df66be58bb706bee744de9cc220d0c")).a());
    }
}
