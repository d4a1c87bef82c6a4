package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.z18;

public final class TakeSubscriber<T> implements Observer3<T>, Disposable {

	public final Observer3<? super T> downstream;

	public long remaining;

	public Disposable upstream;

	public boolean done;

	public TakeSubscriber(Observer3<? super T> downstream, long remaining) {
		this.downstream = downstream;
		this.remaining = remaining;
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (z18.a(this.upstream, d)) {
			this.upstream = d;

			if (remaining == 0) {
				done = true;
				d.dispose();
				a28.a(downstream);
			} else {
				downstream.onSubscribe(this);
			}
		}
	}

	@Override
	public void onNext(T t) {
		if (!done) {
			long r = remaining;
			long left = remaining = r - 1;
			if (r > 0) {
				boolean stop = left == 0;

				downstream.onNext(t);

				if (stop) {
					onComplete();
				}
			}
		}
	}

	@Override
	public void onError(Throwable t) {
		if (done) {
			ReactiveHooks.reportError(t);
			return;
		}
		done = true;

		upstream.dispose();

		downstream.onError(t);
	}

	@Override
	public void onComplete() {
		if (!done) {
			done = true;

			upstream.dispose();

			downstream.onComplete();
		}
	}

	@Override
	public void dispose() {
		upstream.dispose();
	}

	@Override
	public boolean isDisposed() {
		return upstream.isDisposed();
	}
}
