package app.lens;

public abstract class ForwardingSink2 implements ResultCallback {
	@Override
	public void onCount(int i) {
		((DelegatingSink)this).delegate.onCount(i);
	}
}
