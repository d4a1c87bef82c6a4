package app.lens;

import com.looksery.sdk.domain.CoreConfiguration;
import com.looksery.sdk.exception.LookserySdkException;
import com.looksery.sdk.listener.LookseryNativeExceptionListener;
import com.belrorix.camerakit.internal.ls4;

public final class NativeExceptionForwarder implements LookseryNativeExceptionListener {
    public final ls4 host;

    public NativeExceptionForwarder(ls4 initializer, LensEngine lens, CoreConfiguration coreConfiguration) {
        this.host = initializer;
    }

    @Override
    public final void onExceptionInNativeCode(LookserySdkException lookserySdkException) {
        Preconditions6.requireValue(lookserySdkException, "exception");
        lookserySdkException.getExceptionName();
        EventCallback callback = this.host.v;
        if (callback != null) {
            callback.onEvent(NativeExceptionMapper.INSTANCE.wrap(lookserySdkException));
        }
    }
}
