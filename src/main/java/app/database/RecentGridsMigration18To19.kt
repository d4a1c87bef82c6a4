/*
 * Rebuilds the RecentGrids table for the 18 to 19 upgrade by copy and swap. migrate creates
 * RecentGridsNew with the target columns, copies the old rows into it, drops the old table and
 * renames the new one into its place. The four steps must run in this order, since each relies on
 * the table state the previous one leaves.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
internal class RecentGridsMigration18To19 : Migration(18, 19) {
   override fun migrate(database: SupportSQLiteDatabase) {
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `RecentGridsNew` (`vanityToken` TEXT NOT NULL, `coverUrl` TEXT, `gridTitle` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `ownerFullName` TEXT, `ownerAvatarUrl` TEXT, `token` TEXT, `topicsCount` INTEGER, `viewsCount` INTEGER, `isActive` INTEGER, PRIMARY KEY(`vanityToken`))")
      } else {
         database.execSQL("CREATE TABLE IF NOT EXISTS `RecentGridsNew` (`vanityToken` TEXT NOT NULL, `coverUrl` TEXT, `gridTitle` TEXT, `updatedAt` INTEGER NOT NULL, `lastEnteredTime` INTEGER NOT NULL, `ownerFullName` TEXT, `ownerAvatarUrl` TEXT, `token` TEXT, `topicsCount` INTEGER, `viewsCount` INTEGER, `isActive` INTEGER, PRIMARY KEY(`vanityToken`))")
      }

      // Nine columns are copied by name. viewsCount and isActive are not listed, so every copied
      // row gets NULL in them. Because vanityToken is the new primary key, old rows sharing a
      // vanityToken would make this INSERT fail.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "INSERT INTO `RecentGridsNew` (`vanityToken`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `token`, `topicsCount`) SELECT `vanityToken`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `token`, `topicsCount` FROM `RecentGrids`")
      } else {
         database.execSQL("INSERT INTO `RecentGridsNew` (`vanityToken`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `token`, `topicsCount`) SELECT `vanityToken`, `coverUrl`, `gridTitle`, `updatedAt`, `lastEnteredTime`, `ownerFullName`, `ownerAvatarUrl`, `token`, `topicsCount` FROM `RecentGrids`")
      }

      // The old table must be gone before the rename, because renaming to a table name already in
      // use fails.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DROP TABLE `RecentGrids`")
      } else {
         database.execSQL("DROP TABLE `RecentGrids`")
      }

      // After the rename the table is called RecentGrids again, so queries on that name see the
      // new column set, including viewsCount and isActive.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `RecentGridsNew` RENAME TO `RecentGrids`")
      } else {
         database.execSQL("ALTER TABLE `RecentGridsNew` RENAME TO `RecentGrids`")
      }
   }
}
