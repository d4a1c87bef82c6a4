package app.lens;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class FormatSelector extends BaseLensAction {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public final AtomicReference<com.belrorix.camerakit.internal.lg_2> contextRef;

    public final SelectionFactory supportChecker;

    private static final float FRACTION_TO_CONSIDER_FULLSCREEN = 0.98f;

    public static int getLanguageScore(com.belrorix.camerakit.internal.c0_2 format, String language, boolean allowUndeterminedFormatLanguage) {
        if (!TextUtils.isEmpty(language) && language.equals(format.L)) {
            return 4;
        }
        language = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(format.L);
        if (formatLanguage == null || language == null) {
            return allowUndeterminedFormatLanguage && formatLanguage == null ? 1 : 0;
        }
        if (!formatLanguage.startsWith(language) && !language.startsWith(formatLanguage)) {
            int ignored = com.belrorix.camerakit.internal.b_2.a;
            // Compare only the primary language subtags
            if (formatLanguage.split("-", 2)[0].equals(language.split("-", 2)[0])) {
                return 2;
            }
            return 0;
        }
        return 3;
    }

    public static String normalizeLanguage(String language) {
        String str = null;
        if (!TextUtils.isEmpty(language)) {
            if (TextUtils.equals(language, "")) {
                return str;
            }
            return language;
        }
        return str;
    }

    public static List<Integer> getCandidateTrackIndices(com.belrorix.camerakit.internal.gd_2 trackGroup, int maxWidth, int maxHeight, boolean viewportOrientationMayChange) {
        List<Integer> adaptiveIndices = new ArrayList<>(trackGroup.l);
        for (int i = 0; i < trackGroup.l; i++) {
            adaptiveIndices.add(Integer.valueOf(i));
        }
        if (maxWidth == Integer.MAX_VALUE || maxHeight == Integer.MAX_VALUE) {
            return adaptiveIndices;
        }
        int minPixelsToKeep = Integer.MAX_VALUE;
        for (int i = 0; i < trackGroup.l; i++) {
            com.belrorix.camerakit.internal.c0_2 format = trackGroup.m[i];
            int width = format.y;
            int height = format.z;
            if (width > 0 && height > 0) {
                int[] altMaxDimensions;
                if (viewportOrientationMayChange) {
                    boolean orientationMismatch = (width > height) != (maxWidth > maxHeight);
                    altMaxDimensions = orientationMismatch ? new int[]{maxHeight, maxWidth} : new int[]{maxWidth, maxHeight};
                } else {
                    altMaxDimensions = new int[]{maxWidth, maxHeight};
                }
                Point scaledDimensions;
                int widthUpperLimit, heightUpperLimit;

                widthUpperLimit = altMaxDimensions[0];
                heightUpperLimit = altMaxDimensions[1];
                int originalWidth = width * heightUpperLimit;
                int originalHeight = height * widthUpperLimit;
                if (originalWidth >= originalHeight) {
                    scaledDimensions = new Point(widthUpperLimit, com.belrorix.camerakit.internal.b_2.c(originalHeight, width));
                } else {
                    scaledDimensions = new Point(com.belrorix.camerakit.internal.b_2.c(originalWidth, height), heightUpperLimit);
                }
                int pixelCount = width * height;
                if (width >= (int) (scaledDimensions.x * FRACTION_TO_CONSIDER_FULLSCREEN) && height >= (int) (scaledDimensions.y * FRACTION_TO_CONSIDER_FULLSCREEN) && pixelCount < minPixelsToKeep) {
                    minPixelsToKeep = pixelCount;
                }
            }
        }
        if (minPixelsToKeep != Integer.MAX_VALUE) {
            for (int i = adaptiveIndices.size() - 1; i >= 0; i--) {
                int pixelCount = trackGroup.m[adaptiveIndices.get(i).intValue()].c();
                if (pixelCount == -1 || pixelCount > minPixelsToKeep) {
                    adaptiveIndices.remove(i);
                }
            }
        }
        return adaptiveIndices;
    }

    public FormatSelector(Context context) {
        this(context, new RetryConfig());
    }

    public FormatSelector(Context context, SelectionFactory formatSupportChecker) {
        this(com.belrorix.camerakit.internal.lg_2.a(context), formatSupportChecker);
    }

    public FormatSelector(com.belrorix.camerakit.internal.lg_2 context, SelectionFactory formatSupportChecker) {
        this.supportChecker = formatSupportChecker;
        this.contextRef = new AtomicReference<com.belrorix.camerakit.internal.lg_2>(context);
    }

    public static int compareInts(int a, int b) {
        return a > b ? 1 : b > a ? -1 : 0;
    }

    public static boolean isFormatHandled(int formatSupport, boolean allowExceedsCapabilities) {
        int maskedSupport = formatSupport & 7;
        return maskedSupport == 4 || (allowExceedsCapabilities && maskedSupport == 3);
    }


    public static boolean isSupportedAudioFormat(com.belrorix.camerakit.internal.c0_2 format, int formatSupport,
                                       AudioConstraints constraints, int maxAllowedBitrate, boolean allowsMixedMimeTypes, boolean allowsMixedSampleRate, boolean allowsMixedChannelCount) {
        return isFormatHandled(formatSupport, false)
                && (format.p == -1 || format.p <= maxAllowedBitrate)
                && (allowsMixedChannelCount || (format.G != -1 && format.G == constraints.channelCount))
                && (allowsMixedSampleRate || (format.H != -1 && format.H == constraints.sampleRate))
                && (allowsMixedMimeTypes
                || (format.t != null && TextUtils.equals(format.t, constraints.mimeType)));
    }


    public static boolean isSupportedVideoFormat(com.belrorix.camerakit.internal.c0_2 format, String sampleMimeType, int formatSupport,
                                    int requiredAdaptiveSupport, int maxVideoWidth, int maxVideoHeight, int maxVideoFrameRate, int maxVideoBitrate) {
        return isFormatHandled(formatSupport, false)
                && (formatSupport & requiredAdaptiveSupport) != 0
                && (sampleMimeType == null || com.belrorix.camerakit.internal.b_2.o(format.t, sampleMimeType))
                && (format.y == -1 || format.y <= maxVideoWidth)
                && (format.z == -1 || format.z <= maxVideoHeight)
                && (format.A == -1 || format.A <= maxVideoFrameRate)
                && (format.p == -1 || format.p <= maxVideoBitrate);
    }


    public static int diffIfBothSet(int first, int second) {
        return (first == -1) ? ((second == -1) ? 0 : -1) : ((second == -1) ? 1 : first - second);
    }
}
