/*
 * Stateless Marker29 implementation whose instances carry no fields.
 */
package app.lens;

public final class PlaceholderEffect implements Marker29 {
	public PlaceholderEffect(Tagged6 tagged, float value, long duration) {
	}
}
