package app.lens;

/**
 * Lazily creates the session's {@link JsonCodec} using double-checked locking.
 */
public final class LazyValue<T> implements ValueProvider4<T> {

	public final SessionComponents owner;

	@Override
	public T get() {
		SessionComponents session = owner;
		Object result = session.mediaLazy;
		if (result instanceof LazyUninitialized) {
			synchronized (result) {
				result = session.mediaLazy;
				if (result instanceof LazyUninitialized) {
					result = new JsonCodec();
					session.mediaLazy = ScopedProvider.checkRecursiveResult(session.mediaLazy, result);
				}
			}
		}

		//noinspection unchecked
		return (T) result;
	}

	public LazyValue(SessionComponents owner, int variant) {
		this.owner = owner;
	}
}
