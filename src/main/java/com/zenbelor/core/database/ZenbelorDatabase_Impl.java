/*
 * Builds the Room database behind four tables (RecentGrids, RecentTopics, StoredResponseUploads
 * and PersistedSticker) and hands out one lazily created DAO for each of three access paths.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate that creates, drops and validates
 * the schema, then passes it to the configured open helper factory. All table work therefore runs
 * from the framework's open callbacks, not from direct calls in this class. Each SQL statement
 * runs either on the plain SupportSQLiteDatabase or, when the handle is a platform SQLiteDatabase,
 * through SQLiteInstrumentation. onOpen stores the live handle and starts the invalidation tracker
 * built by createInvalidationTracker, which watches the same four table names, while the three
 * volatile DAO fields are each filled once under the database's own monitor.
 */
package com.zenbelor.core.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenbelor.core.repository.RecentDao;
import com.zenbelor.core.repository.RecentDao2;
import com.zenbelor.core.repository.StickerRepository2;
import com.zenbelor.core.repository.StickerRoomDao;
import com.zenbelor.core.repository.upload.StoredResponseUploadDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import dao.MediaHelperProvider;

/**
 * Concrete database class: a supertype declares the three DAO getters overridden below, and the
 * RoomDatabase base supplies the mCallbacks and mDatabase fields used by the delegate.
 */
@Instrumented
public final class ZenbelorDatabase_Impl extends ZenbelorDatabase {
    /**
     * Cache for getGroupDao, null until first requested. It is volatile so that a thread reading
     * it outside the lock sees the fully built StickerRoomDao another thread published.
     */
    private volatile StickerRepository2 recentItemDao;
    /**
     * Cache for getMixtapeDao, holding a RecentDao2 once created; it follows the same volatile
     * publication rule as the field above.
     */
    private volatile RecentDao responseDao;
    /**
     * Cache for getProfileDao, holding a StoredResponseUploadDaoImpl once created; it follows the
     * same volatile publication rule.
     */
    private volatile MediaHelperProvider uploadDao;

    /**
     * Called by RoomDatabase during initialisation. It returns the helper whose callbacks run the
     * delegate below whenever the file is created, migrated, opened or validated.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 23 is the schema version Room compares with the file's stored version to choose
        // between create, migrate or a plain open. Of the two strings passed after the delegate,
        // the first is the identity hash and must equal the value createAllTables writes into
        // room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
            // Runs on a new file: it creates the four entity tables and room_master_table, then
            // records the identity hash. IF NOT EXISTS lets it run over tables that already exist
            // without failing. Each pair of branches runs the same SQL text, so any schema edit
            // must be made in both strings of the pair and mirrored in onValidateSchema, or
            // validation will reject files built by the new statement.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Platform databases go through the New Relic instrumentation wrapper
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // vanityToken is the NOT NULL primary key, and both INTEGER time columns are
                    // NOT NULL; the text fields, the two counts and isActive may hold null. The
                    // notNull flags in onValidateSchema match these.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RecentGrids` (`vanityToken` TEXT NOT NULL, `coverUrl` TEXT, `gridTitle` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `ownerFullName` TEXT, `ownerAvatarUrl` TEXT, `token` TEXT, `topicsCount` INTEGER, `viewsCount` INTEGER, `isActive` INTEGER, PRIMARY KEY(`vanityToken`))");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) db;
                    String sql = "CREATE TABLE IF NOT EXISTS `RecentGrids` (`vanityToken` TEXT NOT NULL, `coverUrl` TEXT, `gridTitle` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `ownerFullName` TEXT, `ownerAvatarUrl` TEXT, `token` TEXT, `topicsCount` INTEGER, `viewsCount` INTEGER, `isActive` INTEGER, PRIMARY KEY(`vanityToken`))";
                    SQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // Same shape as RecentGrids: vanityToken is the key, updatedAt and
                    // lastEnteredTime are required, and image, title, token and responsesCount are
                    // nullable.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RecentTopics` (`vanityToken` TEXT NOT NULL, `image` TEXT, `title` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `token` TEXT, `responsesCount` INTEGER, PRIMARY KEY(`vanityToken`))");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) db;
                    String sql = "CREATE TABLE IF NOT EXISTS `RecentTopics` (`vanityToken` TEXT NOT NULL, `image` TEXT, `title` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `token` TEXT, `responsesCount` INTEGER, PRIMARY KEY(`vanityToken`))";
                    SQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // Keeps one flat row per stored response, with the details_, stats_ and
                    // stats__metadata_cameraInteractions columns side by side in the same table.
                    // AUTOINCREMENT makes SQLite never reuse an id after its row is deleted, and
                    // id carries no NOT NULL clause.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `StoredResponseUploads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `selfieFilePath` TEXT NOT NULL, `videoFilePath` TEXT NOT NULL, `error` TEXT, `isUploaded` INTEGER NOT NULL, `comment` TEXT, `filteredCharacters` TEXT NOT NULL, `privateComment` INTEGER NOT NULL, `details_topicId` TEXT, `details_gridId` TEXT, `details_parentResponseId` TEXT, `details_responseId` TEXT, `details_shareToken` TEXT, `details_creationDate` INTEGER NOT NULL, `details_firstName` TEXT, `details_lastName` TEXT, `details_displayName` TEXT, `details_email` TEXT, `details_link` TEXT, `details_title` TEXT, `details_ltiToken` TEXT, `details_retakeCount` INTEGER NOT NULL, `details_active` INTEGER, `details_selfieUrl` TEXT, `stats_gridId` TEXT NOT NULL, `stats_topicId` TEXT NOT NULL, `stats_responseId` TEXT, `stats_retakeCount` INTEGER NOT NULL, `stats_undoCount` INTEGER NOT NULL, `stats_videoLength` TEXT NOT NULL, `stats_device` TEXT NOT NULL, `stats_totalRecordTime` TEXT NOT NULL, `stats_segmentCount` INTEGER NOT NULL, `stats_segmentTimeCount` TEXT NOT NULL, `stats_uploadDuration` TEXT, `stats_complete` INTEGER NOT NULL, `stats__metadata_cameraInteractionshasMicMode` INTEGER NOT NULL, `stats__metadata_cameraInteractionshasDrawings` INTEGER NOT NULL, `stats__metadata_cameraInteractionsgifCount` INTEGER NOT NULL, `stats__metadata_cameraInteractionstextCount` INTEGER NOT NULL, `stats__metadata_cameraInteractionsstickerCount` INTEGER NOT NULL, `stats__metadata_cameraInteractionsstickers` TEXT NOT NULL, `stats__metadata_cameraInteractionsfilters` TEXT NOT NULL, `stats__metadata_cameraInteractionsboards` TEXT NOT NULL, `stats__metadata_cameraInteractionsframes` TEXT NOT NULL, `stats__metadata_cameraInteractionslenses` TEXT NOT NULL, `stats__metadata_cameraInteractionsfonts` TEXT NOT NULL, `stats__metadata_cameraInteractionsbackdrops` TEXT NOT NULL, `stats__metadata_cameraInteractionstrackPreview` TEXT NOT NULL, `stats__metadata_cameraInteractionstrackAdded` TEXT NOT NULL, `stats__metadata_cameraInteractionstrackVolume` INTEGER NOT NULL, `stats__metadata_cameraInteractionsselfieType` TEXT NOT NULL)");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) db;
                    String sql = "CREATE TABLE IF NOT EXISTS `StoredResponseUploads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `selfieFilePath` TEXT NOT NULL, `videoFilePath` TEXT NOT NULL, `error` TEXT, `isUploaded` INTEGER NOT NULL, `comment` TEXT, `filteredCharacters` TEXT NOT NULL, `privateComment` INTEGER NOT NULL, `details_topicId` TEXT, `details_gridId` TEXT, `details_parentResponseId` TEXT, `details_responseId` TEXT, `details_shareToken` TEXT, `details_creationDate` INTEGER NOT NULL, `details_firstName` TEXT, `details_lastName` TEXT, `details_displayName` TEXT, `details_email` TEXT, `details_link` TEXT, `details_title` TEXT, `details_ltiToken` TEXT, `details_retakeCount` INTEGER NOT NULL, `details_active` INTEGER, `details_selfieUrl` TEXT, `stats_gridId` TEXT NOT NULL, `stats_topicId` TEXT NOT NULL, `stats_responseId` TEXT, `stats_retakeCount` INTEGER NOT NULL, `stats_undoCount` INTEGER NOT NULL, `stats_videoLength` TEXT NOT NULL, `stats_device` TEXT NOT NULL, `stats_totalRecordTime` TEXT NOT NULL, `stats_segmentCount` INTEGER NOT NULL, `stats_segmentTimeCount` TEXT NOT NULL, `stats_uploadDuration` TEXT, `stats_complete` INTEGER NOT NULL, `stats__metadata_cameraInteractionshasMicMode` INTEGER NOT NULL, `stats__metadata_cameraInteractionshasDrawings` INTEGER NOT NULL, `stats__metadata_cameraInteractionsgifCount` INTEGER NOT NULL, `stats__metadata_cameraInteractionstextCount` INTEGER NOT NULL, `stats__metadata_cameraInteractionsstickerCount` INTEGER NOT NULL, `stats__metadata_cameraInteractionsstickers` TEXT NOT NULL, `stats__metadata_cameraInteractionsfilters` TEXT NOT NULL, `stats__metadata_cameraInteractionsboards` TEXT NOT NULL, `stats__metadata_cameraInteractionsframes` TEXT NOT NULL, `stats__metadata_cameraInteractionslenses` TEXT NOT NULL, `stats__metadata_cameraInteractionsfonts` TEXT NOT NULL, `stats__metadata_cameraInteractionsbackdrops` TEXT NOT NULL, `stats__metadata_cameraInteractionstrackPreview` TEXT NOT NULL, `stats__metadata_cameraInteractionstrackAdded` TEXT NOT NULL, `stats__metadata_cameraInteractionstrackVolume` INTEGER NOT NULL, `stats__metadata_cameraInteractionsselfieType` TEXT NOT NULL)";
                    SQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // id is the NOT NULL integer key, and every other column is also required,
                    // including the last_used integer.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PersistedSticker` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `svg_url` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) db;
                    String sql = "CREATE TABLE IF NOT EXISTS `PersistedSticker` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `svg_url` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))";
                    SQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                // room_master_table holds the single row whose identity_hash Room reads on later
                // opens to check that the file matches this schema.
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) db;
                    String sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
                    SQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                // INSERT OR REPLACE keeps one row: running it again overwrites the row keyed 42
                // instead of adding a second. The return ends this path, so the statement below
                // runs only for platform handles.
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '846fde5f4db6817aac1980db862bb798')");
                    return;
                }
                // Written without an else: reaching this point means db is a platform
                // SQLiteDatabase, so it goes through the instrumented execSQL.
                SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) db;
                String sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '846fde5f4db6817aac1980db862bb798')";
                SQLiteInstrumentation.execSQL(sqliteDatabase, sql);
            }

            // Used when Room falls back to a destructive migration, after which the helper
            // rebuilds the schema through createAllTables. It drops only the four entity tables
            // and leaves room_master_table in place. DROP TABLE IF EXISTS tolerates a table that
            // is already gone. Once the tables are dropped, each registered callback receives
            // onDestructiveMigration on the same handle.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `RecentGrids`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `RecentGrids`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `RecentTopics`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `RecentTopics`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `StoredResponseUploads`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `StoredResponseUploads`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `PersistedSticker`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `PersistedSticker`");
                }
                // mCallbacks is null when no callback was registered, so the loop is skipped. The
                // size is read once and the list is walked by index in registration order.
                if (ZenbelorDatabase_Impl.this.mCallbacks != null) {
                    int size = ZenbelorDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ZenbelorDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables has built a new file and only forwards onCreate to each
            // registered callback, in registration order.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (ZenbelorDatabase_Impl.this.mCallbacks != null) {
                    int size = ZenbelorDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ZenbelorDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            // Runs on every open, after any create or migrate step and after validation has
            // passed.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the handle first so that queries on this RoomDatabase have a live
                // database. The invalidation tracker is then set up on the same handle, before any
                // callback's onOpen runs.
                ZenbelorDatabase_Impl.this.mDatabase = db;
                ZenbelorDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ZenbelorDatabase_Impl.this.mCallbacks != null) {
                    int size = ZenbelorDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ZenbelorDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // No work is needed after migrations complete.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Before any migration step runs, the library removes its full-text-search sync
            // triggers from the file.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the live schema with the expected one, table by table, in this order:
            // RecentGrids, RecentTopics, StoredResponseUploads, PersistedSticker. The first
            // mismatch returns an invalid result naming the table and its entity class, with the
            // expected and found dumps, and the remaining tables are not read. For example, if
            // RecentGrids lacks isActive, the read table has 10 columns against 11, equals fails,
            // and the RecentGrids failure is returned at once. Only when all four compare equal is
            // the result valid.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are the name, declared type, notNull, primary key position (1
                // for the key, 0 otherwise), default value (none here) and an origin flag that is
                // the same for every column.
                HashMap recentGridsColumns = new HashMap(11);
                recentGridsColumns.put("vanityToken", new TableInfo.Column("vanityToken", "TEXT", true, 1, null, 1));
                recentGridsColumns.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
                recentGridsColumns.put("gridTitle", new TableInfo.Column("gridTitle", "TEXT", false, 0, null, 1));
                recentGridsColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                recentGridsColumns.put("lastEnteredTime", new TableInfo.Column("lastEnteredTime", "INTEGER", true, 0, null, 1));
                recentGridsColumns.put("ownerFullName", new TableInfo.Column("ownerFullName", "TEXT", false, 0, null, 1));
                recentGridsColumns.put("ownerAvatarUrl", new TableInfo.Column("ownerAvatarUrl", "TEXT", false, 0, null, 1));
                recentGridsColumns.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                recentGridsColumns.put("topicsCount", new TableInfo.Column("topicsCount", "INTEGER", false, 0, null, 1));
                recentGridsColumns.put("viewsCount", new TableInfo.Column("viewsCount", "INTEGER", false, 0, null, 1));
                recentGridsColumns.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
                // No foreign keys or indices are expected for this table, so the expected
                // TableInfo is built with two empty sets.
                TableInfo expectedRecentGrids = new TableInfo("RecentGrids", recentGridsColumns, new HashSet(0), new HashSet(0));
                // Reads the table as it currently exists in the file, so equality checks the real
                // columns against the descriptors above.
                TableInfo existingRecentGrids = TableInfo.read(db, "RecentGrids");
                if (expectedRecentGrids.equals(existingRecentGrids)) {
                    HashMap recentTopicsColumns = new HashMap(7);
                    recentTopicsColumns.put("vanityToken", new TableInfo.Column("vanityToken", "TEXT", true, 1, null, 1));
                    recentTopicsColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                    recentTopicsColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                    recentTopicsColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                    recentTopicsColumns.put("lastEnteredTime", new TableInfo.Column("lastEnteredTime", "INTEGER", true, 0, null, 1));
                    recentTopicsColumns.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                    recentTopicsColumns.put("responsesCount", new TableInfo.Column("responsesCount", "INTEGER", false, 0, null, 1));
                    TableInfo expectedRecentTopics = new TableInfo("RecentTopics", recentTopicsColumns, new HashSet(0), new HashSet(0));
                    TableInfo existingRecentTopics = TableInfo.read(db, "RecentTopics");
                    if (expectedRecentTopics.equals(existingRecentTopics)) {
                        // Holds 52 descriptors. The uploads id is the only key column in this
                        // method with notNull false, which mirrors the CREATE statement giving id
                        // no NOT NULL clause.
                        HashMap uploadColumns = new HashMap(52);
                        uploadColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                        uploadColumns.put("selfieFilePath", new TableInfo.Column("selfieFilePath", "TEXT", true, 0, null, 1));
                        uploadColumns.put("videoFilePath", new TableInfo.Column("videoFilePath", "TEXT", true, 0, null, 1));
                        uploadColumns.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
                        uploadColumns.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                        uploadColumns.put("filteredCharacters", new TableInfo.Column("filteredCharacters", "TEXT", true, 0, null, 1));
                        uploadColumns.put("privateComment", new TableInfo.Column("privateComment", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("details_topicId", new TableInfo.Column("details_topicId", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_gridId", new TableInfo.Column("details_gridId", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_parentResponseId", new TableInfo.Column("details_parentResponseId", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_responseId", new TableInfo.Column("details_responseId", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_shareToken", new TableInfo.Column("details_shareToken", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_creationDate", new TableInfo.Column("details_creationDate", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("details_firstName", new TableInfo.Column("details_firstName", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_lastName", new TableInfo.Column("details_lastName", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_displayName", new TableInfo.Column("details_displayName", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_email", new TableInfo.Column("details_email", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_link", new TableInfo.Column("details_link", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_title", new TableInfo.Column("details_title", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_ltiToken", new TableInfo.Column("details_ltiToken", "TEXT", false, 0, null, 1));
                        uploadColumns.put("details_retakeCount", new TableInfo.Column("details_retakeCount", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("details_active", new TableInfo.Column("details_active", "INTEGER", false, 0, null, 1));
                        uploadColumns.put("details_selfieUrl", new TableInfo.Column("details_selfieUrl", "TEXT", false, 0, null, 1));
                        uploadColumns.put("stats_gridId", new TableInfo.Column("stats_gridId", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats_topicId", new TableInfo.Column("stats_topicId", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats_responseId", new TableInfo.Column("stats_responseId", "TEXT", false, 0, null, 1));
                        uploadColumns.put("stats_retakeCount", new TableInfo.Column("stats_retakeCount", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats_undoCount", new TableInfo.Column("stats_undoCount", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats_videoLength", new TableInfo.Column("stats_videoLength", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats_device", new TableInfo.Column("stats_device", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats_totalRecordTime", new TableInfo.Column("stats_totalRecordTime", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats_segmentCount", new TableInfo.Column("stats_segmentCount", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats_segmentTimeCount", new TableInfo.Column("stats_segmentTimeCount", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats_uploadDuration", new TableInfo.Column("stats_uploadDuration", "TEXT", false, 0, null, 1));
                        uploadColumns.put("stats_complete", new TableInfo.Column("stats_complete", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionshasMicMode", new TableInfo.Column("stats__metadata_cameraInteractionshasMicMode", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionshasDrawings", new TableInfo.Column("stats__metadata_cameraInteractionshasDrawings", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsgifCount", new TableInfo.Column("stats__metadata_cameraInteractionsgifCount", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionstextCount", new TableInfo.Column("stats__metadata_cameraInteractionstextCount", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsstickerCount", new TableInfo.Column("stats__metadata_cameraInteractionsstickerCount", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsstickers", new TableInfo.Column("stats__metadata_cameraInteractionsstickers", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsfilters", new TableInfo.Column("stats__metadata_cameraInteractionsfilters", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsboards", new TableInfo.Column("stats__metadata_cameraInteractionsboards", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsframes", new TableInfo.Column("stats__metadata_cameraInteractionsframes", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionslenses", new TableInfo.Column("stats__metadata_cameraInteractionslenses", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsfonts", new TableInfo.Column("stats__metadata_cameraInteractionsfonts", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsbackdrops", new TableInfo.Column("stats__metadata_cameraInteractionsbackdrops", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionstrackPreview", new TableInfo.Column("stats__metadata_cameraInteractionstrackPreview", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionstrackAdded", new TableInfo.Column("stats__metadata_cameraInteractionstrackAdded", "TEXT", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionstrackVolume", new TableInfo.Column("stats__metadata_cameraInteractionstrackVolume", "INTEGER", true, 0, null, 1));
                        uploadColumns.put("stats__metadata_cameraInteractionsselfieType", new TableInfo.Column("stats__metadata_cameraInteractionsselfieType", "TEXT", true, 0, null, 1));
                        TableInfo expectedUploads = new TableInfo("StoredResponseUploads", uploadColumns, new HashSet(0), new HashSet(0));
                        TableInfo existingUploads = TableInfo.read(db, "StoredResponseUploads");
                        if (expectedUploads.equals(existingUploads)) {
                            HashMap stickerColumns = new HashMap(5);
                            stickerColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            stickerColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                            stickerColumns.put("svg_url", new TableInfo.Column("svg_url", "TEXT", true, 0, null, 1));
                            stickerColumns.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, 1));
                            stickerColumns.put("last_used", new TableInfo.Column("last_used", "INTEGER", true, 0, null, 1));
                            TableInfo expectedStickers = new TableInfo("PersistedSticker", stickerColumns, new HashSet(0), new HashSet(0));
                            TableInfo existingStickers = TableInfo.read(db, "PersistedSticker");
                            // The last table checked: a mismatch here means the other three
                            // already matched.
                            if (!expectedStickers.equals(existingStickers)) {
                                return new RoomOpenHelper.ValidationResult(false, "PersistedSticker(com.zenbelor.model.PersistedSticker).\n Expected:\n" + expectedStickers + "\n Found:\n" + existingStickers);
                            }
                            // Reached only when all four tables compared equal; a valid result
                            // carries no message.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "StoredResponseUploads(com.zenbelor.core.repository.upload.StoredResponseUpload).\n Expected:\n" + expectedUploads + "\n Found:\n" + existingUploads);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "RecentTopics(com.zenbelor.model.RecentTopic).\n Expected:\n" + expectedRecentTopics + "\n Found:\n" + existingRecentTopics);
                }
                // The failure message has the table name, then the entity class in parentheses,
                // then the expected and found TableInfo dumps. RoomOpenHelper reports it when
                // valid is false.
                return new RoomOpenHelper.ValidationResult(false, "RecentGrids(com.zenbelor.model.RecentGrid).\n Expected:\n" + expectedRecentGrids + "\n Found:\n" + existingRecentGrids);
            }
        }, "846fde5f4db6817aac1980db862bb798", "df5c2e48f4efe0f4ce62c98bdcba76ab");
        // Registers the Room helper as the callback of a configuration keyed by the configured
        // file name, so the delegate methods run only when the helper built from this
        // configuration opens the file.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        // The factory from the Room configuration builds the real open helper, which this method
        // returns to RoomDatabase.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    /**
     * Builds the tracker that notifies observers when any of the listed tables changes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Observers can only name
        // these four tables, so a new entity table must also be added to this array.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"RecentGrids", "RecentTopics", "StoredResponseUploads", "PersistedSticker"});
    }

    /**
     * Maps each DAO type to the classes its implementation reports. RoomDatabase uses this map to
     * check that the type converters those DAOs need were supplied in the database configuration.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Three entries, one per DAO type, each value taken from a static method on the matching
        // implementation class.
        HashMap converters = new HashMap();
        converters.put(RecentDao.class, RecentDao2.getEntityClasses());
        converters.put(MediaHelperProvider.class, StoredResponseUploadDaoImpl.getRequiredConverters());
        converters.put(StickerRepository2.class, StickerRoomDao.getRequiredConverters());
        return converters;
    }

    /**
     * Uses double-checked locking. The fast path returns the cached DAO without taking a lock. On
     * a first call, two racing threads both find null, but the recheck inside the lock lets only
     * the first build a StickerRoomDao, and the second returns that same instance.
     */
    @Override
    public StickerRepository2 getGroupDao() {
        StickerRepository2 stickerRepository;
        if (this.recentItemDao != null) {
            return this.recentItemDao;
        }
        // Locks the database object itself, which is the same monitor the other two getters use,
        // so first-time creation of any DAO is serialised with the others.
        synchronized (this) {
            if (this.recentItemDao == null) {
                this.recentItemDao = new StickerRoomDao(this);
            }
            // Copies the field while still holding the lock, so the value returned is the one this
            // thread saw after the recheck.
            stickerRepository = this.recentItemDao;
        }
        return stickerRepository;
    }

    /**
     * Same double-checked pattern as getGroupDao, building a RecentDao2 on the first call and
     * returning the cached instance afterwards.
     */
    @Override
    public RecentDao getMixtapeDao() {
        RecentDao recentDao;
        if (this.responseDao != null) {
            return this.responseDao;
        }
        synchronized (this) {
            if (this.responseDao == null) {
                this.responseDao = new RecentDao2(this);
            }
            recentDao = this.responseDao;
        }
        return recentDao;
    }

    /**
     * Same double-checked pattern, building a StoredResponseUploadDaoImpl on the first call and
     * returning the cached instance afterwards.
     */
    @Override
    public MediaHelperProvider getProfileDao() {
        MediaHelperProvider mediaHelperProvider;
        if (this.uploadDao != null) {
            return this.uploadDao;
        }
        synchronized (this) {
            if (this.uploadDao == null) {
                this.uploadDao = new StoredResponseUploadDaoImpl(this);
            }
            mediaHelperProvider = this.uploadDao;
        }
        return mediaHelperProvider;
    }
}
