/*
 * Final class with no members of its own that implements u_2 for e_2.
 */
package app.lens;

public final class CameraKitEventSink implements com.belrorix.camerakit.u_2<com.belrorix.camerakit.e_2> {
	
}
