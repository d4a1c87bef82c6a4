/*
 * Schema migration from version 6 to 7 that adds a nullable TEXT column gridToken to RecentGrids,
 * the table that the version 5 to 6 rebuild leaves in place.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class AddGridTokenMigration extends SchemaMigration {
    public AddGridTokenMigration() {
        super(6, 7);
    }

    @Override
    public void migrate(SqlDatabase db) {
        // Both branches run identical SQL; only the call path differs.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL("ALTER TABLE `RecentGrids` ADD COLUMN `gridToken` TEXT");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                    "ALTER TABLE `RecentGrids` ADD COLUMN `gridToken` TEXT");
        }
    }
}
