package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class MapSubscriber<T, U> extends BaseFuseableObserver<T, U> {
	public final Function<? super T, ? extends U> mapper;

	public MapSubscriber(Observer3<? super U> actual, Function<? super T, ? extends U> function0) {
		super(actual);
		this.mapper = function0;
	}

	@Override
	public int requestFusion(int i) {
		return this.transitiveBoundaryFusion(i);
	}

	@Override
	public void onNext(T t) {
		if(!this.done) {
			if(this.sourceMode != 0) {
				this.downstream.onNext(null);
			} else {
				Object object;
				try {
					object = Preconditions.checkNotNull(this.mapper.apply(t), "The mapper function returned a null value.");
				} catch(Throwable throwable) {
					this.fail(throwable);
					return;
				}

				this.downstream.onNext(((U)object));
			}
		}
	}

	@Override
	public U poll() throws IOException, NoSuchAlgorithmException {
		Object object = this.queue.poll();
		return object == null ? null : Preconditions.checkNotNull(this.mapper.apply((T)object), "The mapper function returned a null value.");
	}
}
