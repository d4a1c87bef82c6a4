/*
 * Wraps a unary call so that, when it starts, request headers are filled from the shared request
 * context and then passed on to the wrapped call.
 */
package app.lens;

public final class AuthHeaderRequest extends UnaryCallWrapper {
	public final RequestContext authContext;

	public AuthHeaderRequest(RequestContext context, RpcService service, RpcMethod method, CallSettings settings, RpcCall call) {
		super(call);
		this.authContext = context;
	}

	@Override
	public void start(ResponseListener responseListener, RequestHeaders headers) {
		// The attestation token is read from its source on every start rather than stored in the
		// request.
		String attestationToken = (String) authContext.attestationTokenSource.get();
		headers.put(HeaderKeys.attestationHeader, attestationToken);
		headers.put(HeaderKeys.oauthClientIdHeader, authContext.clientInfo.clientId);
		headers.put(HeaderKeys.acceptLanguageHeader, authContext.acceptLanguage);
		headers.put(HeaderKeys.timezoneHeader, authContext.timezone.getValue());
		String passportId = authContext.clientInfo.passportId;
		// The passport header is added only when the client has a passport id.
		if (passportId != null) {
			headers.put(HeaderKeys.passportIdHeader, passportId);
		}

		// The headers are complete before super.start hands them on.
		super.start(responseListener, headers);
	}
}
