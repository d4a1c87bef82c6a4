/*
 * Enumerates the lens-area configuration keys, each pairing a typed default value with a
 * permission set, and exposes both through the DynamicConfiguration methods together with a fixed
 * category. A key's value type and fallback come from the TypedDefault built for it (boolean, int,
 * long, string, enum or byte array). getDefault hands that object back, and getPermissions returns
 * the set passed at construction. Every constant reports ConfigCategory.LENSES, so the whole enum
 * forms one category. Adding a key means supplying both constructor arguments, since no constant
 * overrides the three methods.
 */
package com.belrorix.camerakit.internal;

import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

import app.lens.TypedDefault;

public enum LensFeature implements DynamicConfiguration {
    /**
     * Each constant passes a TypedDefault from the factory that matches its value type, then a
     * permission set. In this list READ_WRITE goes to entries such as shown flags, counters and
     * last-time stamps, while READ_ONLY covers the rest, as with the blue-badges key just below.
     */
    CAMERA_LENSES_ACTIVATED(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    CAMERA_LENS_BLUE_BADGES(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    CAMERA_ONBOARDING_CAROUSEL_SWIPE_TOOLTIP_SHOWN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    CAMERA_ONBOARDING_CAROUSEL_CAPTURE_TOOLTIP_SHOWN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    LENSES_ONBOARDING_TOOLTIP_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENSES_FAVORITES_TOOLTIP_SHOWN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    CAMERA_CAROUSEL_SWITCH_SCHEDULE(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    CAMERA_LEFT_CAROUSEL_SUPPORT(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    CAMERA_CAROUSEL_FAKE_ITEMS(TypedDefault.ofBoolean(true), ConfigPermission.READ_WRITE),
    CAMERA_CAROUSEL_ITEM_DEBUG_OVERLAY(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    CAMERA_CAROUSEL_DREAM_ANIMATION(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    CAMERA_CAROUSEL_BUNDLED_LENSES(TypedDefault.ofBoolean(true), ConfigPermission.READ_WRITE),
    /**
     * One of the int-typed keys: its TypedDefault carries 3, and it is writable like the boolean
     * bundled-lenses switch above it.
     */
    CAMERA_CAROUSEL_BUNDLED_LENSES_LOADED_LENSES(TypedDefault.ofInt(3), ConfigPermission.READ_WRITE),
    CAMERA_CROP_TEXTURE_TO_SCREEN_SIZE(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    CAMERA_BROWSE_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    CAMERA_SCAN_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    CAMERA_CREATE_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    CAMERA_REPLY_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    /**
     * Byte-array keys go through the generic TypedDefault.of with byte[].class as the explicit
     * type and a zero-length array as the fallback. The same form recurs for the background
     * prefetch, prefetch and carousel selection, and product-picker configuration keys.
     */
    LENS_CAROUSEL_DOWNLOAD_STATES(TypedDefault.of(byte[].class, new byte[0]), ConfigPermission.READ_ONLY),
    LENS_CAROUSEL_DOWNLOAD_STATES_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    /**
     * Enum-typed keys use ofEnum with one constant of the target enum, so that constant fixes both
     * the key's type and its fallback; here it is DebugMode.DEFAULT, and the setting is writable.
     */
    LENSES_DEBUG_MODE(TypedDefault.ofEnum(DebugMode.DEFAULT), ConfigPermission.READ_WRITE),
    /**
     * 20 is the fallback attempt count. The two profiling keys that follow are read-only enum keys
     * with NONE and STATISTICAL as their fallbacks.
     */
    LENSCORE_BENCHMARK_ATTEMPTS(TypedDefault.ofInt(20), ConfigPermission.READ_ONLY),
    LENSCORE_PRODUCTION_PROFILING_V2(TypedDefault.ofEnum(ProfilingMode.NONE), ConfigPermission.READ_ONLY),
    LENSCORE_PROFILING_METHOD(TypedDefault.ofEnum(TracingMethod.STATISTICAL), ConfigPermission.READ_ONLY),
    CAMERA_LENS_LOCKING_CONFIGURATION(TypedDefault.ofString(""), ConfigPermission.READ_ONLY),
    CAMERA_LENS_LOCKING_CTA_COUNTDOWN_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    /**
     * A long fallback of 0L for a writable timestamp key, unlike the read-only locking
     * configuration and countdown keys just before it.
     */
    CAMERA_LENS_LOCKING_FIRST_IMPRESSION_TIMESTAMP(TypedDefault.ofLong(0L), ConfigPermission.READ_WRITE),
    /**
     * The fallback is -1L rather than 0L, as with the int-typed device-class key below and the
     * background prefetch delay later in the list.
     */
    LENS_DELAY_PREFETCH_ATTACH_MILLIS(TypedDefault.ofLong(-1L), ConfigPermission.READ_ONLY),
    NATIVE_LOGS_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_WRITE),
    FEATURE_GATING_DEVICE_CLASS(TypedDefault.ofInt(-1), ConfigPermission.READ_ONLY),

    /**
     * Image resolution encoded as long in the following way:
     * (int width << 32) | int height
     */
    PROCESSING_IMAGE_RESOLUTION(TypedDefault.ofLong((960L << 32) | 540L), ConfigPermission.READ_ONLY),
    /**
     * For PROCESSING_IMAGE_RESOLUTION above, 960L << 32 is 4123168604160, and or-ing 540 gives
     * 4123168604700. Shifting that right by 32 gives back the width 960, and casting it to int
     * gives the height 540. A negative int height would sign-extend when widened to long and
     * overwrite the width bits.
     */
    LENS_GEO_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENS_UNLOCKED_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    SPONSORED_LENS_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    SNAPPABLE_LENSES_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    SNAPPABLE_INTERSTITIAL_V2_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LIVE_CAMERA_INTERACTIVE_SNAP_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    SNAP3D_VIEWING_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    ENABLE_SNAP3D_ASSETS_PREFETCH(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    ENABLE_SNAP3D_DISCOVER_FEED_PREFETCH(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    /**
     * TimeUnit turns one minute into 60, so this seconds-based timeout defaults to 60. The
     * conversion keeps the unit in the key name next to the value.
     */
    SNAP3D_PREFETCH_TIMEOUT_SECONDS(TypedDefault.ofLong(TimeUnit.MINUTES.toSeconds(1)), ConfigPermission.READ_ONLY),
    ENABLE_SNAP3D_SOCIAL_UNLOCK_RESPONSE_CACHE(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    ENABLE_LENSES_SETTINGS_PAGE(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    INFO_BUTTON_FOR_ALL(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    INFO_CARD_VIEW_TOPIC_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_WRITE),
    INFO_CARD_USE_WEBP_FOR_LENS_ICONS(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    INFO_CARD_COPY_LINK_ON_OPEN(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    INFO_CARD_USE_SHARE_SHEET(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    UPCOMING_MESSAGE_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    NATIVE_PROFILER_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    CENSORED_PROMPT_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    BITMOJI_POPUP_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_UPDATED_CATEGORIES_TABS_UI_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_DEBUGGER_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_FAKE_LENS_COLLECTIONS_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_CUSTOM_ENDPOINT(TypedDefault.ofString(""), ConfigPermission.READ_ONLY),
    /**
     * The base URL and the scope name below it are literal string fallbacks, read as given and
     * never written, since both keys are READ_ONLY.
     */
    LENS_EXPLORER_BYPASS_BASE_URL(TypedDefault.ofString("https://us-central1-gcp.api.camera.example/df-mixer-prod"), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_BYPASS_BASE_URL_SCOPE(TypedDefault.ofString("API_GATEWAY"), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_ANIMATED_PREVIEW_FRAME_LIMIT(TypedDefault.ofInt(1), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_SWIPES_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_SWIPE_UP_ON_REPLY_CAMERA_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_INTERACTION_HISTORY_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_INTERACTION_HISTORY_SAVE_ONLY_CLICKS(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_INTERACTION_HISTORY_SEND_ONLY_CLICKS(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    /**
     * DAYS.toMinutes(1) yields 1440, so the badge interval defaults to one day expressed in
     * minutes.
     */
    LENS_EXPLORER_BADGE_SHOW_INTERVAL_MINUTES(TypedDefault.ofLong(TimeUnit.DAYS.toMinutes(1)), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_SHOWN_FROM_ACTION_LAST_TIME_MILLIS(TypedDefault.ofLong(0L), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_TOOLTIP_SHOWN_TIMES_MAX(TypedDefault.ofInt(1), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_TOOLTIP_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_HINT_ON_REPLY_CAMERA_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_HINT_ENABLED_FOR_ALL(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_HINT_WAS_SHOWN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    /**
     * Writable int counters such as this one start at 0. The hint and tooltip flags around them
     * start false and are also writable.
     */
    LENS_EXPLORER_FAVORITES_CAROUSEL_COUNTER(TypedDefault.ofInt(0), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_INFO_CARD_HINT_WAS_SHOWN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_CREATORS_CATEGORY_HINT_WAS_SHOWN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_INFO_CARD_HINT_COUNTER(TypedDefault.ofInt(0), ConfigPermission.READ_WRITE),
    LENS_MODULAR_CAROUSEL_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_ENTRY_POINT_IN_CAROUSEL_BADGE_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_ENTRY_POINT_IN_CAROUSEL_TOOLTIP_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_ENTRY_POINT_IN_CAROUSEL_TOOLTIP_SHOWN_COUNT(TypedDefault.ofInt(0), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_CONTENT_PREVIEWS_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_ANALYTICS_V1_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_ANALYTICS_V2_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_USE_LENSES_SERVICE(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_SHADOW_LENSES_SERVICE_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_LENSES_SERVICE_LOGGING_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_CONTENT_PREVIEWS_ANIMATION_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    /**
     * DAYS.toSeconds(1) gives 86400, the fallback expiry in seconds for content previews.
     */
    LENS_EXPLORER_CONTENT_PREVIEWS_EXPIRE_TIME_SECONDS(TypedDefault.ofLong(TimeUnit.DAYS.toSeconds(1)), ConfigPermission.READ_ONLY),
    LENS_EXPLORER_VOICE_SCAN_ONBOARDING_DIALOG_SEEN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_VOICE_SCAN_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    LENS_EXPLORER_VOICE_SCAN_NO_RESULTS_NOTIFICATION_SEEN_COUNT(TypedDefault.ofInt(0), ConfigPermission.READ_WRITE),
    /**
     * This delay key defaults to -1L like the prefetch attach delay earlier, while the active-user
     * expiration just after it defaults to 5 minutes.
     */
    LENSES_BACKGROUND_PREFETCH_DELAY_MINUTES(TypedDefault.ofLong(-1L), ConfigPermission.READ_ONLY),
    LENSES_BACKGROUND_PREFETCH_PROTO(TypedDefault.of(byte[].class, new byte[0]), ConfigPermission.READ_ONLY),
    LENSES_ACTIVE_USER_EXPIRATION_TIME_IN_MINUTES(TypedDefault.ofLong(5L), ConfigPermission.READ_ONLY),
    LENSES_LAST_LENS_ACTIVATION_TIME(TypedDefault.ofLong(0L), ConfigPermission.READ_WRITE),
    LENSES_LAST_SNAPPABLE_LENS_ACTIVATION_TIME(TypedDefault.ofLong(0L), ConfigPermission.READ_WRITE),
    LENSES_PREFETCH_SELECTION(TypedDefault.of(byte[].class, new byte[0]), ConfigPermission.READ_ONLY),
    LENSES_CAROUSEL_SELECTION(TypedDefault.of(byte[].class, new byte[0]), ConfigPermission.READ_ONLY),
    LENSES_PREFETCH_SPIRAL_SORT(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    FORCE_TO_USE_SW_RECORDING(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENSES_WEATHER_DATA_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENSES_RETAIN_LENS_ASSETS(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    /**
     * The three archive keys take their fallbacks from three different enums, ContainerFormat,
     * ArchiveMode and ArchiveFormat. Each key's value type is the enum that its default constant
     * belongs to.
     */
    USER_GENERATED_V2_ASSET_COMPRESSION_TYPE(TypedDefault.ofEnum(ContainerFormat.LNS), ConfigPermission.READ_ONLY),
    LENSES_ARCHIVE_RESOLVE_MODE(TypedDefault.ofEnum(ArchiveMode.LNS_ZSTD), ConfigPermission.READ_ONLY),
    LENSES_ASSETS_ARCHIVE_RESOLVE_MODE(TypedDefault.ofEnum(ArchiveFormat.LNS), ConfigPermission.READ_ONLY),
    LENSES_ARCHIVE_FORCE_RELOAD(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENSES_APPLY_WAIT_FOR_LOAD(TypedDefault.ofEnum(PreloadPolicy.HAS_REQUIRED_ASSETS), ConfigPermission.READ_ONLY),
    /**
     * DAYS.toMinutes(60) is 60 × 1440 = 86400, so the persistent store expiry defaults to 86400
     * minutes.
     */
    LENSES_PERSISTENT_STORE_EXPIRATION_TIME_IN_MINUTES(TypedDefault.ofLong(TimeUnit.DAYS.toMinutes(60)), ConfigPermission.READ_ONLY),
    LENSES_CTA_BUTTON_VARIANT(TypedDefault.ofInt(0), ConfigPermission.READ_ONLY),
    UTILITY_LENS_TAP_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    /**
     * 3000L in a key measured in millis gives a three-second fallback.
     */
    NOTIFICATION_DISPLAY_TIME_MILLIS(TypedDefault.ofLong(3000L), ConfigPermission.READ_ONLY),
    LENSES_NV_MODE(TypedDefault.ofInt(0), ConfigPermission.READ_ONLY),
    LENSES_NV_GROWTH_MODE(TypedDefault.ofInt(0), ConfigPermission.READ_ONLY),
    LENSES_SOCIAL_UNLOCK_AFTER_USE_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    /**
     * These three unlock keys are writable strings, in contrast to the read-only boolean
     * unlock-after-use switch just above them.
     */
    LENS_TO_UNLOCK_AFTER_USE(TypedDefault.ofString(""), ConfigPermission.READ_WRITE),
    SNAP_ID_FOR_LENS_UNLOCK(TypedDefault.ofString(""), ConfigPermission.READ_WRITE),
    UNLOCKABLES_SNAP_INFO_FOR_LENS_UNLOCK(TypedDefault.ofString(""), ConfigPermission.READ_WRITE),
    LENS_NEW_INFO_CARD_SHOW_ATTRIBUTION_INFINITELY(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_USE_AR_CORE_FOR_WORLD_TRACKING(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENSES_HOLIDAY_LENS_BUTTON_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENSES_SHOW_LENS_BUTTON_BLUE_BADGE_FOR_NEW_USERS(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENSES_BUTTON_ON_REPLY_SCREEN_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    LENSES_USE_AR_TEST_NAMESPACE(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENSES_REPLY_CAMERA_VARIANT(TypedDefault.ofEnum(ReplyCameraVariant.LIVE_CAMERA), ConfigPermission.READ_ONLY),
    LENSES_REPLY_CAMERA_STATIC_INVALIDATION(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_SCHEDULE_V3_ENDPOINT(TypedDefault.ofEnum(ApiRegion.GLOBAL), ConfigPermission.READ_ONLY),
    LENSES_LAST_KNOWN_COUNTRY_CODE(TypedDefault.ofString("ZZ"), ConfigPermission.READ_ONLY),
    LENSES_SAID(TypedDefault.ofString(""), ConfigPermission.READ_ONLY),
    HEXAGON_NN_SKEL_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    DEVICE_MOTION_HARDWARE_BUFFER(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    SNAPPABLE_LOADING_OVERLAY_HIDING_DELAY_SECONDS(TypedDefault.ofLong(0L), ConfigPermission.READ_ONLY),
    LOADED_LENSES_FIRST_ENABLED(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),
    CONTEXT_CARD_LENS_UNLOCK_REPLY_CAMERA_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    SUGGESTED_LENSES_IN_CHAT_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    /**
     * The chat-suggestion keys hold the int fallbacks 3, 8, 10 and then 3 for the on-camera count
     * below.
     */
    SUGGESTED_LENSES_IN_CHAT_MIN_SYMBOL_COUNT(TypedDefault.ofInt(3), ConfigPermission.READ_ONLY),
    SUGGESTED_LENSES_IN_CHAT_FIRST_WORDS_TO_SEARCH_COUNT(TypedDefault.ofInt(8), ConfigPermission.READ_ONLY),
    SUGGESTED_LENSES_IN_CHAT_MAX_WORDS_COUNT(TypedDefault.ofInt(10), ConfigPermission.READ_ONLY),
    SUGGESTED_LENSES_ON_CAMERA_COUNT(TypedDefault.ofInt(3), ConfigPermission.READ_ONLY),
    SUGGESTED_LENSES_CSV_URL(TypedDefault.ofString(""), ConfigPermission.READ_ONLY),
    LENS_COLLECTIONS_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_COLLECTIONS_COUNT_OF_LENSES_TO_PREFETCH(TypedDefault.ofInt(0), ConfigPermission.READ_ONLY),
    LENS_COLLECTIONS_HORIZONTAL_CTA_TIMEOUT(TypedDefault.ofLong(0L), ConfigPermission.READ_ONLY),
    LENS_COLLECTIONS_EXPLORER_ENTRY_POINT_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENS_COLLECTIONS_CTA_HINT_SHOWN(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE),
    /**
     * Enum fallback Orientation.HORIZONTAL, read-only like the other collections settings; only
     * the CTA hint flag above is writable.
     */
    LENS_COLLECTIONS_CTA_CONFIGURATION(TypedDefault.ofEnum(Orientation.HORIZONTAL), ConfigPermission.READ_ONLY),
    LENS_UCO_ENABLE_REMOTE_ASSETS_PREFETCH(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),

    ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE(TypedDefault.ofBoolean(true), ConfigPermission.READ_ONLY),

    MEDIA_PICKER_INSTEAD_OF_IMAGE_PICKER(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),

    MEDIA_PICKER_PICK_FROM_GALLERY_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),

    MEDIA_PICKER_FORCE_SHOW_ALL_MEDIAS(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),

    /**
     * Another literal URL fallback, read-only like the explorer base URL.
     */
    LENS_AD_TRACK_URL(TypedDefault.ofString("https://us-central1-gcp.api.camera.example/adtracker/v2/track/"), ConfigPermission.READ_ONLY),

    LENS_VIDEO_EDITOR_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    LENSES_EGL_CONTEXT_CHECK_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    USE_ONLY_SOCIAL_UNLOCK_TO_FETCH_LENS_METADATA(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    SCAN_TRAY_SCAN_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    SHOPPING_LENS_PRODUCT_PICKER_ENABLED(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    FORCE_PRODUCT_PICKER_ON_ALL_LENSES(TypedDefault.ofBoolean(false), ConfigPermission.READ_ONLY),
    AR_SHOPPING_PRODUCT_PICKER_CONFIGURATION(TypedDefault.of(byte[].class, new byte[0]), ConfigPermission.READ_ONLY),
    /**
     * The last constant ends with a semicolon because fields, a constructor and methods follow in
     * the enum body.
     */
    SCAN_FROM_LENS_ONBOARDED(TypedDefault.ofBoolean(false), ConfigPermission.READ_WRITE);

    private final TypedDefault<?> delegate;
    private final EnumSet<ConfigPermission> permissions;

    /**
     * Both arguments are stored as given with no checks, so a null argument would come back as
     * null from the matching getter.
     */
    LensFeature(TypedDefault<?> delegate, EnumSet<ConfigPermission> permissions) {
        this.delegate = delegate;
        this.permissions = permissions;
    }

    @Override
    public EnumSet<ConfigPermission> getPermissions() {
        // Returns the set supplied to the constructor for this constant.
        return permissions;
    }

    @Override
    public ConfigCategory getCategory() {
        // Fixed for every constant, so no key in this enum falls into another category.
        return ConfigCategory.LENSES;
    }

    @Override
    public TypedDefault<?> getDefault() {
        // Returns the TypedDefault given at construction, which carries the key's value type and
        // its fallback value.
        return delegate;
    }
}
