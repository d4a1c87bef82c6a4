package app.lens;

import com.looksery.sdk.LensApiBinder;

public final class LensApiModule implements Placeholder10 {
    public LensApiModule(LensApiBinder lensApiBinder) {
        Preconditions6.checkParameterIsNotNull(lensApiBinder, "binder");
    }
}
