/*
 * Maps each local flag to the exact remote name string that isValidFeatureFlag checks, plus an
 * inverted marker that defaults to false; only ACTIVITY_FEED and SEARCH_QUICK_ACTIONS keep that
 * default.
 */
package com.zenbelor.model

/**
 * Use the local [Flag] names to determine if we care about a remote [FeatureFlag].
 */
enum class Flag(val featureName: String, val inverted: Boolean = false) {
    /**
     * Omits inverted, so it stays false.
     */
    ACTIVITY_FEED(featureName = "android-activity-feed"),
    ACTIVITY_FEED_SOCKET_ENABLED(featureName ="android-activity-feed-socket", inverted = true),
    GLOBAL_SEARCH_ENABLED(featureName = "android-global-search-enabled", inverted = true),
    NOTIFICATION_MEDIA_ENABLED(featureName = "android-notification-media", inverted = true),
    VIDEO_METRICS_COLLECTION(featureName = "android-video-metrics-collection", inverted = true),
    SEARCH_QUICK_ACTIONS(featureName = "android-search-quick-actions"),
    REVIEW_PROMPT(featureName = "android-review-prompt", inverted = true),
    /**
     * Unlike the others, this name has no android- prefix, so the remote name must match it
     * exactly.
     */
    GROUP_THUMBNAIL_DEEP_LINKING(featureName = "group-thumbnail-deep-linking", inverted = true),
    COMMENT_REPLIES(featureName = "android-comment-replies-release", inverted = true),
    BACKGROUND_UPLOAD(featureName = "android-bg-response-upload", inverted = true),
    ANNOUNCEMENT_DIALOG(featureName = "android-announcement-dialog", inverted = true),
}
