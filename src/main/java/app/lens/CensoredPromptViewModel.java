package app.lens;

import com.belrorix.camerakit.internal.PromptStateSupplier;
import com.belrorix.camerakit.internal.SingleValueSupplier;

public final class CensoredPromptViewModel implements ScreenMarker {
    public final Observable2<LensCore> lensCore;
    public final LensListProvider2 lensRepository;
    public final Observable2<Boolean> showCensoredPrompt;
    public final ValueHolder promptStateLazy;
    public final ValueHolder lensStateLazy;

    public CensoredPromptViewModel(
            final Observable2<LensCore> lensCore,
            final LensListProvider2 lensRepository,
            final Observable2<Boolean> showCensoredPrompt) {
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterIsNotNull(lensRepository, "lensRepository");
        Preconditions6.checkParameterIsNotNull(showCensoredPrompt, "showCensoredPrompt");
        this.lensCore = lensCore;
        this.lensRepository = lensRepository;
        this.showCensoredPrompt = showCensoredPrompt;
        this.promptStateLazy = LazyFactory.createLazyDefault(new SingleValueSupplier(this));
        this.lensStateLazy = LazyFactory.createLazyDefault(new PromptStateSupplier(this));
    }

    @Override
    public Observable2<AbstractBridge> getPromptState() {
        return (Observable2) this.promptStateLazy.getValue();
    }
}
