/*
 * Immutable, parcelable set of camera settings: preview and output sizes, feature switches, frame
 * rate, zoom and exposure limits, a lens session id, per-lens state maps and per-lens flags.
 * Text-related settings are handed to the ParcelableTextInfo parent. writeToParcel writes the
 * parent's data first and then every field in a fixed order. equals compares the scalars, then
 * only the keys of the flag array, then each lens's state map entry by entry. hashCode uses the
 * scalars alone, so objects that are equal always hash the same.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;

import app.lens.CameraOptionsBuilder;

public final class CameraOptions extends ParcelableTextInfo {

    /**
     * Shared instance built from a CameraOptionsBuilder with no Context.
     */
    public static final CameraOptions DEFAULT = new CameraOptionsBuilder().build();

    public final int previewWidth;

    public final int previewHeight;

    public final int outputWidth;

    public final int outputHeight;

    public final boolean mirrorFrontCamera;

    public final boolean enableFlash;

    public final boolean enableAudio;

    public final boolean enableStabilization;

    public final int frameRate;

    public final int maxZoomLevel;

    public final int minExposure;

    public final int maxExposure;

    public final boolean enableHdr;

    public final boolean enableNightMode;

    public final boolean enableGridOverlay;

    public final boolean enableFaceTracking;

    public final boolean enableSnapshots;

    public final boolean enableRecording;

    public final boolean enableLensCache;

    public final int lensSessionId;

    /**
     * Keyed by lens id. Each value maps a state key to its parcelable state. writeToParcel and
     * equals call size() on it and on each map, so none of them may be null.
     */
    public final SparseArray<Map<ParcelableKey, AbstractParcelable>> lensStates;

    /**
     * Per-lens boolean flags. equals looks only at which lens ids are present, not at the flag
     * values.
     */
    public final SparseBooleanArray lensFlags;

    /**
     * The parameter order differs from the field order: frameRate and maxZoomLevel come before
     * enableStabilization. Keep this in mind when adding parameters or calling this constructor
     * positionally. The namespace argument is not stored by this class.
     */
    public CameraOptions(int previewWidth, int previewHeight, int outputWidth, int outputHeight,
                          boolean mirrorFrontCamera, boolean enableFlash, boolean enableAudio, int frameRate,
                          int maxZoomLevel, boolean enableStabilization, String namespace,
                          int minExposure, int maxExposure, boolean enableHdr, boolean enableNightMode,
                          boolean enableGridOverlay, boolean enableFaceTracking, String primaryContent,
                          int pollingRateInMillis, boolean strictParsingEnabled,
                          int flags, boolean enableSnapshots, boolean enableRecording, boolean enableLensCache,
                          int lensSessionId, SparseArray<Map<ParcelableKey, AbstractParcelable>> lensStates,
                          SparseBooleanArray lensFlags) {
        // The parent receives null as its first argument, plus the content, polling interval,
        // strict-parsing switch and flags.
        super(null, primaryContent, pollingRateInMillis, strictParsingEnabled, flags);

        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;

        this.mirrorFrontCamera = mirrorFrontCamera;
        this.enableFlash = enableFlash;
        this.enableAudio = enableAudio;
        this.frameRate = frameRate;
        this.maxZoomLevel = maxZoomLevel;
        this.enableStabilization = enableStabilization;

        this.minExposure = minExposure;
        this.maxExposure = maxExposure;

        this.enableHdr = enableHdr;
        this.enableNightMode = enableNightMode;
        this.enableGridOverlay = enableGridOverlay;
        this.enableFaceTracking = enableFaceTracking;
        this.enableSnapshots = enableSnapshots;
        this.enableRecording = enableRecording;
        this.enableLensCache = enableLensCache;
        this.lensSessionId = lensSessionId;

        this.lensStates = lensStates;
        this.lensFlags = lensFlags;
    }

    /**
     * Builds options from a builder that is given the Context, unlike DEFAULT, whose builder gets
     * none.
     */
    public static CameraOptions create(Context context) {
        return new CameraOptionsBuilder(context).build();
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reader must consume the parent's data first and then these values in exactly this
        // order. Booleans go out as the ints 1 or 0.
        super.writeToParcel(dest, flags);
        dest.writeInt(previewWidth);
        dest.writeInt(previewHeight);
        dest.writeInt(outputWidth);
        dest.writeInt(outputHeight);
        dest.writeInt(mirrorFrontCamera ? 1 : 0);
        dest.writeInt(enableFlash ? 1 : 0);
        dest.writeInt(enableAudio ? 1 : 0);
        dest.writeInt(frameRate);
        dest.writeInt(maxZoomLevel);
        dest.writeInt(enableStabilization ? 1 : 0);
        dest.writeInt(minExposure);
        dest.writeInt(maxExposure);
        dest.writeInt(enableHdr ? 1 : 0);
        dest.writeInt(enableNightMode ? 1 : 0);
        dest.writeInt(enableGridOverlay ? 1 : 0);
        dest.writeInt(enableFaceTracking ? 1 : 0);
        dest.writeInt(enableSnapshots ? 1 : 0);
        dest.writeInt(enableRecording ? 1 : 0);
        dest.writeInt(enableLensCache ? 1 : 0);
        dest.writeInt(lensSessionId);

        // Layout of the lens states: the lens count, then for each lens its id, its entry count
        // and its key/value pairs. For example, one lens with id 7 holding two entries writes 1,
        // 7, 2, key1, value1, key2, value2. Pairs follow the map's own iteration order.
        int size = lensStates.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            int lensId = lensStates.keyAt(i);
            Map<ParcelableKey, AbstractParcelable> keysAndStates = lensStates.valueAt(i);
            int count = keysAndStates.size();

            dest.writeInt(lensId);
            dest.writeInt(count);
            for (Map.Entry<ParcelableKey, AbstractParcelable> entry : keysAndStates.entrySet()) {
                // Both the key and the value are written as parcelables with flags 0.
                dest.writeParcelable(entry.getKey(), 0);
                dest.writeParcelable(entry.getValue(), 0);
            }
        }

        // The flag array goes last, after all lens states.
        dest.writeSparseBooleanArray(lensFlags);
    }

    @Override
    public boolean equals(Object otherObject) {
        // Same instance is equal at once. A null or a different runtime class is never equal.
        if (this == otherObject) return true;
        if (otherObject == null || getClass() != otherObject.getClass()) return false;
        CameraOptions other = (CameraOptions) otherObject;

        {
            // The cheap scalar comparisons and the parent's equals run first. The sparse-array
            // checks below run only when all of them pass.
            if (super.equals(other)
                    && previewWidth == other.previewWidth
                    && previewHeight == other.previewHeight
                    && outputWidth == other.outputWidth
                    && outputHeight == other.outputHeight
                    && mirrorFrontCamera == other.mirrorFrontCamera
                    && enableFlash == other.enableFlash
                    && enableAudio == other.enableAudio
                    && enableStabilization == other.enableStabilization
                    && frameRate == other.frameRate
                    && maxZoomLevel == other.maxZoomLevel
                    && minExposure == other.minExposure
                    && maxExposure == other.maxExposure
                    && enableHdr == other.enableHdr
                    && enableNightMode == other.enableNightMode
                    && enableGridOverlay == other.enableGridOverlay
                    && enableFaceTracking == other.enableFaceTracking
                    && enableSnapshots == other.enableSnapshots
                    && enableRecording == other.enableRecording
                    && enableLensCache == other.enableLensCache
                    && lensSessionId == other.lensSessionId) {

                // Only the keys of the flag arrays are compared.
                int size = lensFlags.size();
                if (other.lensFlags.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    // indexOfKey returns a negative number when the other array lacks that lens
                    // id.
                    int index = other.lensFlags.indexOfKey(lensFlags.keyAt(i));
                    if (index < 0) {
                        return false;
                    }
                }

                size = lensStates.size();
                if (other.lensStates.size() != size) {
                    return false;
                }
                // For each lens id, the other side must hold the same id, and its map must have
                // the same size. Every key must be present there with a value that
                // ParcelUtils.parcelableEquals accepts. For example, {3: {a: x}} against {3: {a:
                // y}} is unequal whenever x and y fail that check.
                for (int i = 0; i < size; i++) {
                    int key = lensStates.keyAt(i);

                    int otherIndex = other.lensStates.indexOfKey(key);
                    if (otherIndex < 0) {
                        return false;
                    }

                    Map<ParcelableKey, AbstractParcelable> ownValues = lensStates.valueAt(i);
                    Map<ParcelableKey, AbstractParcelable> otherValues = other.lensStates.valueAt(otherIndex);

                    int lensValuesCount = ownValues.size();
                    if (otherValues.size() != lensValuesCount) {
                        return false;
                    }

                    for (Map.Entry<ParcelableKey, AbstractParcelable> entry : ownValues.entrySet()) {
                        ParcelableKey otherKey = entry.getKey();
                        if (otherValues.containsKey(otherKey)) {
                            AbstractParcelable ownValue = entry.getValue();
                            AbstractParcelable otherValue = otherValues.get(otherKey);
                            if (ParcelUtils.parcelableEquals(ownValue, otherValue)) {
                                continue;
                            }
                        }
                        // Reached when the other map lacks the key or the two values differ.
                        return false;
                    }
                }

                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in each scalar with the usual multiply-by-31
        // step; int overflow simply wraps. lensStates and lensFlags are left out. Since they can
        // only add conditions to equality, equal objects still share a hash.
        int result = super.hashCode();
        result = 31 * result + previewWidth;
        result = 31 * result + previewHeight;
        result = 31 * result + outputWidth;
        result = 31 * result + outputHeight;
        result = 31 * result + (mirrorFrontCamera ? 1 : 0);
        result = 31 * result + (enableFlash ? 1 : 0);
        result = 31 * result + (enableAudio ? 1 : 0);
        result = 31 * result + (enableStabilization ? 1 : 0);
        result = 31 * result + frameRate;
        result = 31 * result + maxZoomLevel;
        result = 31 * result + minExposure;
        result = 31 * result + maxExposure;
        result = 31 * result + (enableHdr ? 1 : 0);
        result = 31 * result + (enableNightMode ? 1 : 0);
        result = 31 * result + (enableGridOverlay ? 1 : 0);
        result = 31 * result + (enableFaceTracking ? 1 : 0);
        result = 31 * result + (enableSnapshots ? 1 : 0);
        result = 31 * result + (enableRecording ? 1 : 0);
        result = 31 * result + (enableLensCache ? 1 : 0);
        result = 31 * result + lensSessionId;

        return result;
    }
}
