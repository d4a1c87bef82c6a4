/*
 * Runnable that, when run, passes the stored error to onError of the target's delegate, so the
 * delivery can be scheduled for later.
 */
package app.lens;

public class ErrorNotifier implements Runnable {
	
	 public ErrorNotifier(StreamListenerWrapper delegate, Throwable error) {
            this.target = delegate;
            this.error = error;
        }

	
	public final StreamListenerWrapper target;
    public final Throwable error;
	
	
  @Override
  public void run() {
        this.target.delegate.onError(this.error);
    }
	
	
}
