/*
 * Takes the schema from version 10 to 11 by dropping the VideoSegments and StoredResponses tables
 * and all their rows. IF EXISTS lets each statement succeed when its table is already gone.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.schema.SchemaMigration
import app.sqlite.SqlDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class Migration10To11 : SchemaMigration(10, 11) {

    override fun migrate(database: SqlDatabase) {
        // A plain SQLiteDatabase runs the statement through New Relic's SQLiteInstrumentation
        // wrapper; any other SqlDatabase runs it directly. Both branches execute the same SQL.
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS VideoSegments")
        } else {
            database.execSQL("DROP TABLE IF EXISTS VideoSegments")
        }
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS StoredResponses")
        } else {
            database.execSQL("DROP TABLE IF EXISTS StoredResponses")
        }
    }
}
