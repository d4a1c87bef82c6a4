/*
 * Formats a ConfigurationKey as a multi-line text block and checks that a key grants READ
 * permission. formatConfigKey builds the text with a 12-space, '|'-prefixed indent on each field
 * line. It then finds the smallest leading count measured by vl2.a over the lines that wx6.b
 * rejects. Finally it re-joins the lines with that count removed, dropping the first or last line
 * when wx6.b accepts it.
 */
package app.lens;

import com.belrorix.camerakit.internal.ConfigurationKey;
import com.belrorix.camerakit.internal.ConfigurationPermission;
import com.belrorix.camerakit.internal.ax8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ConfigKeysKt {
    public static final String formatConfigKey(ConfigurationKey key) {
        // The permissions are rendered through bj0.m with its default arguments and placed between
        // square brackets.
        String text = "{\n            |name=\\\"" + key.name() + "\\\", \n            |feature=\\\"" + key.getFeature().name()
                + "\\\",\n            |type=\\\"" + key.getValueType().typeName + "\\\", \n            |defaultValue=\\\"" + key.getValueType().defaultValue
                + "\\\", \n            |permissions=[" + bj0.m(key.getPermissions(), null, null, null, 0, null, null, 63, null)
                + "]\n            |}";
        // Trim the common indent: drop blank first/last lines and the shared leading whitespace
        ol5.i(text, "$this$trimIndent");
        ol5.i(text, "$this$replaceIndent");
        ol5.i("", "newIndent");
        ol5.i(text, "$this$lines");
        ol5.i(text, "$this$lineSequence");
        String[] delimiters = {"\r\n", "\n", "\r"};
        ol5.i(text, "$this$splitToSequence");
        ol5.i(delimiters, "delimiters");
        // The text is split on "\r\n", "\n" and "\r". "\r\n" is listed first so that a Windows
        // line break is not split into two breaks.
        List lines = lw0.a(lw0.c(ql.s(text, delimiters, 0, false, 0, 2, null), new ax8(text)));
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator lineIterator = lines.iterator();
        while (lineIterator.hasNext()) {
            Object line = lineIterator.next();
            if (!wx6.b((String) line)) {
                nonBlankLines.add(line);
            }
        }
        ArrayList indents = new ArrayList<>(mk6.g(nonBlankLines, 10));
        Iterator nonBlankIterator = nonBlankLines.iterator();
        int index;
        while (true) {
            boolean hasNext = nonBlankIterator.hasNext();
            index = 0;
            if (!hasNext) {
                break;
            }
            String line = (String) nonBlankIterator.next();
            int length = line.length();
            // Counts the leading characters that vl2.a accepts. If every character passes, index
            // becomes -1 and then the full line length, so such a line never lowers the minimum
            // below its own length.
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (!vl2.a(line.charAt(index))) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                index = line.length();
            }
            indents.add(Integer.valueOf(index));
        }
        // Takes the minimum of the counts. For counts [0, 12, 12] the minimum is 0, so nothing is
        // removed. With no qualifying lines the minimum is null, and 0 is used.
        ol5.i(indents, "$this$minOrNull");
        Iterator indentIterator = indents.iterator();
        Comparable minIndent;
        if (!indentIterator.hasNext()) {
            minIndent = null;
        } else {
            minIndent = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (minIndent.compareTo(candidate) > 0) {
                    minIndent = candidate;
                }
            }
        }
        Integer minIndentValue = (Integer) minIndent;
        int indentToDrop = minIndentValue != null ? minIndentValue.intValue() : 0;
        int capacity = text.length() + lines.size() * 0;
        int lastIndex = j86.b(lines);
        ArrayList trimmedLines = new ArrayList<>();
        // The counting loop always leaves index at 0 when it exits, so index serves here as the
        // position of each line, and lastIndex comes from j86.b(lines).
        for (Object o : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                j86.d();
                throw null;
            }
            String line = (String) o;
            String trimmed;
            // A line is kept unless it is the first or last line and wx6.b accepts it. Each kept
            // line goes through v80.B with indentToDrop.
            if (index != 0 && index != lastIndex || !wx6.b(line)) {
                trimmed = v80.B(line, indentToDrop);
                ol5.i(trimmed, "line");
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                trimmedLines.add(trimmed);
            }
            index = nextIndex;
        }
        // The kept lines are joined into the StringBuilder with "\n" passed as the separator and
        // empty prefix and postfix.
        String result = bj0.k(trimmedLines, new StringBuilder(capacity), "\n", "", "", -1, "...", null).toString();
        ol5.g(result, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
        return result;
    }

    public static final void requireReadable(ConfigurationKey key) {
        // Throws IllegalArgumentException naming the key when its permissions lack READ; otherwise
        // returns without effect.
        if (!key.getPermissions().contains(ConfigurationPermission.READ)) {
            throw new IllegalArgumentException("Configuration key [" + key + "] is not readable");
        }
    }
}
