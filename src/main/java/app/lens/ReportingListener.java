package app.lens;

public class ReportingListener implements Renderable2<com.belrorix.camerakit.internal.pn6> {

}
