package app.lens;

import com.belrorix.camerakit.internal.cv8;

public final class DepthDataConsumer<T> implements ValueConsumer2 {

  public final cv8 stateHolder;
  public final DepthProviderImpl depthHolder;

  public DepthDataConsumer(
      DepthProviderImpl depthHolder, cv8 stateHolder) {
    this.depthHolder = depthHolder;
    this.stateHolder = stateHolder;
  }

  @Override
  public void accept(Object inputValue) {
    CameraDepthState depthData = (CameraDepthState) inputValue;
    Tagged2 snapshot = (Tagged2) stateHolder.l;
    if (!Checks.areEqual(snapshot == null ? null : ((CameraDepthState) snapshot).getCameraProperties(), depthData.getCameraProperties())
        || !Checks.areEqual(
        stateHolder.l == null
            ? null
            : ((CameraDepthState) stateHolder.l).getLeftDepthFrame(),
        depthData.getLeftDepthFrame())
        || !Checks.areEqual(
        stateHolder.l == null
            ? null
            : ((CameraDepthState) stateHolder.l).getRightDepthFrame(),
        depthData.getRightDepthFrame())) {
      if (this.depthHolder.cameraParams == null) {
        this.depthHolder.cameraParams = depthData.getCameraProperties();
      }
        this.depthHolder.backDepthData = depthData.getLeftDepthFrame();
        this.depthHolder.frontDepthData = depthData.getRightDepthFrame();
    }
    // Return the previous snapshot to the pool and keep a pooled copy of the new data.
    Tagged2 snapshot1 = (Tagged2) this.stateHolder.l;
    if (snapshot1 != null) {
      RequestPool.pool.release((CameraDepthState)snapshot1);
    }
    cv8 resultHolder = this.stateHolder;
    Scalable cameraProperties = depthData.getCameraProperties();
    DepthFrame leftDepthImage = depthData.getLeftDepthFrame();
    DepthFrame rightDepthImage = depthData.getRightDepthFrame();
    CameraDepthState obtainCopy = RequestPool.pool.acquire();
    if (obtainCopy == null) {
      obtainCopy = new CameraDepthState();
    }
      obtainCopy.cameraProperties = cameraProperties;
      obtainCopy.leftDepthFrame = leftDepthImage;
      obtainCopy.rightDepthFrame = rightDepthImage;
    resultHolder.l = obtainCopy;
  }
}
