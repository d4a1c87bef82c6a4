/*
 * Shared instance built with 0.5, false and null.
 */
package app.lens;

public final class HalfZoomSettings extends TaskPriority {
	public static final HalfZoomSettings instance = new HalfZoomSettings();

	public HalfZoomSettings() {
		super(0.5F, false, null);
	}
}
