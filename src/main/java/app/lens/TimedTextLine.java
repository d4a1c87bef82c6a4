package app.lens;

import android.text.Layout;

/** Represents a text sample with timing information. */
public final class TimedTextLine extends TextCue {
    /** The start time of the text. */
    public final long startTimeUs;
    /** The end time of the text. */
    public final long endTimeUs;

    public TimedTextLine(
            long startTimeUs,
            long endTimeUs,
            CharSequence text,
            Layout.Alignment textAlignment,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            float width) {
        // The text and layout fields go to TextCue; only the start and end times are kept here.
        super(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, width);
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
