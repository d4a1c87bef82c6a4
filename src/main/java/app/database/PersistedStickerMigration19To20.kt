/*
 * Creates the PersistedSticker table when Room upgrades the database from version 19 to 20.
 * migrate runs one CREATE statement and reads or writes no rows.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
internal class PersistedStickerMigration19To20 : Migration(19, 20) {
   override fun migrate(database: SupportSQLiteDatabase) {
      // Both branches run identical SQL: a framework SQLiteDatabase goes through
      // SQLiteInstrumentation, and any other SupportSQLiteDatabase runs execSQL directly. IF NOT
      // EXISTS turns this into a no-op when the table is already there.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `PersistedSticker` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `svg_url` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      } else {
         database.execSQL("CREATE TABLE IF NOT EXISTS `PersistedSticker` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `svg_url` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      }
   }
}
