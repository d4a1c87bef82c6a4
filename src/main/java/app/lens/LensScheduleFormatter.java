package app.lens;

public abstract class LensScheduleFormatter {
    public static final String describe(LensScheduleState state) {
        return "allLenses: [" + IterableFormatting.joinToString(state.allLenses, null, null, null, 0, null, com.belrorix.camerakit.internal.LensFormatter.INSTANCE, 31, null) + "]; currentSchedule: " + state.currentSchedule.name + "(itemsCount = " + state.currentSchedule.createItems().size() + "); isScheduleFlipped: " + state.isScheduleFlipped + "; flippedOnLensId: " + state.flippedOnLensId;
    }

    public static final RequestConfig findMatching(Iterable iterable, OriginType originType) {
        RequestConfig match = null;
        if (originType instanceof LensId) {
            // The last matching element wins.
            for (Object element : iterable) {
                if (Preconditions6.areEqual(((RequestConfig) element).id, originType)) {
                    match = (RequestConfig) element;
                }
            }
        }
        return match;
    }
}
