/*
 * Schema migration from version 7 to 8 that adds a nullable TEXT column aspectRatio to
 * StoredResponses. Existing rows get NULL in it.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class AddAspectRatioMigration extends SchemaMigration {
    public AddAspectRatioMigration() {
        super(7, 8);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // The cast to Object lets this instanceof compile whatever the declared type is; a real
        // SQLiteDatabase goes through SQLiteInstrumentation so the statement is recorded.
        if (!((Object) database instanceof SQLiteDatabase)) {
            database.execSQL("ALTER TABLE `StoredResponses` ADD COLUMN `aspectRatio` TEXT");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                    "ALTER TABLE `StoredResponses` ADD COLUMN `aspectRatio` TEXT");
        }
    }
}
