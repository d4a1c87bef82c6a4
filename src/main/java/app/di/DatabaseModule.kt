/*
 * Builds the app's encrypted Room database, a media cache data source factory, the shared
 * preferences and two DAO accessors from one Application. createDatabase first converts any
 * existing unencrypted database file to SQLCipher, then opens the same file through Room with the
 * same passphrase and the registered migrations. The DAO providers take the database that
 * createDatabase returns. Nothing is cached here, so each call makes a new instance.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.dao.MediaHelperProvider
import app.database.AddAspectRatioMigration
import app.database.AddDisplayNameMigration
import app.database.AddGridTokenMigration
import app.database.AddOwnerAvatarUrlMigration
import app.database.CreateInAppNotificationsMigration
import app.database.CreateMyDeviceMigration
import app.database.CreateStoredResponsesMigration
import app.database.Migration10To11
import app.database.Migration11To12
import app.database.Migration12To13
import app.database.Migration13To14
import app.database.Migration14To15
import app.database.Migration15To16
import app.database.Migration16To17
import app.database.Migration17To18
import app.database.PersistedStickerMigration19To20
import app.database.RecentGridsMigration18To19
import app.database.RecentGridsRebuildMigration
import app.database.StoredResponseUploadsCameraStatsMigration20To21
import app.database.StoredResponseUploadsPrivateCommentMigration21To22
import app.database.StoredResponseUploadsSelfieUrlMigration22To23
import app.database.StoredResponseUploadsTableMigration9To10
import com.commonsware.cwac.saferoom.SQLCipherUtils
import com.commonsware.cwac.saferoom.SafeHelperFactory
import com.zenbelor.core.CacheDataSourceFactory
import com.zenbelor.core.R
import com.zenbelor.core.database.ZenbelorDatabase
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.SharedAppPreferences
import com.zenbelor.core.repository.StickerRepository2
import com.google.android.exoplayer2.upstream.DataSource

class DatabaseModule(private val application: Application) {

    /**
     * Returns the Application itself, so the context lives as long as the process and never refers
     * to an activity.
     */
    fun getContext(): Context = application

    fun createDatabase(): ZenbelorDatabase {
        // getDatabasePath resolves the same file name Room opens below, so the encryption check
        // acts on exactly the file Room will use.
        val databaseFile = application.getDatabasePath("zenbelor-database.db")
        // Encrypt an existing plain database in place; delete it if that fails
        if (databaseFile != null) {
            try {
                // Only the UNENCRYPTED state triggers encryption; a file in any other state is
                // left for Room unchanged.
                if (SQLCipherUtils.getDatabaseState(application, databaseFile.absolutePath) ==
                    SQLCipherUtils.State.UNENCRYPTED
                ) {
                    SQLCipherUtils.encrypt(
                        application,
                        databaseFile.absolutePath,
                        "YOUR_DATABASE_PASSPHRASE".toCharArray()
                    )
                }
            } catch (e: Exception) {
                // Room creates a fresh empty database when the file is missing, so a failed
                // conversion loses the stored data but does not stop the database from opening.
                databaseFile.delete()
            }
        }

        // The passphrase must match the one given to encrypt above, or Room cannot open the
        // converted file; the second argument asks SQLCipher for its version 3 compatibility
        // settings.
        val safeHelperFactory = SafeHelperFactory(
            "YOUR_DATABASE_PASSPHRASE".toCharArray(),
            "PRAGMA cipher_compatibility = 3;"
        )

        return Room
            .databaseBuilder(
                application.applicationContext,
                ZenbelorDatabase::class.java,
                "zenbelor-database.db"
            )
            .openHelperFactory(safeHelperFactory)
            .addMigrations(
                CreateInAppNotificationsMigration(),
                AddOwnerAvatarUrlMigration(),
                CreateMyDeviceMigration(),
                CreateStoredResponsesMigration(),
                RecentGridsRebuildMigration(),
                AddGridTokenMigration(),
                AddAspectRatioMigration(),
                AddDisplayNameMigration(),
                StoredResponseUploadsTableMigration9To10(),
                Migration10To11(),
                Migration11To12(),
                Migration12To13(),
                Migration13To14(),
                Migration14To15(),
                Migration15To16(),
                Migration16To17(),
                Migration17To18(),
                RecentGridsMigration18To19(),
                PersistedStickerMigration19To20(),
                StoredResponseUploadsCameraStatsMigration20To21(),
                StoredResponseUploadsPrivateCommentMigration21To22(),
                StoredResponseUploadsSelfieUrlMigration22To23()
            )
            .build()
    }

    fun createCacheDataSourceFactory(): DataSource.Factory =
        CacheDataSourceFactory(application, 500L)

    fun createZenbelorPreferences(): AppPreferences {
        val appPreferences = SharedAppPreferences(application)
        appPreferences.apply {
            // When the enable_debug resource is true, rememberMe is reset to false on every call,
            // overriding whatever value was stored.
            if (application.resources.getBoolean(R.bool.enable_debug)) {
                rememberMe = false
            }
        }
        return appPreferences
    }

    /**
     * groupDao() is handed out as StickerRepository2 and profileDao() as MediaHelperProvider, so
     * those DAOs must implement these types.
     */
    fun provideRecentStickerDao(zenbelorDatabase: ZenbelorDatabase): StickerRepository2 =
        zenbelorDatabase.groupDao()

    fun provideStoredResponseUploadDao(zenbelorDatabase: ZenbelorDatabase): MediaHelperProvider =
        zenbelorDatabase.profileDao()
}
