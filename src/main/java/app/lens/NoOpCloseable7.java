package app.lens;

public final class NoOpCloseable7 implements com.belrorix.camerakit.e_2.a_2 {
}
