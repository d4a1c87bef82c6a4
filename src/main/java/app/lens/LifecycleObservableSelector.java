package app.lens;

public final class LifecycleObservableSelector<T, R> implements xn5 {
   public final com.belrorix.camerakit.internal.LensStreamsLambda source;
   public final ty6 fallback;

   public LifecycleObservableSelector(com.belrorix.camerakit.internal.LensStreamsLambda from, ty6 afs) {
      this.source = from;
      this.fallback = afs;
   }

   @Override
   public Object a(Object value) {
      LifecycleState state = (LifecycleState)value;
      ol5.i(state, "lifecycle");
      if (state instanceof FilterOnState) {
         FilterInfo info = ((FilterOnState)state).filterInfo;
         if (info.supportsCustomOverlay) {
            ty6 result;
            if (info.isRedirectToBitmojiAppRequired) {
               result = (ty6)this.source.lensCore.redirectObservable.getValue();
            } else {
               result = this.fallback;
            }

            return result;
         }
      }

      if (state instanceof TurnedOffState && ((TurnedOffState)state).filterInfo.supportsCustomOverlay) {
         return (ty6)this.source.lensCore.overlayObservable.getValue();
      }

      return z20.a;
   }
}
