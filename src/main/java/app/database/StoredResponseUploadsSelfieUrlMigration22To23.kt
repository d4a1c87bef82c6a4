/*
 * Adds the nullable details_selfieUrl column to StoredResponseUploads for the 22 to 23 upgrade,
 * using the same instrumented-or-direct branch as the other migrations.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
internal class StoredResponseUploadsSelfieUrlMigration22To23 : Migration(22, 23) {
   override fun migrate(database: SupportSQLiteDatabase) {
      if ((database as Any) is SQLiteDatabase) {
         // Existing rows get the '' default. Since the column allows NULL, later inserts may still
         // store NULL explicitly.
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_selfieUrl` TEXT DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `details_selfieUrl` TEXT DEFAULT ''")
      }
   }
}
