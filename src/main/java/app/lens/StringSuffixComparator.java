/*
 * Comparator for strings that skips their first four characters.
 */
package app.lens;

import java.util.Comparator;

public final class StringSuffixComparator implements Comparator {

    public StringSuffixComparator() {
    }

    // Orders by the characters from index 4 on, then by length.
    @Override
    public final int compare(Object o1, Object o2) {
        final String s = (String) o1;
        final String s2 = (String) o2;
        final int min = Math.min(s.length(), s2.length());
        // Indexes 0 to 3 are never compared, so "abcdX" and "wxyzX" compare equal; after that the
        // first differing char code decides, as with 'a' against 'b' giving -1.
        for (int i = 4; i < min; ++i) {
            final char char1 = s.charAt(i);
            final char char2 = s2.charAt(i);
            if (char1 != char2) {
                if (char1 >= char2) {
                    return 1;
                }
                return -1;
            }
        }
        // Strings of length 4 or less never enter the loop, so only their lengths decide.
        final int length = s.length();
        final int length2 = s2.length();
        // When the shared range matches, the shorter string sorts first: "abcde" against "abcdef"
        // gives -1.
        if (length == length2) {
            return 0;
        }
        if (length >= length2) {
            return 1;
        }
        return -1;
    }


}
