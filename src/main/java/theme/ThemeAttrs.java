/*
 * Static helpers that resolve theme attributes through ThemeResolver for a Context or View and
 * blend colors through ColorMath; fadeColor and fadeViewColor scale an overlay's alpha before
 * compositing it over a base color.
 */
package theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import attr.ThemeResolver;
import color.ColorMath;

public class ThemeAttrs {

    /**
     * Uses the resolved TypedValue's data field when ThemeResolver.resolve returns one, and
     * fallbackValue when it returns null.
     */
    public static int resolveAttrData(Context context, int attr, int fallbackValue) {
        int result;
        TypedValue resolvedValue = ThemeResolver.resolve(context, attr);
        if (resolvedValue != null) {
            result = resolvedValue.data;
        } else {
            result = fallbackValue;
        }
        return result;
    }

    public static int resolveAttrResource(Context context, int attr, String fallback) {
        return ThemeResolver.resolveOrThrow(context, attr, fallback);
    }

    public static int resolveViewAttr(View view, int attr) {
        return ThemeResolver.resolveOrThrow(view, attr);
    }

    public static int resolveViewAttrOrDefault(View view, int attr, int fallbackValue) {
        return ThemeAttrs.resolveAttrData(view.getContext(), attr, fallbackValue);
    }

    public static int overlayColor(int baseColor, int overlayColor) {
        // The argument order is swapped here: ColorMath.composite receives the overlay first and
        // the base second.
        return ColorMath.composite(overlayColor, baseColor);
    }

    public static int fadeColor(int baseColor, int overlayColor, float fadeFactor) {
        // The overlay's alpha is scaled and rounded: alpha 200 with fadeFactor 0.5 becomes 100,
        // and fadeFactor 0 gives 0.
        return ThemeAttrs.overlayColor(baseColor, ColorMath.withAlpha(overlayColor, (int)Math.round(fadeFactor * (float) Color.alpha(overlayColor))));
    }

    public static int fadeViewColor(View view, int attrId, int attrId2, float fadeFactor) {
        return ThemeAttrs.fadeColor(ThemeAttrs.resolveViewAttr(view, attrId), ThemeAttrs.resolveViewAttr(view, attrId2), fadeFactor);
    }
}
