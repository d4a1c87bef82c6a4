/*
 * Takes the schema from version 12 to 13 by adding two nullable TEXT columns, details_responseId
 * and details_shareToken, to StoredResponseUploads. Neither column declares a default, so both
 * read NULL in existing rows. Each column is added by its own statement, and the order between
 * them does not matter.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration12To13 : SchemaMigration(12, 13) {

    override fun migrate(database: SqlDatabase) {
        // This fails if the column already exists, because ADD COLUMN cannot be made conditional.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_responseId` TEXT"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_responseId` TEXT")
        }

        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_shareToken` TEXT"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_shareToken` TEXT")
        }
    }
}
