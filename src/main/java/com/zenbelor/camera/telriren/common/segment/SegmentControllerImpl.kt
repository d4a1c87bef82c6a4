/*
 * Coordinates the video track, audio track, asset and thumbnail managers over one shared project
 * manager, and saves that project as a JSON draft under a root folder. The track and asset
 * managers get this controller as their listener, so an asset removal comes back through
 * onAssetDataRemoved and clears its timeline references. Saving first deletes the old draft and
 * then writes only a non-empty project. Recovery reads the draft back through a deserializer
 * provider and republishes video members and audio tracks. Asset files live in a subfolder that is
 * created on first use and are given generated names.
 */
package com.zenbelor.camera.telriren.common.segment

import com.zenbelor.camera.commonktx.extension.ensureFileCreated
import com.zenbelor.camera.commonktx.extension.logTag
import com.zenbelor.camera.commonktx.extension.readFileText
import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.core.models.telriRenProject.Asset
import com.zenbelor.camera.core.models.telriRenProject.AssetsOperationListener
import com.zenbelor.camera.core.models.telriRenProject.TelriRenProjectManager
import com.zenbelor.camera.core.providers.DeserializerProvider
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.common.model.AssetManagerImpl
import com.zenbelor.camera.telriren.common.model.AudioTrackManagerImpl
import com.zenbelor.camera.telriren.common.model.DefaultTelriRenProjectManager
import com.zenbelor.camera.telriren.common.model.VideoTrackManagerImpl
import com.zenbelor.camera.telriren.common.segment.thumbnails.SegmentThumbnailManagerImpl
import draft.DraftRecoveryHelper
import idgen.IdGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import recovery.DraftRecoveryResult
import java.io.File
import java.io.IOException

/**
 * Mediator class for all sub segment managers
 */
class SegmentControllerImpl(
    private val rootFolder: File,
    private val telriRenProjectManager: TelriRenProjectManager = DefaultTelriRenProjectManager()
) : SegmentController, AssetsOperationListener {

    /**
     * Stays null until setEffectTrackManager is called, so purge and getEffectTrackManager must
     * allow for its absence.
     */
    private var effectTrackManager: EffectTrackManager? = null

    /**
     * The video, audio and asset managers each receive this controller and the same project
     * manager, so they all act on one set of project data.
     */
    private val videoTrackManager: VideoTrackManagerImpl = VideoTrackManagerImpl(this, telriRenProjectManager)
    private val audioTrackManager: AudioTrackManagerImpl = AudioTrackManagerImpl(this, telriRenProjectManager)
    private val assetManager: AssetManagerImpl = AssetManagerImpl(this, telriRenProjectManager)
    /**
     * getVideoMembersFlow reads videoTrackManager while the object is being built, so this
     * property must stay declared after videoTrackManager or that field would still be null here.
     */
    private val thumbnailManager: SegmentThumbnailManagerImpl = SegmentThumbnailManagerImpl(assetManager, getVideoMembersFlow())

    private val draftFileName = "project.json"
    private val assetFolderName = "asset"


    private val draftFile: File = File(rootFolder, draftFileName)

    /**
     * mkdirs runs only on first access, such as the first createAssetFile call, and its result is
     * not checked.
     */
    private val assetFolder: File by lazy {
        val folder = File(rootFolder, assetFolderName)
        folder.mkdirs()
        folder
    }

    private fun deleteDraftFile() {
        if (draftFile.exists()) {
            draftFile.delete()
        }
    }

    override fun createAssetId(): String = assetManager.generateAssetId()

    /**
     * With extension "mp4" the file is named "<generated id>.mp4", and createNewFile puts an empty
     * file on disk before it is returned.
     */
    override fun createAssetFile(extension: String): File = File(assetFolder, "${IdGenerator.generateId()}.$extension").apply {
        createNewFile()
    }

    // a zero duration is passed on as null
    override fun setMaxVideoDurationMs(durationMs: Double) {
        // Any non-zero value, negative ones included, is passed on unchanged.
        telriRenProjectManager.updateMaxVideoDurationMsLimit(if (durationMs == 0.0) null else durationMs)
    }

    /**
     * called when metadata for any asset has been removed
     * This indicates that the asset/file does not exist.
     * If this asset is a part of the timeline, remove references
     */
    override fun onAssetDataRemoved(assetId: String) {
        videoTrackManager.removeAssetReferences(assetId)
        audioTrackManager.sanitize(assetId)
    }

    // clear data
    override fun purge() {
        // Clears the in-memory state of every manager and then removes the saved draft from disk;
        // the effect track manager is skipped when none was set.
        videoTrackManager.clearMembers()
        assetManager.clearAssets()
        audioTrackManager.clearTracks()
        effectTrackManager?.purge()
        deleteDraftFile()
    }

    override fun resetAssets() = assetManager.resetAssets()

    override fun sanitizeAssets(assetId: String) {
        // The asset is removed only when neither the video track nor any audio member still refers
        // to it.
        if (!videoTrackManager.containsAsset(assetId) && !audioTrackManager.hasMemberWithAsset(assetId)) {
            assetManager.removeAsset(assetId)
        }
    }

    override suspend fun saveDraftData(deserializerProvider: DeserializerProvider) {
        withContext(Dispatchers.IO) {
            // The old draft is deleted before the emptiness check, so saving an empty project
            // leaves no draft file, and a later recovery returns DraftRecoveryResult(false).
            deleteDraftFile()
            // do not write project if it is empty
            if (telriRenProjectManager.isEmpty()) return@withContext

            draftFile.ensureFileCreated()

            deserializerProvider.writeProjectData(
                draftFile.absolutePath,
                telriRenProjectManager.getTelriRenProjectData()
            )
        }
    }

    /**
     * When no draft file exists, the result is DraftRecoveryResult(false) and nothing is
     * deserialized.
     */
    override suspend fun recoverDraftData(deserializerProvider: DeserializerProvider): DraftRecoveryResult = withContext(Dispatchers.IO) {
        var recoveryResult = if (draftFile.exists()) {
            DraftRecoveryHelper.recoverDraft(draftFile)
        } else DraftRecoveryResult(false)

        val draftProjectFile = recoveryResult.draftFile
        // Deserialization runs only when the recovery helper gives back a draft file.
        if (draftProjectFile != null) {
            val data = telriRenProjectManager.readProjectDataFromSchemaFile(deserializerProvider, draftProjectFile.absolutePath)
            recoveryResult = if (data != null) {
                // Replaces the project data, and the callback republishes members and tracks so
                // collectors of the flows see the recovered timeline.
                telriRenProjectManager.updateTelriRenProjectData(data) {
                    videoTrackManager.publishMembers()
                    audioTrackManager.publishTracks()
                }
                recoveryResult
            } else {
                // A schema that cannot be read keeps the helper's result but adds an error
                // message.
                recoveryResult.copy(error = "error in deserialization of schema file")
            }
        }
        return@withContext recoveryResult
    }

    override fun getDraftLastModified(): Long? {
        var lastModified: Long? = null
        // Returns null when the draft is missing or a SecurityException blocks reading its
        // attributes.
        if (draftFile.exists()) {
            try {
                lastModified = draftFile.lastModified()
            } catch (e: SecurityException) {
                Logger.logError(logTag, "error in reading file attributes ${e.message}")
            }
        }
        return lastModified
    }

    override fun getSchemaVersion(): String? {
        var schemaVersion: String? = null
        if (draftFile.exists()) {
            try {
                // Parses the whole file as JSON. A missing "schemaVersion" key makes getString
                // throw JSONException, so the method logs the error and returns null.
                schemaVersion = JSONObject(draftFile.readFileText()).getString("schemaVersion")
            } catch (e: IOException) {
                Logger.logError(logTag, "error in reading draft file: ${e.message}")
            } catch (e: JSONException) {
                Logger.logError(logTag, "error in parsing draft file: ${e.message}")
            }
        }
        return schemaVersion
    }

    override fun getRootFolder(): File = rootFolder

    override fun getProjectManager(): TelriRenProjectManager = telriRenProjectManager

    override fun setEffectTrackManager(effectTrackManager: EffectTrackManager) {
        this.effectTrackManager = effectTrackManager
    }

    override fun getAudioTracksFlow() = audioTrackManager.audioTracksFlow()

    override fun getVideoMembersFlow() = videoTrackManager.videoMembersFlow()

    override fun createOrGetAssetId(file: File?, assetOriginData: String?): String {
        return assetManager.createOrGetAssetId(file, assetOriginData)
    }

    override fun updateAsset(assetId: String, file: File?, originData: String?) {
        assetManager.updateAssetData(assetId, file, originData)
    }

    override fun getAsset(assetId: String): Asset = assetManager.getAsset(assetId)

    override fun getAudioTrackManager(): AudioTrackManagerImpl = audioTrackManager

    override fun getVideoTrackManager(): VideoTrackManagerImpl = videoTrackManager

    override fun getAssetManager(): AssetManagerImpl = assetManager

    override fun getThumbnailManager(): SegmentThumbnailManagerImpl = thumbnailManager

    /**
     * Delegates to createAssetFile, so each call creates a new empty file rather than returning an
     * existing one.
     */
    override fun getAssetFileWithExtension(extension: String): File = createAssetFile(extension)

    /**
     * The project manager's stored orientation is converted to a Rotation on every call.
     */
    override fun getProjectOrientation() = Rotation.fromOrientation(telriRenProjectManager.getProjectOrientation())

    override fun getEffectTrackManager(): EffectTrackManager? = effectTrackManager
}
