/*
 * Takes the schema from version 14 to 15 by rebuilding RecentGrids with renamed columns and then
 * creating an empty RecentTopics table. The rebuild follows SQLite's usual pattern of creating a
 * new table, copying the rows, dropping the old table and renaming the new one into its place.
 * These four steps must run in this order: copying after the drop would lose every row, and the
 * rename needs the old name to be free. RecentTopics is created last and does not depend on the
 * earlier steps.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration14To15 : SchemaMigration(14, 15) {

    override fun migrate(database: SqlDatabase) {
        if (database is SQLiteDatabase) {
            // vanityToken is both NOT NULL and the primary key, so the later copy aborts if any
            // old gridSuffix is NULL or appears twice.
            SQLiteInstrumentation.execSQL(
                database,
                "CREATE TABLE IF NOT EXISTS `RecentGridsNew` " +
                        "(`vanityToken` TEXT NOT NULL, " +
                        "`coverUrl` TEXT, `gridTitle` TEXT, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`lastEnteredTime` INTEGER NOT NULL, " +
                        "`ownerFullName` TEXT, " +
                        "`ownerAvatarUrl` TEXT, " +
                        "`token` TEXT, " +
                        "`topicsCount` INTEGER, " +
                        "PRIMARY KEY(`vanityToken`))"
            )
        } else {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RecentGridsNew` " +
                        "(`vanityToken` TEXT NOT NULL, " +
                        "`coverUrl` TEXT, `gridTitle` TEXT, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`lastEnteredTime` INTEGER NOT NULL, " +
                        "`ownerFullName` TEXT, " +
                        "`ownerAvatarUrl` TEXT, " +
                        "`token` TEXT, " +
                        "`topicsCount` INTEGER, " +
                        "PRIMARY KEY(`vanityToken`))"
            )
        }

        // Columns are matched by position. gridSuffix fills vanityToken and gridToken fills token,
        // while the other seven columns keep their names.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "INSERT INTO `RecentGridsNew` " +
                        "(`vanityToken`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `token`, `topicsCount`) " +
                        "SELECT " +
                        "`gridSuffix`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `gridToken`, `topicsCount` " +
                        "FROM `RecentGrids`"
            )
        } else {
            database.execSQL(
                "INSERT INTO `RecentGridsNew` " +
                        "(`vanityToken`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `token`, `topicsCount`) " +
                        "SELECT " +
                        "`gridSuffix`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `gridToken`, `topicsCount` " +
                        "FROM `RecentGrids`"
            )
        }

        // This statement has no IF EXISTS, so it fails if RecentGrids is missing. By this point
        // its rows already live in RecentGridsNew.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "DROP TABLE `RecentGrids`"
            )
        } else {
            database.execSQL(
                "DROP TABLE `RecentGrids`"
            )
        }

        // This gives the rebuilt table the name that the rest of the schema expects.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `RecentGridsNew` RENAME TO `RecentGrids`"
            )
        } else {
            database.execSQL(
                "ALTER TABLE `RecentGridsNew` RENAME TO `RecentGrids`"
            )
        }

        // The new table uses the same vanityToken key shape as RecentGrids. updatedAt and
        // lastEnteredTime are NOT NULL with no default, so every insert must supply them.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "CREATE TABLE IF NOT EXISTS `RecentTopics` " +
                        "(`vanityToken` TEXT NOT NULL, " +
                        "`image` TEXT, " +
                        "`title` TEXT, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`lastEnteredTime` INTEGER NOT NULL, " +
                        "`token` TEXT, " +
                        "`responsesCount` INTEGER, " +
                        "PRIMARY KEY(`vanityToken`))"
            )
        } else {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RecentTopics` " +
                        "(`vanityToken` TEXT NOT NULL, " +
                        "`image` TEXT, " +
                        "`title` TEXT, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`lastEnteredTime` INTEGER NOT NULL, " +
                        "`token` TEXT, " +
                        "`responsesCount` INTEGER, " +
                        "PRIMARY KEY(`vanityToken`))"
            )
        }
    }
}
