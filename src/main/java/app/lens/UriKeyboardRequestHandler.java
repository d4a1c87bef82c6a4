/*
 * Routes lens URI requests for the text input component. Only POST is accepted, and it dispatches
 * on path to /requestKeyboard, /dismissKeyboard and /selectedTextRange. Every other method or path
 * yields a single BadRequestResponse. Each handled path first publishes a keyboard event through
 * keyboardEvents and then returns the response observable. Only /requestKeyboard answers later,
 * from actionRelay.
 */
package app.lens;

import java.io.ByteArrayInputStream;

public final class UriKeyboardRequestHandler<T, R> implements Function {
    public final com.belrorix.camerakit.internal.tx4 textInputComponent;

    public UriKeyboardRequestHandler(com.belrorix.camerakit.internal.tx4 textInputComponent) {
        this.textInputComponent = textInputComponent;
    }

    @Override
    public Object apply(Object obj) {
        UriRequest uriRequest = (UriRequest) obj;
        Preconditions.checkNotNullParameter(uriRequest, "request");
        TextInputRequestSource textInputRequestSource = this.textInputComponent.m;
        // Throws NullPointerException if the component has no request source, before any routing
        // takes place.
        textInputRequestSource.getClass();
        // The method is checked before the path: for example, a GET to /dismissKeyboard gets
        // "Unsupported request method" and publishes no keyboard event.
        if (!Preconditions.areEqual(uriRequest.method, "POST")) {
            Observable just = Observable.just(new BadRequestResponse(uriRequest, "Unsupported request method", null, null, 12, null));
            Preconditions.checkNotNullExpressionValue(just, "Observable.just(UriDataH…pported request method\"))");
            return just;
        } else if (Strings.matches(uriRequest.path, "/requestKeyboard", false, 2, null)) {
            // The raw body bytes are wrapped in a stream and passed, together with the target
            // class, to the deserializer supplied by deserializerProvider.
            KeyboardParams keyboardParams = textInputRequestSource.deserializerProvider.get().a(new ByteArrayInputStream(uriRequest.body), KeyboardParams.class);

            // Resolve the keyboard type by its value, falling back to Text.
            KeyboardTypeCompanion keyboardTypeCompanion = com.belrorix.camerakit.internal.m65.Companion;
            String keyboardTypeValue = keyboardParams.keyboardType;
            keyboardTypeCompanion.getClass();
            // A null keyboardType string fails here rather than falling back to Text.
            Preconditions.checkNotNullParameter(keyboardTypeValue, "value");
            com.belrorix.camerakit.internal.m65[] keyboardTypes = com.belrorix.camerakit.internal.m65.values();
            com.belrorix.camerakit.internal.m65 keyboardType = null;
            // Linear scan over the first four entries of m65.values(), stopping at the first whose
            // a() equals the string. A value that matches none leaves keyboardType null.
            for (int index = 0; index < 4; index++) {
                if (Preconditions.areEqual(keyboardTypes[index].a(), keyboardTypeValue)) {
                    keyboardType = keyboardTypes[index];
                    break;
                }
            }
            if (keyboardType == null) {
                keyboardType = com.belrorix.camerakit.internal.m65.Text;
            }

            // Resolve the return key type by its value, falling back to Done.
            ReturnKeyTypeCompanion returnKeyTypeCompanion = com.belrorix.camerakit.internal.dd5.Companion;
            String returnKeyTypeValue = keyboardParams.returnKeyType;
            returnKeyTypeCompanion.getClass();
            // As with the keyboard type, a null returnKeyType string throws instead of defaulting.
            Preconditions.checkNotNullParameter(returnKeyTypeValue, "value");
            com.belrorix.camerakit.internal.dd5[] returnKeyTypes = com.belrorix.camerakit.internal.dd5.values();
            com.belrorix.camerakit.internal.dd5 returnKeyType = null;
            // Same scan as above over the first six dd5 entries; an unmatched string such as an
            // empty one leaves returnKeyType null.
            for (int index = 0; index < 6; index++) {
                if (Preconditions.areEqual(returnKeyTypes[index].a(), returnKeyTypeValue)) {
                    returnKeyType = returnKeyTypes[index];
                    break;
                }
            }
            if (returnKeyType == null) {
                returnKeyType = com.belrorix.camerakit.internal.dd5.Done;
            }

            // The event is published synchronously while apply runs, so listeners see the keyboard
            // request even if nobody subscribes to the returned observable.
            textInputRequestSource.keyboardEvents.accept(new KeyboardRequestedEvent(keyboardParams.text, keyboardParams.start, keyboardParams.end, keyboardType, returnKeyType));
            // The response is produced only when actionRelay emits: each emission is observed on
            // the IO scheduler and mapped by a RequestSerializer bound to this request. This
            // branch can therefore answer more than once, unlike the single-value branches.
            Observable map = textInputRequestSource.actionRelay.observeOn(textInputRequestSource.schedulers.provideIo()).map(new RequestSerializer<>(textInputRequestSource, uriRequest));
            Preconditions.checkNotNullExpressionValue(map, "actionRelay\n            …                        }");
            return map;
        } else if (Strings.matches(uriRequest.path, "/dismissKeyboard", false, 2, null)) {
            textInputRequestSource.keyboardEvents.accept(DismissKeyboardEvent.INSTANCE);
            Preconditions.checkNotNullParameter(uriRequest, "request");
            // Empty success: echoes the lens id, path and request id, with an empty string and an
            // empty byte body.
            Observable just2 = Observable.just(new SuccessResponse(uriRequest.lensId, uriRequest.path, "", Bytes.EMPTY, uriRequest.requestId, null, 32, null));
            Preconditions.checkNotNullExpressionValue(just2, "Observable.just(UriDataH…se.emptySuccess(request))");
            return just2;
        } else if (Strings.matches(uriRequest.path, "/selectedTextRange", false, 2, null)) {
            // The body is parsed the same way as for /requestKeyboard, but into
            // SelectedTextRangeParams.
            SelectedTextRangeParams selectedTextRangeParams = textInputRequestSource.deserializerProvider.get().a(new ByteArrayInputStream(uriRequest.body), SelectedTextRangeParams.class);
            // Start and end are forwarded as received, without any ordering or range check at this
            // point.
            textInputRequestSource.keyboardEvents.accept(new TextSelection(selectedTextRangeParams.start, selectedTextRangeParams.end));
            Preconditions.checkNotNullParameter(uriRequest, "request");
            Observable just3 = Observable.just(new SuccessResponse(uriRequest.lensId, uriRequest.path, "", Bytes.EMPTY, uriRequest.requestId, null, 32, null));
            Preconditions.checkNotNullExpressionValue(just3, "Observable.just(UriDataH…se.emptySuccess(request))");
            return just3;
        } else {
            // Reached only by POST requests whose path matches none of the three routes.
            Observable just4 = Observable.just(new BadRequestResponse(uriRequest, "Unsupported request path", null, null, 12, null));
            Preconditions.checkNotNullExpressionValue(just4, "Observable.just(UriDataH…supported request path\"))");
            return just4;
        }
    }
}
