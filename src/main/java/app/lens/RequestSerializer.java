package app.lens;

import com.belrorix.camerakit.internal.s_2;
import com.belrorix.camerakit.internal.vq8;

public final class RequestSerializer<T, R> implements Mapper2 {

    public final TextInputRequestSource context;
    public final UriRequest2 request;


    @Override
    public Object apply(Object value) {
        AbstractConfigHolder t = (AbstractConfigHolder) value;
        Preconditions6.checkNotNullParameter(t, "");

        UriRequest2 request = this.request;
        LensId lensId = request.id;
        String str = request.uri;
        s_2 serializer = context.serializationHelperSupplier.get();
        Object message;
        if (t instanceof UpdateKeyboardState) {
            boolean keyboardOpen = ((UpdateKeyboardState) t).keyboardOpen;
            message = new KeyboardStateMessage(keyboardOpen);
        } else {
            if (!(t instanceof UpdateTextEvent)) {
                throw new vq8();
            }
            UpdateTextEvent event = (UpdateTextEvent) t;
            message = new JsonUpdateText(event.text, event.start, event.end, event.done, event.shouldNotify);
        }
        byte[] bytes = serializer.c(message).getBytes();
        Preconditions6.checkNotNullExpressionValue(bytes, "serializationHelperSuppl\u2026                        )");
        String str2 = this.request.contentType;
        return new NetworkRequest(lensId, str, "", bytes, str2, null, 32, null);
    }


    public RequestSerializer(TextInputRequestSource context, UriRequest2 request) {
        this.context = context;
        this.request = request;
    }
}
