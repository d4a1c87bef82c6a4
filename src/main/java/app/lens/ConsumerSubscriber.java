package app.lens;

import com.belrorix.camerakit.internal.oo8;

public final class ConsumerSubscriber<T> implements Disposable, Filter<Object> {
	public final Observer3<? super T> downstream;

	public final ValueHolder3<T> state;

	public volatile boolean cancelled;

	public boolean next;

	public boolean emitting;

	public ChunkedBuffer<Object> queue;

	public boolean fastPath;

	public long index;

	public ConsumerSubscriber(Observer3<? super T> observer, ValueHolder3<T> holder) {
		this.downstream = observer;
		this.state = holder;
	}

	public void emitIndexed(Object obj, long j) {
		if(!this.cancelled) {
			if(!this.fastPath) {
				synchronized(this) {
					if(this.cancelled) {
						return;
					}

					if(this.index == j) {
						return;
					}

					if(this.emitting) {
						ChunkedBuffer<Object> buffer = this.queue;
						if(buffer == null) {
							buffer = new ChunkedBuffer<>(4);
							this.queue = buffer;
						}

						buffer.add(obj);
						return;
					}

					this.next = true;
				}

				this.fastPath = true;
			}

			this.matches(obj);
		}
	}

	@Override
	public final void dispose() {
		if(!this.cancelled) {
			this.cancelled = true;
			this.state.remove(this);
		}
	}

	@Override
	public final boolean isDisposed() {
		return this.cancelled;
	}

	@Override
	public final boolean matches(Object object) {
		return this.cancelled || oo8.a(object, this.downstream);
	}
}
