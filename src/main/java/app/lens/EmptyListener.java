/*
 * Implements Renderable2 for nm6 without declaring any members of its own.
 */
package app.lens;

public class EmptyListener implements Renderable2<com.belrorix.camerakit.internal.nm6> {
}
