/*
 * Takes the schema from version 13 to 14 by adding a nullable INTEGER topicsCount column to
 * RecentGrids; existing rows read NULL. The 14-to-15 migration copies this column, so it relies on
 * this step.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration13To14 : SchemaMigration(13, 14) {

    override fun migrate(database: SqlDatabase) {
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(
                database, "ALTER TABLE `RecentGrids` ADD COLUMN `topicsCount` INTEGER"
            )
        } else {
            database.execSQL("ALTER TABLE `RecentGrids` ADD COLUMN `topicsCount` INTEGER")
        }
    }
}
