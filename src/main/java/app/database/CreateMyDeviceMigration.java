/*
 * Schema migration from version 3 to 4 that creates the MyDevice table, going through
 * SQLiteInstrumentation when the database is a SQLiteDatabase.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class CreateMyDeviceMigration extends SchemaMigration {
    public CreateMyDeviceMigration() {
        super(3, 4);
    }

    @Override
    public void migrate(SqlDatabase database) {
        if (!((Object) database instanceof SQLiteDatabase)) {
            // id is a required INTEGER primary key, so each row has a distinct id. firstName,
            // lastName and email may be NULL. IF NOT EXISTS leaves an existing table untouched.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MyDevice` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`firstName` TEXT, " +
                    "`lastName` TEXT, " +
                    "`email` TEXT, " +
                    "PRIMARY KEY(`id`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                    "CREATE TABLE IF NOT EXISTS `MyDevice` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`firstName` TEXT, " +
                    "`lastName` TEXT, " +
                    "`email` TEXT, " +
                    "PRIMARY KEY(`id`))");
        }
    }
}
