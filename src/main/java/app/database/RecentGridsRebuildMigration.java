/*
 * Schema migration from version 5 to 6 that rebuilds RecentGrids: it creates a new table, copies
 * the rows across, drops the old table and renames the new one into its place. Along the way the
 * two owner name columns become a single ownerFullName column. Every step uses
 * SQLiteInstrumentation when the database is a SQLiteDatabase, and runs directly otherwise. The
 * order matters: the old table is dropped only after its rows have been copied.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class RecentGridsRebuildMigration extends SchemaMigration {
    public RecentGridsRebuildMigration() {
        super(5, 6);
    }

    @Override
    public void migrate(SqlDatabase db) {
        // The type check is done once so that all four steps take the same execution path.
        boolean isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
        if (!isSqliteDatabase) {
            // gridSuffix is the primary key, and updatedAt and lastEnteredTime are required, so
            // old rows with a duplicate suffix or a NULL in those columns make the copy fail.
            db.execSQL("CREATE TABLE IF NOT EXISTS `RecentGridsNew` (" +
                    "`gridSuffix` TEXT NOT NULL, " +
                    "`coverUrl` TEXT, " +
                    "`gridTitle` TEXT, " +
                    "`updatedAt` INTEGER NOT NULL, " +
                    "`lastEnteredTime` INTEGER NOT NULL, " +
                    "`ownerFullName` TEXT, " +
                    "`ownerAvatarUrl` TEXT, " +
                    "PRIMARY KEY(`gridSuffix`)" +
                    ")");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                    "CREATE TABLE IF NOT EXISTS `RecentGridsNew` (" +
                    "`gridSuffix` TEXT NOT NULL, " +
                    "`coverUrl` TEXT, " +
                    "`gridTitle` TEXT, " +
                    "`updatedAt` INTEGER NOT NULL, " +
                    "`lastEnteredTime` INTEGER NOT NULL, " +
                    "`ownerFullName` TEXT, " +
                    "`ownerAvatarUrl` TEXT, " +
                    "PRIMARY KEY(`gridSuffix`)" +
                    ")");
        }
        // The full name is built with SQLite's || operator. For example, 'Ann' and 'Lee' give 'Ann
        // Lee', but if either part is NULL the whole result is NULL. ownerAvatarUrl, added in the
        // version 2 to 3 migration, is copied unchanged.
        if (!isSqliteDatabase) {
            db.execSQL("INSERT INTO " +
                    "RecentGridsNew (gridSuffix, coverUrl, gridTitle, updatedAt, lastEnteredTime, ownerFullName, ownerAvatarUrl) " +
                    "SELECT gridSuffix, coverUrl, gridTitle, updatedAt, lastEnteredTime, ownerFirstName || ' ' || ownerLastName AS ownerFullName, ownerAvatarUrl " +
                    "FROM RecentGrids");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                    "INSERT INTO " +
                    "RecentGridsNew (gridSuffix, coverUrl, gridTitle, updatedAt, lastEnteredTime, ownerFullName, ownerAvatarUrl) " +
                    "SELECT gridSuffix, coverUrl, gridTitle, updatedAt, lastEnteredTime, ownerFirstName || ' ' || ownerLastName AS ownerFullName, ownerAvatarUrl " +
                    "FROM RecentGrids");
        }
        // Dropping the old table here also discards the separate ownerFirstName and ownerLastName
        // values, which survive only as the joined ownerFullName.
        if (!isSqliteDatabase) {
            db.execSQL("DROP TABLE RecentGrids");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE RecentGrids");
        }
        // Renaming gives the new table the name RecentGrids, so later migrations, such as the one
        // adding gridToken, and all queries find it under the old name.
        if (!isSqliteDatabase) {
            db.execSQL("ALTER TABLE RecentGridsNew RENAME TO RecentGrids");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                    "ALTER TABLE RecentGridsNew RENAME TO RecentGrids");
        }
    }
}
