package app.lens;

public interface ResultCallback {
   void onEvent(StreamSupplier arSessionEvent);

   void onCount(int campaignId);

   void onFlag(boolean cameraFlipped);

   void onError(Throwable error);
}
