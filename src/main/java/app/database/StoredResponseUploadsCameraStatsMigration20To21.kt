/*
 * Widens StoredResponseUploads for the 20 to 21 upgrade by appending sixteen
 * stats__metadata_cameraInteractions columns. Each column gets its own ALTER TABLE statement,
 * since SQLite's ADD COLUMN takes one column per statement. Every statement repeats the same
 * branch: a framework SQLiteDatabase goes through SQLiteInstrumentation.execSQL, and any other
 * SupportSQLiteDatabase runs execSQL directly, with identical SQL either way. No rows are copied
 * or rewritten; existing rows take each column's default.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Room runs this only on a step from version 20 to 21 and then compares the resulting table with
 * the schema it expects. Each column name, type and nullability here must therefore match the
 * entity definition, or that check fails.
 */
@Instrumented
internal class StoredResponseUploadsCameraStatsMigration20To21 : Migration(20, 21) {
   /**
    * The statements run one after another with no existence checks. If any column is already
    * present, SQLite rejects that duplicate ADD COLUMN, and the exception leaves migrate before
    * the later columns are added.
    */
   override fun migrate(database: SupportSQLiteDatabase) {
      // SQLite only allows a NOT NULL column in ADD COLUMN when a non-NULL default is given.
      // DEFAULT 0 fills the new column in every existing row, so an upload stored at version 20
      // reads hasMicMode as 0.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionshasMicMode` INTEGER NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionshasMicMode` INTEGER NOT NULL DEFAULT 0")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionshasDrawings` INTEGER NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionshasDrawings` INTEGER NOT NULL DEFAULT 0")
      }

      // gifCount, textCount and stickerCount also start at 0 in existing rows, like the two flags
      // above.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsgifCount` INTEGER NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsgifCount` INTEGER NOT NULL DEFAULT 0")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstextCount` INTEGER NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstextCount` INTEGER NOT NULL DEFAULT 0")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsstickerCount` INTEGER NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsstickerCount` INTEGER NOT NULL DEFAULT 0")
      }

      // The text columns from here on are NOT NULL with a '' default, so rows written before this
      // version read back that default rather than NULL.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsstickers` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsstickers` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsfilters` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsfilters` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsboards` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsboards` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsframes` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsframes` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionslenses` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionslenses` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsfonts` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsfonts` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsbackdrops` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsbackdrops` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstrackPreview` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstrackPreview` TEXT NOT NULL DEFAULT ''")
      }

      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstrackAdded` TEXT NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstrackAdded` TEXT NOT NULL DEFAULT 0")
      }

      // trackVolume is an integer column, and existing rows start at 0.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstrackVolume` INTEGER NOT NULL DEFAULT 0")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionstrackVolume` INTEGER NOT NULL DEFAULT 0")
      }

      // selfieType is the last column added, and its definition must match the expected version 21
      // schema like all the others.
      if ((database as Any) is SQLiteDatabase) {
         SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsselfieType` TEXT NOT NULL DEFAULT ''")
      } else {
         database.execSQL("ALTER TABLE `StoredResponseUploads` ADD COLUMN `stats__metadata_cameraInteractionsselfieType` TEXT NOT NULL DEFAULT ''")
      }
   }
}
