package app.lens;

import com.belrorix.camerakit.internal.vq8;

/**
 * Maps requests to their corresponding sessions.
 */
public final class RequestMapper7<T, R> implements Function {

	public static final RequestMapper7 INSTANCE = new RequestMapper7<>();

	@Override
	public Object apply(Object obj) {
		final ContextHolder request = (ContextHolder) obj;

		Preconditions6.checkNotNullParameter(
				request,
				"request");

		BaseSession session;
		if (request instanceof RestoreAction2) {
			session = new RestoreAction(((RestoreAction2) request).lensId);
		} else if (request instanceof SaveRequest) {
			session = new SaveAction(((SaveRequest) request).id, ((SaveRequest) request).data);
		} else {
			throw new vq8();
		}
		return session;
	}
}
