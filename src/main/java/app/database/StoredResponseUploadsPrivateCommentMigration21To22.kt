/*
 * Adds the NOT NULL privateComment column to StoredResponseUploads for the 21 to 22 upgrade. The
 * statement goes through SQLiteInstrumentation when the database is a framework SQLiteDatabase and
 * runs directly otherwise.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
internal class StoredResponseUploadsPrivateCommentMigration21To22 : Migration(21, 22) {
   override fun migrate(database: SupportSQLiteDatabase) {
      if ((database as Any) is SQLiteDatabase) {
         // A NOT NULL added column needs a non-NULL default, and DEFAULT 0 sets privateComment to
         // 0 in every existing row.
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `privateComment` INTEGER NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `privateComment` INTEGER NOT NULL DEFAULT 0")
      }
   }
}
