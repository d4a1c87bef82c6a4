/*
 * Sits between an upstream source and a downstream observer and runs a side-effect callback before
 * it forwards each next, error or completion signal. The done flag allows a single terminal
 * signal: later onNext calls are dropped and later errors go to ReactiveHooks. A throw from the
 * next or complete callback becomes onError. afterTerminate runs after the downstream has received
 * either terminal signal, and its own failures are reported rather than forwarded.
 */
package app.lens;

import com.belrorix.camerakit.internal.g18;
import com.belrorix.camerakit.internal.z18;

public final class ConsumerObserver<T> implements StreamObserver<T>, StreamHandle {
  /**
   * Set in onSubscribe. dispose and isDisposed dereference it, so they need a subscription first.
   */
  public StreamHandle upstream;
		public boolean done;
		public final StreamObserver<? super T> downstream;
  public final ValueConsumer<? super T> onNextAction;
	public final ValueConsumer<? super Throwable> onErrorAction;
	public final Task onCompleteAction;
		public final Task afterTerminate;
	
	
		 @Override
    public final void onNext(final T value) {
        if (!this.done) {
            try {
                this.onNextAction.accept(value);
            } catch (Throwable t) {
               // Fatal throwables are rethrown. Any other throwable cancels the upstream and ends
               // the stream with this error, so the value is never forwarded.
               FatalErrors.throwIfFatal(t);
               this.upstream.dispose();
               this.onError(t);
                return;
            }
       
  this.downstream.onNext(value);
        }
   
  }
	
  @Override
  public void onError(final Throwable error) {
      // A second terminal error cannot go downstream, so it goes to the global hook instead.
      if (this.done) {
            ReactiveHooks.reportError(error);
        } else {
            // Set before the callback runs, so a re-entrant signal from the callback is treated as
            // coming after termination.
            this.done = true;
            Throwable error2 = error;
            try {
                this.onErrorAction.accept(error);
            } catch (Throwable t) {
              
               FatalErrors.throwIfFatal(t);
              // If the error callback fails, downstream receives a g18 built from the original
              // error and the callback's throwable.
              error2 = new g18(error, t);
              
            }
        this.downstream.onError(error2);
            try {
               this.afterTerminate.run();
            } catch (Throwable t2) {
              
															FatalErrors.throwIfFatal(t2);
               ReactiveHooks.reportError(t2);
               
            }
        }
   
   }
	
	  @Override
  public final void onSubscribe(final StreamHandle upstream) {
       // The handle is stored, and this observer passed downstream, only when z18.a accepts the
       // current and new handles.
       if (z18.a(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe((StreamHandle) (this));
        }
   
   }
	 @Override
  public final void onComplete() {
      if (!this.done) {
            // The complete callback runs before done is set. If it throws, onError still runs as
            // the first terminal signal and downstream never sees onComplete.
            try {
               this.onCompleteAction.run();
           } catch (Throwable t) {
              
															 FatalErrors.throwIfFatal(t);
                this.onError(t);
               return;
           }
         this.done = true;
          this.downstream.onComplete();
            // afterTerminate runs after downstream completion. Its failure cannot be forwarded
            // because the stream has already ended.
            try {
                this.afterTerminate.run();
           } catch (Throwable t2) {
              
															 FatalErrors.throwIfFatal(t2);
               ReactiveHooks.reportError(t2);
              }
       }
   
   }
	 @Override
  public final void dispose() {
       this.upstream.dispose();
   }

  @Override
  public final boolean isDisposed() {
       return this.upstream.isDisposed();
   }
		

    public ConsumerObserver(StreamObserver<? super T> downstream, ValueConsumer<? super T> onNextAction, final ValueConsumer<? super Throwable> onErrorAction, final Task onCompleteAction, final Task afterTerminate) {
      
       this.downstream = downstream;
       this.onNextAction = onNextAction;
       this.onErrorAction = onErrorAction;
       this.onCompleteAction = onCompleteAction;
       this.afterTerminate = afterTerminate;
   
  }
}
