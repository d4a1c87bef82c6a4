/*
 * Takes the schema from version 11 to 12 by appending twelve stats_ columns to
 * StoredResponseUploads, one ALTER TABLE per column. Each statement branches on the database class
 * in the same way as the other migrations. Rows that already exist receive each column's declared
 * default, or NULL where none is declared. ADD COLUMN has no IF NOT EXISTS form, so running this
 * twice on one database fails at the first column that is already present.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration11To12 : SchemaMigration(11, 12) {

    override fun migrate(database: SqlDatabase) {
        // SQLite rejects an added NOT NULL column unless it has a non-null default, so every NOT
        // NULL column here also declares one; this TEXT column stores the string '-1' in existing
        // rows.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_gridId` TEXT NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_gridId` TEXT NOT NULL DEFAULT '-1'")
        }


        // This uses the same pattern as stats_gridId: NOT NULL TEXT whose existing rows hold '-1'.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_topicId` TEXT NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_topicId` TEXT NOT NULL DEFAULT '-1'")
        }

        // This column is nullable and has no default, so existing rows read NULL here. Code
        // reading it has to allow for that.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_responseId` TEXT"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_responseId` TEXT")
        }

        // The default is written as the quoted '-1', but INTEGER affinity converts it, so existing
        // rows store the integer -1. The same holds for stats_undoCount and stats_segmentCount.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_retakeCount` INTEGER NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_retakeCount` INTEGER NOT NULL DEFAULT '-1'")
        }

        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_undoCount` INTEGER NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_undoCount` INTEGER NOT NULL DEFAULT '-1'")
        }

        // stats_videoLength, stats_totalRecordTime and stats_segmentTimeCount are declared TEXT,
        // not INTEGER, so their '-1' defaults stay strings.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_videoLength` TEXT NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_videoLength` TEXT NOT NULL DEFAULT '-1'")
        }

        // The default here is the four-character text 'null', not SQL NULL. The column is NOT
        // NULL, so an IS NULL check never matches it.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_device` TEXT NOT NULL DEFAULT 'null'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_device` TEXT NOT NULL DEFAULT 'null'")
        }

        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_totalRecordTime` TEXT NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_totalRecordTime` TEXT NOT NULL DEFAULT '-1'")
        }

        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_segmentCount` INTEGER NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_segmentCount` INTEGER NOT NULL DEFAULT '-1'")
        }

        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_segmentTimeCount` TEXT NOT NULL DEFAULT '-1'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_segmentTimeCount` TEXT NOT NULL DEFAULT '-1'")
        }

        // Like stats_responseId, this column is nullable with no default, so existing rows hold
        // NULL.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_uploadDuration` TEXT"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_uploadDuration` TEXT")
        }

        // Existing rows get 0 in this INTEGER column; the quoted '0' is converted by INTEGER
        // affinity.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_complete` INTEGER NOT NULL DEFAULT '0'"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats_complete` INTEGER NOT NULL DEFAULT '0'")
        }
    }
}
