/*
 * Converts an Android Rect into a Rectangle wrapped in SomeValue by copying left, top, right and
 * bottom in that order, so Rect(0, 0, 50, 40) gives Rectangle(0, 0, 50, 40).
 */
package app.lens;

import android.graphics.Rect;

public final class RectMapper<T, R> implements Mapper2 {


    @Override
    public Object apply(Object o) {
        Rect rect = (Rect) o;
        Preconditions6.checkNotNullParameter(rect, "it");
        return new SomeValue(new Rectangle(rect.left, rect.top, rect.right, rect.bottom));
    }

    public static final RectMapper INSTANCE = new RectMapper<>();
}
