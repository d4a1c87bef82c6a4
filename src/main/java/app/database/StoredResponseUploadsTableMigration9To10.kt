/*
 * Creates the StoredResponseUploads table for the 9 to 10 upgrade; the 20 to 21, 21 to 22 and 22
 * to 23 migrations later widen this table with ALTER TABLE. migrate issues one CREATE statement,
 * routed through SQLiteInstrumentation for a framework SQLiteDatabase and run directly otherwise.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
internal class StoredResponseUploadsTableMigration9To10 : Migration(9, 10) {
   override fun migrate(database: SupportSQLiteDatabase) {
      if ((database as Any) is SQLiteDatabase) {
         // IF NOT EXISTS makes this a no-op when the table already exists, keeping its columns as
         // they are. id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL for it assigns a
         // new rowid, and ids of deleted rows are not reused.
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `StoredResponseUploads` (`details_topicId` TEXT, `details_gridId` TEXT, `details_parentResponseId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `details_creationDate` INTEGER NOT NULL, `selfieFilePath` TEXT NOT NULL, `videoFilePath` TEXT NOT NULL, `details_firstName` TEXT, `details_lastName` TEXT, `details_displayName` TEXT, `details_email` TEXT, `details_link` TEXT, `details_title` TEXT, `details_ltiToken` TEXT, `details_retakeCount` INTEGER NOT NULL, `error` TEXT, `isUploaded` INTEGER NOT NULL)")
      } else {
         database.execSQL("CREATE TABLE IF NOT EXISTS `StoredResponseUploads` (`details_topicId` TEXT, `details_gridId` TEXT, `details_parentResponseId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `details_creationDate` INTEGER NOT NULL, `selfieFilePath` TEXT NOT NULL, `videoFilePath` TEXT NOT NULL, `details_firstName` TEXT, `details_lastName` TEXT, `details_displayName` TEXT, `details_email` TEXT, `details_link` TEXT, `details_title` TEXT, `details_ltiToken` TEXT, `details_retakeCount` INTEGER NOT NULL, `error` TEXT, `isUploaded` INTEGER NOT NULL)")
      }
   }
}
