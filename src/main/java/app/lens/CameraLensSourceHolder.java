package app.lens;

import com.belrorix.camerakit.internal.il1;
import com.belrorix.camerakit.internal.ml1;

import java.util.Set;

public final class CameraLensSourceHolder implements ComponentBuilder {

    public final ComponentBuilder<? extends LensSource> attachableBuilder;

    public final Tracker cameraLensSourceUseCase;

    public final Set<il1> allowedSources;

    public final String tag;

    public CameraLensSourceHolder(ComponentBuilder<? extends LensSource> attachableBuilder, Tracker cameraLensSourceUseCase, Set<? extends il1> set, String str) {
        Preconditions6.checkParameterNotNull(attachableBuilder, "attachableBuilder");
        Preconditions6.checkParameterNotNull(cameraLensSourceUseCase, "cameraLensSourceUseCase");
        Preconditions6.checkParameterNotNull(set, "allowedSources");
        Preconditions6.checkParameterNotNull(str, "tag");
        this.attachableBuilder = attachableBuilder;
        this.cameraLensSourceUseCase = cameraLensSourceUseCase;
        this.allowedSources = (Set<il1>) set;
        this.tag = str;
    }

    @Override
    public Object build() {
        LazyValue lazySource = LazyFactory.of(new ml1(this));
        return new LensSourceSubscriptionController(this, lazySource, null);
    }
}
