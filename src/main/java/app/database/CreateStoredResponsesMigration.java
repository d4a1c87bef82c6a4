/*
 * Schema migration from version 4 to 5 that creates StoredResponses, then VideoSegments, which
 * refers to it, and then an index on the column that links them. Each statement runs through
 * SQLiteInstrumentation when the database is an Android SQLiteDatabase, and directly otherwise.
 * The three steps must stay in this order: the child table's foreign key names StoredResponses,
 * and the index needs VideoSegments to exist.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import db.SqlDatabase;
import migration.SchemaMigration;

@Instrumented
public class CreateStoredResponsesMigration extends SchemaMigration {
    public CreateStoredResponsesMigration() {
        super(4, 5);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // The type check is done once and reused for all three statements, so every statement
        // takes the same path.
        boolean isSqliteDatabase = (Object) database instanceof SQLiteDatabase;
        if (!isSqliteDatabase) {
            // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it on insert and does not
            // hand out the id of a deleted row again. The INTEGER NOT NULL columns, such as
            // videoLength, uploaded, imported, abandoned and done, declare no defaults, so every
            // insert must supply them. All other columns may be NULL. The displayName and
            // aspectRatio columns are added later by the version 8 to 9 and 7 to 8 migrations.
            database.execSQL("CREATE TABLE IF NOT EXISTS `StoredResponses` (" +
                    "`topicId` TEXT, " +
                    "`gridId` TEXT, " +
                    "`videoId` TEXT, " +
                    "`videoLength` INTEGER NOT NULL, " +
                    "`videoTookTimes` INTEGER NOT NULL, " +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`creationDate` INTEGER, " +
                    "`uploaded` INTEGER NOT NULL, " +
                    "`videoThumbFilePath` TEXT, " +
                    "`videoThumbUploadedId` TEXT, " +
                    "`imported` INTEGER NOT NULL, " +
                    "`videoFilePath` TEXT, " +
                    "`videoUploadedId` TEXT, " +
                    "`firstName` TEXT, " +
                    "`lastName` TEXT, " +
                    "`email` TEXT, " +
                    "`link` TEXT, " +
                    "`title` TEXT, " +
                    "`ltiToken` TEXT, " +
                    "`userInfoSet` INTEGER NOT NULL, " +
                    "`error` TEXT, " +
                    "`abandoned` INTEGER NOT NULL, " +
                    "`done` INTEGER NOT NULL, " +
                    "`deviceos` TEXT, " +
                    "`deviceappVersion` TEXT, " +
                    "`devicedevice` TEXT, " +
                    "`devicemanufacturer` TEXT, " +
                    "`devicemodel` TEXT" +
                    ")");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                    "CREATE TABLE IF NOT EXISTS `StoredResponses` (" +
                    "`topicId` TEXT, " +
                    "`gridId` TEXT, " +
                    "`videoId` TEXT, " +
                    "`videoLength` INTEGER NOT NULL, " +
                    "`videoTookTimes` INTEGER NOT NULL, " +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`creationDate` INTEGER, " +
                    "`uploaded` INTEGER NOT NULL, " +
                    "`videoThumbFilePath` TEXT, " +
                    "`videoThumbUploadedId` TEXT, " +
                    "`imported` INTEGER NOT NULL, " +
                    "`videoFilePath` TEXT, " +
                    "`videoUploadedId` TEXT, " +
                    "`firstName` TEXT, " +
                    "`lastName` TEXT, " +
                    "`email` TEXT, " +
                    "`link` TEXT, " +
                    "`title` TEXT, " +
                    "`ltiToken` TEXT, " +
                    "`userInfoSet` INTEGER NOT NULL, " +
                    "`error` TEXT, " +
                    "`abandoned` INTEGER NOT NULL, " +
                    "`done` INTEGER NOT NULL, " +
                    "`deviceos` TEXT, " +
                    "`deviceappVersion` TEXT, " +
                    "`devicedevice` TEXT, " +
                    "`devicemanufacturer` TEXT, " +
                    "`devicemodel` TEXT" +
                    ")");
        }

        // Each VideoSegments row is keyed by its video text, so one row exists per video value.
        // storedResponseId may be NULL for a segment tied to no response. With SQLite foreign keys
        // enabled on the connection, deleting a StoredResponses row also deletes its segments, and
        // changing its id updates storedResponseId to match.
        if (!isSqliteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `VideoSegments` (" +
                    "`video` TEXT NOT NULL, " +
                    "`storedResponseId` INTEGER, " +
                    "`width` INTEGER NOT NULL, " +
                    "`height` INTEGER NOT NULL, " +
                    "`length` INTEGER NOT NULL, " +
                    "`rotationAngle` INTEGER NOT NULL, " +
                    "`start` INTEGER NOT NULL, " +
                    "`end` INTEGER NOT NULL, " +
                    "`orientation` INTEGER NOT NULL, " +
                    "`isImported` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`video`), FOREIGN KEY(`storedResponseId`) REFERENCES `StoredResponses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                    "CREATE TABLE IF NOT EXISTS `VideoSegments` (" +
                    "`video` TEXT NOT NULL, " +
                    "`storedResponseId` INTEGER, " +
                    "`width` INTEGER NOT NULL, " +
                    "`height` INTEGER NOT NULL, " +
                    "`length` INTEGER NOT NULL, " +
                    "`rotationAngle` INTEGER NOT NULL, " +
                    "`start` INTEGER NOT NULL, " +
                    "`end` INTEGER NOT NULL, " +
                    "`orientation` INTEGER NOT NULL, " +
                    "`isImported` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`video`), FOREIGN KEY(`storedResponseId`) REFERENCES `StoredResponses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
        // Indexing storedResponseId keeps lookups of a response's segments fast, and so also the
        // cascade deletes and updates, which must find child rows by that column.
        if (!isSqliteDatabase) {
            database.execSQL("CREATE  INDEX `index_VideoSegments_storedResponseId` ON `VideoSegments` (`storedResponseId`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                    "CREATE  INDEX `index_VideoSegments_storedResponseId` ON `VideoSegments` (`storedResponseId`)");
        }
    }
}
