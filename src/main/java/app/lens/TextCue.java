/*
 * Cue carrying text or a bitmap plus line, position and anchor values. The constructors all chain
 * to the widest one, filling default values for the arguments they don't take. That constructor
 * keeps only the text, line, position and position anchor, so only those four fields are readable.
 */
package app.lens;

import android.graphics.Bitmap;
import android.text.Layout;

public class TextCue {
    /**
     * Shared cue with empty text; its remaining arguments are the same fixed values the shorter
     * constructors pass.
     */
    public static final TextCue EMPTY = new TextCue("", null, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, -3.4028235E38f, false, -16777216);
    public final float line;
    /**
     * Holds positionAnchor, not lineAnchor.
     */
    public final int anchor;
    public final float position;
    public final CharSequence text;

    public TextCue(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size) {
        // Adds windowColorSet false and the fixed window color used by EMPTY.
        this(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, false, -16777216);
    }

    public TextCue(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor) {
        // Passes a null bitmap and fixed text-size values.
        this(text, textAlignment, null, line, lineType, lineAnchor, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, size, -3.4028235E38f, windowColorSet, windowColor);
    }

    public TextCue(Bitmap bitmap, float position, int positionAnchor, float line, int lineType, float size, float bitmapHeight) {
        // Text and alignment are null; the line and position arguments are still kept.
        this(null, null, bitmap, line, 0, lineType, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, size, bitmapHeight, false, -16777216);
    }

    public TextCue(CharSequence text, Layout.Alignment textAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor) {
        this.text = text;
        this.line = line;
        this.anchor = positionAnchor;
        this.position = position;
    }
}
