/*
 * Static helpers for reading and writing a view's margins and padding. Every margin accessor goes
 * through getMarginLayoutParams, which returns the view's layout params only when they are
 * MarginLayoutParams. Otherwise the setters do nothing and getBottomMargin returns 0. The setters
 * change the params object in place and do not ask the view to re-layout.
 */
package app.lens;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public abstract class ViewMarginsKt {
    public static final void setTopMargin(View view, int i) {
        Preconditions6.checkNotNull(view, "$this$topMargin");
        ViewGroup.MarginLayoutParams m = getMarginLayoutParams(view);
        if (m != null) {
            // The params object is changed in place; setLayoutParams is not called here.
            m.topMargin = i;
        }
    }

    public static final ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Null or plain LayoutParams yield null instead of throwing, which lets callers skip the
        // view.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            Objects.toString(view.getLayoutParams());
        }
        return marginLayoutParams;
    }

    public static final int getBottomMargin(View view) {
        Preconditions6.checkNotNull(view, "$this$bottomMargin");
        ViewGroup.MarginLayoutParams m = getMarginLayoutParams(view);
        if (m != null) {
            return m.bottomMargin;
        }
        // Views without margin params report a bottom margin of 0.
        return 0;
    }

    public static final void setMarginStart(View view, int i) {
        Preconditions6.checkNotNull(view, "$this$marginStart");
        ViewGroup.MarginLayoutParams m = getMarginLayoutParams(view);
        if (m != null) {
            // setMarginStart follows the layout direction, so in right-to-left layouts it sets the
            // right-hand margin.
            m.setMarginStart(i);
        }
    }

    /** Bits of {@code i5} mark which paddings keep the view's current value. */
    public static void updatePadding(View view, int i, int i2, int i3, int i4, int i5, Object obj) {
        // Bit 1 is left, 2 top, 4 right and 8 bottom. For example, i5 = 5 keeps left and right, so
        // updatePadding(v, 0, 16, 0, 8, 5, null) sets top 16 and bottom 8.
        int paddingLeft = (i5 & 1) != 0 ? view.getPaddingLeft() : i;
        int paddingTop = (i5 & 2) != 0 ? view.getPaddingTop() : i2;
        int paddingRight = (i5 & 4) != 0 ? view.getPaddingRight() : i3;
        int paddingBottom = (i5 & 8) != 0 ? view.getPaddingBottom() : i4;
        // Kept paddings are read from the view before this null check runs.
        Preconditions6.checkNotNull(view, "$this$updatePadding");
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static final void setBottomMargin(View view, int i) {
        Preconditions6.checkNotNull(view, "$this$bottomMargin");
        ViewGroup.MarginLayoutParams m = getMarginLayoutParams(view);
        if (m != null) {
            m.bottomMargin = i;
        }
    }
}
