/*
 * Mapper that combines a button state, a display mode and a bottom padding into the state to show:
 * hidden mode gives IgnoredInputState.instance, visible mode gives a copy of a visible state with
 * its window bottom moved down by the padding, and other states pass through unchanged.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.zq8;

public final class PaddingAwareStateMapper<T, R> implements Mapper {
	public static final PaddingAwareStateMapper INSTANCE = new PaddingAwareStateMapper();

	// Hidden mode ignores input; in visible mode the bottom padding is added to a visible state's bounds.
	@Override
	public Object apply(Object value) {
		zq8 triple = (zq8) value;
		LensButtonState state = (LensButtonState) triple.l;
		DisplayMode mode = (DisplayMode) triple.m;
		Integer paddingBottom = (Integer) triple.n;
		Object result;
		if (mode instanceof HiddenMode) {
			result = IgnoredInputState.instance;
		} else {
			// A mode that is neither hidden nor visible makes the mapper throw.
			if (!(mode instanceof VisibleMode)) {
				throw new vq8();
			}

			if (!(state instanceof VisibleState)) {
				return state;
			}

			VisibleState visible = (VisibleState) state;
			int bottom = visible.windowRect.bottom;
			// E.g. a bottom of 900 with padding 48 becomes 948; a null padding throws
			// NullPointerException on unboxing.
			bottom += paddingBottom.intValue();
			result = VisibleState.copy$default(visible, false, null, 0, false, false, false, false, RectBounds.copy$default(visible.windowRect, 0, 0, 0, bottom, 7, null), 127, null);
		}

		return result;
	}
}
