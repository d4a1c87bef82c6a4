/*
 * Defines the telemetry event names, each with the display string that is matched against when an
 * event is looked up. The companion methods map a string back to its constant by comparing display
 * names without regard to case. They throw when nothing matches. getEventFromValue only forwards
 * to findByDisplayName, so both give the same result for any input.
 */
package com.zenbelor.camera.telriren.common.telemetry

/**
 * displayName is the only text checked on lookup, so "launchqos" resolves to LAUNCH_QOS, while the
 * constant name "LAUNCH_QOS" itself matches nothing.
 */
enum class TelemetryEventNames(val displayName: String) {
    /**
     * UNKNOWN is an ordinary entry: lookup never falls back to it and returns it only for the text
     * "Unknown".
     */
    UNKNOWN("Unknown"),
    TEST("Test"),
    LAUNCH_QOS("LaunchQoS"),
    HARDWARE_ACTION_QOS("HardwareActionsQoS"),
    VIDEO_PROCESSING_QOS("VideoProcessingQoS"),
    PHOTO_EDITING_QOS("PhotoEditingQoS"),
    HARDWARE_ACTION("HardwareAction"),
    CLOSE_CAMERA("CloseCamera"),
    OPEN_VIDEO_IMPORT("OpenVideoImport"),
    OPEN_VIDEOS_IMPORT("OpenVideosImport"),
    OPEN_PHOTO_IMPORT("OpenPhotoImport"),
    OPEN_PHOTOS_IMPORT("OpenPhotosImport"),
    OPEN_VIDEO_OR_PHOTO_IMPORT("OpenVideoOrPhotoImport"),
    OPEN_VIDEOS_AND_PHOTOS_IMPORT("OpenVideosAndPhotosImport"),
    START_RECORDING("StartRecording"),
    STOP_RECORDING("StopRecording"),
    START_CREATE_MODE_PROCESSING("StartCreateModeProcessing"),
    STOP_CREATE_MODE_PROCESSING("StopCreateModeProcessing"),
    OPEN_POST_CAPTURE("OpenPostCapture"),
    IMPORT_VIDEO("ImportVideo"),
    OPEN_EFFECT("OpenEffect"),
    APPLY_EFFECT("ApplyEffect"),
    REMOVE_EFFECT("RemoveEffect"),
    EFFECT_ACTION("EffectAction"),
    OPEN_EFFECTS_OPTIONS("OpenEffectsOptions"),
    ONE_CAMERA_ERROR("TelriRenError"),
    PERMISSION_ACTION("PermissionAction"),
    TELEPROMPTER_ACTION("TeleprompterAction"),
    SEARCH_ACTION("SearchAction"),
    ADD_STICKER("AddSticker"),
    PHOTO_SAVE("PhotoSave"),
    CONSENT_FORM_ACTION("ConsentFormAction"),
    PLAYBACK_ACTION("PlaybackAction"),
    MUSIC_ACTION("MusicAction"),
    VOICE_OVER_ACTION("VoiceOverAction"),
    OPEN_EFFECT_DURATION("OpenEffectDuration"),
    CHANGE_EFFECT_DURATION("ChangeEffectDuration"),
    APPLY_EFFECT_DURATION("ApplyEffectDuration"),
    CANCEL_EFFECT_DURATION("CancelEffectDuration"),
    OPEN_POST_EDIT("OpenPostEdit"),
    DRAFT_RECOVERY_ACTION("DraftRecoveryAction"),
    SAVE_DRAFT_ACTION("SaveDraftAction"),
    PRIMARY_ACTION_TRIGGERED("PrimaryActionTriggered"),
    SECONDARY_ACTION_TRIGGERED("SecondaryActionTriggered"),
    PERMISSION_ALERT_SHOWN("PermissionAlertShown"),
    POST_EDIT_OPENED("PostEditOpened"),
    DRAFT_DISCOVERED("DraftDiscovered"),
    DRAFT_RECOVERY_ALERT_SHOWN("DraftRecoveryAlertShown"),
    SAVE_DRAFT_ALERT_SHOWN("SaveDraftAlertShown"),
    OVER_TIME_LIMIT_ALERT_SHOWN("OverTimeLimitAlertShown"),
    RECEIVED_ECS("ReceivedECS"),
    SERVICE_QOS("ServiceQoS"),
    SCREEN_RECORDER_ACTION("ScreenRecorderAction");

    companion object {

        @JvmStatic
        fun getEventFromValue(value: String): TelemetryEventNames {
            return findByDisplayName(value)
        }

        fun findByDisplayName(value: String): TelemetryEventNames {
            // Scans values() in declaration order and returns the first case-insensitive match; an
            // empty or unmatched string raises IllegalArgumentException rather than returning null
            // or UNKNOWN.
            return values().firstOrNull { it.displayName.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException(
                    "[TelemetryEventNames] can't find matching telemetry event name with value=$value "
                )
        }
    }
}
