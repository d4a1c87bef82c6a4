/*
 * Takes the schema from version 17 to 18 by adding a details_active INTEGER column to
 * StoredResponseUploads.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration17To18 : SchemaMigration(17, 18) {

    override fun migrate(database: SqlDatabase) {
        // Existing rows and inserts that omit the column get 0. The column is nullable, though, so
        // an explicit NULL is still accepted.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_active` INTEGER DEFAULT 0"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_active` INTEGER DEFAULT 0")
        }
    }
}
