/*
 * Schema migration from version 1 to 2 that creates the InAppNotifications table. It sends the
 * same statement either through SQLiteInstrumentation or directly, depending on whether the
 * database is an Android SQLiteDatabase.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class CreateInAppNotificationsMigration extends SchemaMigration {
    public CreateInAppNotificationsMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SqlDatabase database) {
        if (!((Object) database instanceof SQLiteDatabase)) {
            // IF NOT EXISTS skips creation when the table is already there, without checking its
            // columns. The composite primary key means two rows with the same title, image and
            // text cannot both be stored. link is the only nullable column, and seenTime must
            // always be supplied.
            database.execSQL("CREATE TABLE IF NOT EXISTS `InAppNotifications` (" +
                    "`title` TEXT NOT NULL, " +
                    "`image` TEXT NOT NULL, " +
                    "`text` TEXT NOT NULL, " +
                    "`link` TEXT, " +
                    "`seenTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`title`, `image`, `text`)" +
                    ")");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                    "CREATE TABLE IF NOT EXISTS `InAppNotifications` (" +
                    "`title` TEXT NOT NULL, " +
                    "`image` TEXT NOT NULL, " +
                    "`text` TEXT NOT NULL, " +
                    "`link` TEXT, " +
                    "`seenTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`title`, `image`, `text`)" +
                    ")");
        }
    }
}
