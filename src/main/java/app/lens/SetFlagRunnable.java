package app.lens;

public class SetFlagRunnable implements Runnable {

	public final StreamListenerWrapper wrapper;
	public final boolean set;

	public SetFlagRunnable(StreamListenerWrapper wrapper, boolean set) {
		this.wrapper = wrapper;
		this.set = set;
	}

	@Override
	public void run() {
		this.wrapper.delegate.onFlag(this.set);
	}
}
