/*
 * Joins the items of an iterable into one string, placing the separator only between items. For
 * example, a, b and c with ", " give "a, b, c"; one item gives just that item, and an empty
 * iterable gives an empty string.
 */
package app.lens;

import java.io.IOException;
import java.util.Iterator;

public class Joiner {
    public final String separator;

    public final String join(Iterable<?> iterable) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> iterator = iterable.iterator();
        try {
            // Appendable declares IOException, which a StringBuilder never throws
            Appendable appendable = sb;
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // CharSequence items are appended as they are, and others go through toString, so
                // a null item throws a NullPointerException.
                appendable.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    appendable.append(this.separator);
                    Object next2 = iterator.next();
                    appendable.append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            return sb.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public Joiner(String str) {
        // The separator must be non-null; this is checked once here rather than on every join.
        this.separator = Preconditions3.checkNotNull(str);
    }
}
