/*
 * Parses a subtitle Format line into the column positions of the start, end, style and text
 * fields, plus the total number of fields. Lines without start or end columns give null instead of
 * a format.
 */
package app.lens;

import android.text.TextUtils;

import com.belrorix.camerakit.internal.b1_2;
import com.belrorix.camerakit.internal.b_2;

public final class SubtitleFormat {

    public final int endIndex;

    public final int fieldCount;

    public final int startIndex;

    public final int styleIndex;

    public final int textIndex;

    public SubtitleFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SubtitleFormat parse(String formatLine) {
        // The line must begin with Format:. substring(7) then removes exactly those seven
        // characters before the comma split.
        b1_2.d(formatLine.startsWith("Format:"));
        String[] split = TextUtils.split(formatLine.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < split.length; i++) {
            // Each field is trimmed and passed through b_2.D before matching. If a name repeats,
            // the later column overwrites the earlier index, and unknown names are skipped.
            String field = b_2.D(split[i].trim());
            switch (field) {
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    break;
            }
        }
        // Start and end are required, while style and text may stay -1. For example, if the
        // trimmed fields match start, end and text, the result is start 0, end 1, style -1, text 2
        // and count 3.
        if (startIndex == -1 || endIndex == -1) {
            return null;
        }
        return new SubtitleFormat(startIndex, endIndex, styleIndex, textIndex, split.length);
    }
}
