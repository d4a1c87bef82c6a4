/*
 * Takes the schema from version 16 to 17 by adding a NOT NULL TEXT filteredCharacters column to
 * StoredResponseUploads.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration16To17 : SchemaMigration(16, 17) {

    override fun migrate(database: SqlDatabase) {
        // SQLite requires a non-null default when adding a NOT NULL column, so existing rows take
        // the declared default and never NULL.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database,
                "ALTER TABLE `StoredResponseUploads` ADD COLUMN `filteredCharacters` TEXT NOT NULL DEFAULT ''"
            )
        } else {
            database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `filteredCharacters` TEXT NOT NULL DEFAULT ''")
        }
    }
}
