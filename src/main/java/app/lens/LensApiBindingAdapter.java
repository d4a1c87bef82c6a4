package app.lens;

import com.looksery.sdk.LensApiBinder;
import com.looksery.sdk.listener.LensApiBindingDelegate;

public final class LensApiBindingAdapter implements LensApiBindingDelegate {

    public final LensApiBindingHandler delegate;

    public LensApiBindingAdapter(LensApiBindingHandler delegate) {
        Preconditions6.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void bind(String effectId, LensApiBinder binder) {
        Preconditions6.checkNotNull(effectId, "effectId");
        Preconditions6.checkNotNull(binder, "binder");
        this.delegate.register(new LensId(effectId), new LensApiModule(binder));
    }

    @Override
    public Class<?> getExportAnnotationClass() {
        return this.delegate.getExportAnnotationClass();
    }

    @Override
    public Class<?> getImportAnnotationClass() {
        return this.delegate.getImportAnnotationClass();
    }
}
