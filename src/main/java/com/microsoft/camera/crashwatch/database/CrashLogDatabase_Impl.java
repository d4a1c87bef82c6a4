/*
 * Room database implementation for one table of crash log rows. It creates and checks the
 * CrashLogEntity schema at version 1, hands out one lazily built DAO, and can wipe the table. Room
 * calls createOpenHelper to build the SQLite helper. That helper's delegate creates the tables on
 * first use, checks the on-disk schema on open, and passes create, open and drop events to any
 * registered callbacks. The invalidation tracker watches the same table, so observers of DAO
 * queries learn about changes. No automatic migrations or migration specs are declared.
 */
package com.microsoft.camera.crashwatch.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import crashlog.CrashLogDao;
import crashlog.CrashLogDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CrashLogDatabase_Impl extends CrashLogDatabase {
    /**
     * Volatile so the unlocked fast-path read in getCrashLogDao sees a DAO fully published by
     * another thread.
     */
    private volatile CrashLogDao crashLogDao;

    @Override
    public CrashLogDao getCrashLogDao() {
        // This is double-checked locking. The first check skips the lock once the DAO exists. The
        // second check, under the lock, keeps racing threads from building two CrashLogDao_Impl
        // instances.
        if (this.crashLogDao != null) {
            return this.crashLogDao;
        }
        synchronized(this) {
            if(this.crashLogDao == null) {
                this.crashLogDao = new CrashLogDao_Impl(this);
            }

            return this.crashLogDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room forbids this blocking work on the main thread, so the assertion throws there
        // instead of stalling the UI.
        this.assertNotMainThread();
        SupportSQLiteDatabase _db = this.getOpenHelper().getWritableDatabase();

        try {
            // The delete runs in a Room transaction so observers are notified when it ends.
            // Without setTransactionSuccessful, endTransaction would roll the delete back.
            this.beginTransaction();
            _db.execSQL("DELETE FROM `CrashLogEntity`");
            this.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws, so the transaction is never left open.
            this.endTransaction();
            // Forces a full WAL checkpoint so the delete reaches the main database file before
            // vacuuming. The cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open. Otherwise it rebuilds the file to reclaim the space the delete freed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views, so both maps stay empty and CrashLogEntity is the only
        // tracked table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"CrashLogEntity"});
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version. The two hash strings let Room tell whether the
        // stored schema matches this build.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must match onValidateSchema exactly,
                // or validation fails on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CrashLogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cause` TEXT NOT NULL, `message` TEXT NOT NULL, `stackTrace` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                // Stores the identity hash in Room's bookkeeping table so later opens can compare
                // it with the hash given to RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66313f6a8fcc4bfd1834b5200a97c1f2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CrashLogEntity`");
                // mCallbacks may be null when nothing was registered. When it is set, each
                // callback is told the tables were dropped.
                if (CrashLogDatabase_Impl.this.mCallbacks != null) {
                    int _size = CrashLogDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) CrashLogDatabase_Impl.this.mCallbacks.get(_i)).b(_db);
                    }
                }

            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (CrashLogDatabase_Impl.this.mCallbacks != null) {
                    int _size = CrashLogDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) CrashLogDatabase_Impl.this.mCallbacks.get(_i)).a(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the opened connection for the base class and starts invalidation tracking
                // on it before any callback sees the database.
                CrashLogDatabase_Impl.this.mDatabase = _db;
                CrashLogDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CrashLogDatabase_Impl.this.mCallbacks != null) {
                    int _size = CrashLogDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) CrashLogDatabase_Impl.this.mCallbacks.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers Room left behind before a migration
                // runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema for each column: name, SQL type, NOT NULL flag and primary key
                // position. Only id has position 1, so it alone forms the key.
                HashMap<String, TableInfo.Column> _columnsCrashLogEntity = new HashMap<>(5);
                _columnsCrashLogEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCrashLogEntity.put("cause", new TableInfo.Column("cause", "TEXT", true, 0, null, 1));
                _columnsCrashLogEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsCrashLogEntity.put("stackTrace", new TableInfo.Column("stackTrace", "TEXT", true, 0, null, 1));
                _columnsCrashLogEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCrashLogEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCrashLogEntity = new HashSet<>(0);
                TableInfo _infoCrashLogEntity = new TableInfo("CrashLogEntity", _columnsCrashLogEntity, _foreignKeysCrashLogEntity, _indicesCrashLogEntity);
                // Reads the table as it actually exists in the opened database file.
                TableInfo _existingCrashLogEntity = TableInfo.read(_db, "CrashLogEntity");
                // A mismatch returns an invalid result whose message prints both the expected and
                // the found table. Room then fails the open rather than running against a
                // different layout.
                return !_infoCrashLogEntity.equals(_existingCrashLogEntity) ? new RoomOpenHelper.ValidationResult(false, "CrashLogEntity(com.microsoft.camera.crashwatch.database.model.CrashLogEntity).\n Expected:\n" + _infoCrashLogEntity + "\n" + " Found:\n" + _existingCrashLogEntity) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "66313f6a8fcc4bfd1834b5200a97c1f2", "133505f3037ffcc2fb56de72db27137f");
        // Builds the SQLite helper with the configured file name and the Room callback above,
        // using the factory the configuration provides.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keyed by DAO class, this lists the type converter classes each DAO needs so Room can
        // check they are supplied.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(CrashLogDao.class, CrashLogDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
