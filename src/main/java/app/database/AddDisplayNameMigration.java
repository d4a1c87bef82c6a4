/*
 * Schema migration from version 8 to 9 that adds a nullable TEXT column displayName to
 * StoredResponses. It runs after the aspectRatio migration.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class AddDisplayNameMigration extends SchemaMigration {
    public AddDisplayNameMigration() {
        super(8, 9);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // A true SQLiteDatabase is routed through SQLiteInstrumentation; any other SqlDatabase
        // runs the same statement directly.
        if (!((Object) database instanceof SQLiteDatabase)) {
            database.execSQL("ALTER TABLE `StoredResponses` ADD COLUMN `displayName` TEXT");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                    "ALTER TABLE `StoredResponses` ADD COLUMN `displayName` TEXT");
        }
    }
}
