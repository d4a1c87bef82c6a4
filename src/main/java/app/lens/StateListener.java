package app.lens;

public class StateListener implements ResultListener3 {
   public StateListener(bl6 stream) {
   }

   @Override
   public void onResult(StreamState state) {
      state.attempt.b();
   }
}
