/*
 * Takes the schema from version 15 to 16 by adding a nullable TEXT comment column to
 * StoredResponseUploads. Rows that existed before the migration read NULL there.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration15To16 : SchemaMigration(15, 16) {

    override fun migrate(database: SqlDatabase) {
        // Either branch runs the same SQL; only the execution path differs by database class.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `comment` TEXT"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `comment` TEXT")
        }
    }
}
