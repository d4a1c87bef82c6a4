/*
 * Schema migration from version 2 to 3 that adds a nullable TEXT column ownerAvatarUrl to
 * RecentGrids. The later rebuild carries this column over.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class AddOwnerAvatarUrlMigration extends SchemaMigration {
    public AddOwnerAvatarUrlMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(SqlDatabase db) {
        // The Object cast makes the instanceof legal; a SQLiteDatabase is sent through
        // SQLiteInstrumentation.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL("ALTER TABLE `RecentGrids` ADD COLUMN `ownerAvatarUrl` TEXT");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                    "ALTER TABLE `RecentGrids` ADD COLUMN `ownerAvatarUrl` TEXT");
        }
    }
}
