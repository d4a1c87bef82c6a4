/*
 * Implements the abstract database for Room by supplying an SQLite open helper whose delegate
 * creates, drops, validates and opens three app tables plus Room's own bookkeeping table, and by
 * registering those same three tables with the invalidation tracker. Each schema statement runs
 * either through New Relic's SQLiteInstrumentation or directly on the SupportSQLiteDatabase,
 * chosen by the handle's runtime type. On every open, the delegate stores the handle in mDatabase
 * and starts invalidation tracking before the registered callbacks run. The two DAO accessors
 * lazily build one implementation each, shared by all callers and bound to this database.
 */
package com.britebex.app.zenbelor.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.britebex.app.zenbelor.dao.RecentDao;
import com.britebex.app.zenbelor.dao.RecentDaoImpl;
import com.britebex.app.zenbelor.dao.upload.StoredResponseUploadDao;
import com.britebex.app.zenbelor.dao.upload.StoredResponseUploadDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public final class ZenbelorDatabase_Impl extends ZenbelorDatabase {
    /**
     * Cached DAO instances stay null until their accessor is first called. They are volatile so
     * that the unsynchronized first read in recentDao and storedResponseUploadDao sees a fully
     * published object, even when another thread created it.
     */
    private volatile RecentDao recentDao;
    private volatile StoredResponseUploadDao storedResponseUploadDao;

    /**
     * RoomDatabase calls this during initialization. It builds the delegate that knows this
     * schema, wraps it in a SupportSQLiteOpenHelper configuration, and lets the configured factory
     * create the real helper, whose open events drive the delegate methods below.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 18 is the schema version given to the delegate. The two strings after the delegate are
        // the identity hash and legacy hash that RoomOpenHelper checks against room_master_table
        // when the database opens. If an entity changes, the version, the CREATE statements,
        // onValidateSchema and the hash written in createAllTables must all change together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {

            // Runs when the database has no schema yet, including after dropAllTables during a
            // destructive migration. Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so
            // running it over existing tables leaves them and their rows in place.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // New Relic instruments statements only when the database is a framework SQLiteDatabase
                boolean z = (Object) db instanceof SQLiteDatabase;
                // z is computed once and reused for every statement below. Each statement takes
                // exactly one of the two paths, so none is executed twice.
                if (!z) {
                    // vanityToken is the only primary-key column, so a second row with the same
                    // vanityToken conflicts instead of becoming a duplicate. Apart from the key,
                    // updatedAt and lastEnteredTime are the only NOT NULL columns.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RecentGrids` (`vanityToken` TEXT NOT NULL, `coverUrl` TEXT, `gridTitle` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `ownerFullName` TEXT, `ownerAvatarUrl` TEXT, `token` TEXT, `topicsCount` INTEGER, PRIMARY KEY(`vanityToken`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `RecentGrids` (`vanityToken` TEXT NOT NULL, `coverUrl` TEXT, `gridTitle` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `ownerFullName` TEXT, `ownerAvatarUrl` TEXT, `token` TEXT, `topicsCount` INTEGER, PRIMARY KEY(`vanityToken`))");
                }
                if (!z) {
                    // Uses the same key shape as RecentGrids: vanityToken is the primary key,
                    // updatedAt and lastEnteredTime are required, and responsesCount may be null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RecentTopics` (`vanityToken` TEXT NOT NULL, `image` TEXT, `title` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `token` TEXT, `responsesCount` INTEGER, PRIMARY KEY(`vanityToken`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `RecentTopics` (`vanityToken` TEXT NOT NULL, `image` TEXT, `title` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `token` TEXT, `responsesCount` INTEGER, PRIMARY KEY(`vanityToken`))");
                }
                if (!z) {
                    // Column names carry details_ and stats_ prefixes that group two sets of
                    // fields next to the upload's own fields. id is AUTOINCREMENT without NOT
                    // NULL, so inserting a null id makes SQLite assign a new rowid that is never
                    // reused.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `StoredResponseUploads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `selfieFilePath` TEXT NOT NULL, `videoFilePath` TEXT NOT NULL, `error` TEXT, `isUploaded` INTEGER NOT NULL, `comment` TEXT, `filteredCharacters` TEXT NOT NULL, `details_topicId` TEXT, `details_gridId` TEXT, `details_parentResponseId` TEXT, `details_responseId` TEXT, `details_shareToken` TEXT, `details_creationDate` INTEGER NOT NULL, `details_firstName` TEXT, `details_lastName` TEXT, `details_displayName` TEXT, `details_email` TEXT, `details_link` TEXT, `details_title` TEXT, `details_ltiToken` TEXT, `details_retakeCount` INTEGER NOT NULL, `details_active` INTEGER, `stats_gridId` TEXT NOT NULL, `stats_topicId` TEXT NOT NULL, `stats_responseId` TEXT, `stats_retakeCount` INTEGER NOT NULL, `stats_undoCount` INTEGER NOT NULL, `stats_videoLength` TEXT NOT NULL, `stats_device` TEXT NOT NULL, `stats_totalRecordTime` TEXT NOT NULL, `stats_segmentCount` INTEGER NOT NULL, `stats_segmentTimeCount` TEXT NOT NULL, `stats_uploadDuration` TEXT, `stats_complete` INTEGER NOT NULL)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `StoredResponseUploads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `selfieFilePath` TEXT NOT NULL, `videoFilePath` TEXT NOT NULL, `error` TEXT, `isUploaded` INTEGER NOT NULL, `comment` TEXT, `filteredCharacters` TEXT NOT NULL, `details_topicId` TEXT, `details_gridId` TEXT, `details_parentResponseId` TEXT, `details_responseId` TEXT, `details_shareToken` TEXT, `details_creationDate` INTEGER NOT NULL, `details_firstName` TEXT, `details_lastName` TEXT, `details_displayName` TEXT, `details_email` TEXT, `details_link` TEXT, `details_title` TEXT, `details_ltiToken` TEXT, `details_retakeCount` INTEGER NOT NULL, `details_active` INTEGER, `stats_gridId` TEXT NOT NULL, `stats_topicId` TEXT NOT NULL, `stats_responseId` TEXT, `stats_retakeCount` INTEGER NOT NULL, `stats_undoCount` INTEGER NOT NULL, `stats_videoLength` TEXT NOT NULL, `stats_device` TEXT NOT NULL, `stats_totalRecordTime` TEXT NOT NULL, `stats_segmentCount` INTEGER NOT NULL, `stats_segmentTimeCount` TEXT NOT NULL, `stats_uploadDuration` TEXT, `stats_complete` INTEGER NOT NULL)");
                }
                // Room's bookkeeping table keeps the identity hash that RoomOpenHelper compares
                // with the hash it was constructed with when the database opens.
                if (!z) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                // INSERT OR REPLACE on the fixed id keeps a single row, so re-running
                // createAllTables overwrites the stored hash instead of adding rows. The literal
                // must stay identical to the first string passed after the delegate.
                if (!z) {
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c6f12cb8f4414cfa38e7ccaad20fc7b')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c6f12cb8f4414cfa38e7ccaad20fc7b')");
                }
            }

            // Called when Room falls back to a destructive migration. It drops the three app
            // tables but not room_master_table, and only after all three drops does it notify each
            // callback through onDestructiveMigration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                boolean z = (Object) db instanceof SQLiteDatabase;
                if (!z) {
                    db.execSQL("DROP TABLE IF EXISTS `RecentGrids`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `RecentGrids`");
                }
                if (!z) {
                    db.execSQL("DROP TABLE IF EXISTS `RecentTopics`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `RecentTopics`");
                }
                if (!z) {
                    db.execSQL("DROP TABLE IF EXISTS `StoredResponseUploads`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `StoredResponseUploads`");
                }
                // mCallbacks may be null, so it is checked before use. The size is read once, so
                // the loop visits exactly the callbacks present when it starts.
                if (ZenbelorDatabase_Impl.this.mCallbacks != null) {
                    int size = ZenbelorDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ZenbelorDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs for a newly created database and only relays the event to each registered
            // callback, in list order.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase db) {
                if (ZenbelorDatabase_Impl.this.mCallbacks != null) {
                    int size = ZenbelorDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ZenbelorDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Runs on every open, whether the database is new, migrated or already current.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before internalInitInvalidationTracker and the callbacks,
                // because both work with this handle. As a result, callbacks see a database whose
                // invalidation tracking is already in place.
                ZenbelorDatabase_Impl.this.mDatabase = db;
                ZenbelorDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ZenbelorDatabase_Impl.this.mCallbacks != null) {
                    int size = ZenbelorDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ZenbelorDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Before any migration step runs, DBUtil removes Room's FTS sync triggers so that
            // migrations can alter tables without those triggers firing.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected schema of each table and compares it with the live schema read
            // by TableInfo.read. It stops at the first mismatch, so a broken RecentGrids hides any
            // problems in the two later tables. A true result with a null message means all three
            // tables matched.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 9 matches the nine RecentGrids columns. Keys are column names, so map
                // order plays no part in the comparison.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
                // Column arguments are name, declared type, notNull, primary-key position and
                // default value, followed by a final argument that is 1 for every column here. For
                // example, vanityToken is TEXT, not null and primary-key column 1, which matches
                // the CREATE statement.
                hashMap.put("vanityToken", new TableInfo.Column("vanityToken", "TEXT", true, 1, null, 1));
                hashMap.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
                hashMap.put("gridTitle", new TableInfo.Column("gridTitle", "TEXT", false, 0, null, 1));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap.put("lastEnteredTime", new TableInfo.Column("lastEnteredTime", "INTEGER", true, 0, null, 1));
                hashMap.put("ownerFullName", new TableInfo.Column("ownerFullName", "TEXT", false, 0, null, 1));
                hashMap.put("ownerAvatarUrl", new TableInfo.Column("ownerAvatarUrl", "TEXT", false, 0, null, 1));
                hashMap.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                hashMap.put("topicsCount", new TableInfo.Column("topicsCount", "INTEGER", false, 0, null, 1));
                // Empty sets mean the expected table declares no foreign keys and no indices.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo expectedGrids = new TableInfo("RecentGrids", hashMap, hashSet, hashSet2);
                TableInfo existingGrids = TableInfo.read(db, "RecentGrids");
                // equals compares the column maps and the key and index sets, so a difference in
                // type, nullability or primary-key position for any column fails validation.
                if (!expectedGrids.equals(existingGrids)) {
                    // The message names the table and its entity class and includes both schemas,
                    // so a failed migration can be diagnosed from the error text alone.
                    return new RoomOpenHelper.ValidationResult(false, "RecentGrids(com.britebex.app.zenbelor.model.RecentGrid).\n Expected:\n" + expectedGrids + "\n Found:\n" + existingGrids);
                }
                // There are seven columns for RecentTopics, mirroring its CREATE statement column
                // by column.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(7);
                hashMap2.put("vanityToken", new TableInfo.Column("vanityToken", "TEXT", true, 1, null, 1));
                hashMap2.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap2.put("lastEnteredTime", new TableInfo.Column("lastEnteredTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                hashMap2.put("responsesCount", new TableInfo.Column("responsesCount", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
                TableInfo expectedTopics = new TableInfo("RecentTopics", hashMap2, hashSet3, hashSet4);
                TableInfo existingTopics = TableInfo.read(db, "RecentTopics");
                if (!expectedTopics.equals(existingTopics)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentTopics(com.britebex.app.zenbelor.model.RecentTopic).\n Expected:\n" + expectedTopics + "\n Found:\n" + existingTopics);
                }
                // Capacity 34 matches the 34 columns of StoredResponseUploads. Every column of the
                // CREATE statement must appear here, since a missing or extra entry makes equals
                // fail.
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(34);
                // id is expected to be nullable, with primary-key position 1, because the CREATE
                // statement declares INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Adding
                // NOT NULL there would also require notNull to be true here.
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap3.put("selfieFilePath", new TableInfo.Column("selfieFilePath", "TEXT", true, 0, null, 1));
                hashMap3.put("videoFilePath", new TableInfo.Column("videoFilePath", "TEXT", true, 0, null, 1));
                hashMap3.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
                hashMap3.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, 1));
                hashMap3.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                hashMap3.put("filteredCharacters", new TableInfo.Column("filteredCharacters", "TEXT", true, 0, null, 1));
                hashMap3.put("details_topicId", new TableInfo.Column("details_topicId", "TEXT", false, 0, null, 1));
                hashMap3.put("details_gridId", new TableInfo.Column("details_gridId", "TEXT", false, 0, null, 1));
                hashMap3.put("details_parentResponseId", new TableInfo.Column("details_parentResponseId", "TEXT", false, 0, null, 1));
                hashMap3.put("details_responseId", new TableInfo.Column("details_responseId", "TEXT", false, 0, null, 1));
                hashMap3.put("details_shareToken", new TableInfo.Column("details_shareToken", "TEXT", false, 0, null, 1));
                hashMap3.put("details_creationDate", new TableInfo.Column("details_creationDate", "INTEGER", true, 0, null, 1));
                hashMap3.put("details_firstName", new TableInfo.Column("details_firstName", "TEXT", false, 0, null, 1));
                hashMap3.put("details_lastName", new TableInfo.Column("details_lastName", "TEXT", false, 0, null, 1));
                hashMap3.put("details_displayName", new TableInfo.Column("details_displayName", "TEXT", false, 0, null, 1));
                hashMap3.put("details_email", new TableInfo.Column("details_email", "TEXT", false, 0, null, 1));
                hashMap3.put("details_link", new TableInfo.Column("details_link", "TEXT", false, 0, null, 1));
                hashMap3.put("details_title", new TableInfo.Column("details_title", "TEXT", false, 0, null, 1));
                hashMap3.put("details_ltiToken", new TableInfo.Column("details_ltiToken", "TEXT", false, 0, null, 1));
                hashMap3.put("details_retakeCount", new TableInfo.Column("details_retakeCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("details_active", new TableInfo.Column("details_active", "INTEGER", false, 0, null, 1));
                hashMap3.put("stats_gridId", new TableInfo.Column("stats_gridId", "TEXT", true, 0, null, 1));
                hashMap3.put("stats_topicId", new TableInfo.Column("stats_topicId", "TEXT", true, 0, null, 1));
                hashMap3.put("stats_responseId", new TableInfo.Column("stats_responseId", "TEXT", false, 0, null, 1));
                hashMap3.put("stats_retakeCount", new TableInfo.Column("stats_retakeCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("stats_undoCount", new TableInfo.Column("stats_undoCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("stats_videoLength", new TableInfo.Column("stats_videoLength", "TEXT", true, 0, null, 1));
                hashMap3.put("stats_device", new TableInfo.Column("stats_device", "TEXT", true, 0, null, 1));
                hashMap3.put("stats_totalRecordTime", new TableInfo.Column("stats_totalRecordTime", "TEXT", true, 0, null, 1));
                hashMap3.put("stats_segmentCount", new TableInfo.Column("stats_segmentCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("stats_segmentTimeCount", new TableInfo.Column("stats_segmentTimeCount", "TEXT", true, 0, null, 1));
                hashMap3.put("stats_uploadDuration", new TableInfo.Column("stats_uploadDuration", "TEXT", false, 0, null, 1));
                hashMap3.put("stats_complete", new TableInfo.Column("stats_complete", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(0);
                TableInfo expectedUploads = new TableInfo("StoredResponseUploads", hashMap3, hashSet5, hashSet6);
                TableInfo existingUploads = TableInfo.read(db, "StoredResponseUploads");
                if (!expectedUploads.equals(existingUploads)) {
                    return new RoomOpenHelper.ValidationResult(false, "StoredResponseUploads(com.britebex.app.zenbelor.repository.upload.StoredResponseUpload).\n Expected:\n" + expectedUploads + "\n Found:\n" + existingUploads);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "3c6f12cb8f4414cfa38e7ccaad20fc7b", "4d3959cb5bf4fbf678877e8c611aefe0");
        // The helper configuration reuses the Room configuration's context and database name and
        // installs openHelper as the callback, which is how the delegate receives create, upgrade
        // and open events.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        // The factory taken from the configuration chooses the concrete helper. The delegate works
        // with whatever SupportSQLiteDatabase that helper produces, which is why createAllTables
        // and dropAllTables test the runtime type.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Registers the three tables by name, with no shadow tables and no views. Writes to these
     * tables are reported to observers, so a table added to the schema must also be listed here
     * for queries on it to refresh.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "RecentGrids", "RecentTopics", "StoredResponseUploads");
    }

    /**
     * Uses double-checked lazy creation. The fast path returns the cached DAO without locking;
     * otherwise the lock on this database ensures that only one RecentDaoImpl is built, even when
     * several threads call at once.
     */
    @Override // com.britebex.app.zenbelor.database.ZenbelorDatabase
    public RecentDao recentDao() {
        RecentDao recentDao2;
        if (this.recentDao != null) {
            return this.recentDao;
        }
        synchronized (this) {
            if (this.recentDao == null) {
                this.recentDao = new RecentDaoImpl(this);
            }
            // The result is copied into a local inside the lock so that the return does not read
            // the volatile field again.
            recentDao2 = this.recentDao;
        }
        return recentDao2;
    }

    /**
     * Follows the same double-checked pattern as recentDao and shares the monitor on this, so the
     * two accessors never build their DAOs at the same time.
     */
    @Override // com.britebex.app.zenbelor.database.ZenbelorDatabase
    public StoredResponseUploadDao storedResponseUploadDao() {
        StoredResponseUploadDao storedResponseUploadDao2;
        if (this.storedResponseUploadDao != null) {
            return this.storedResponseUploadDao;
        }
        synchronized (this) {
            if (this.storedResponseUploadDao == null) {
                this.storedResponseUploadDao = new StoredResponseUploadDaoImpl(this);
            }
            storedResponseUploadDao2 = this.storedResponseUploadDao;
        }
        return storedResponseUploadDao2;
    }
}
