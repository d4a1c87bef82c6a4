package app.lens;

import com.belrorix.camerakit.internal.no5;

public abstract class LensFilters {

    public static final LensContext defaultFilter;
    public static final ParamFunction<RequestConfig, Boolean> predicate;

    static {
        DefaultRectProvider contextKey = LensContext.CONTEXT_KEY;
        LensContext mixedContext = LensContext.MIXED_CONTEXT;
        defaultFilter = LensContext.copy(mixedContext, null, SetUtils.singletonSet(DefaultContextType.INSTANCE), 1, null);
        LensContext.copy(mixedContext, null, SetUtils.singletonSet(ReplyCameraAction.INSTANCE), 1, null);
        LensContext.copy(mixedContext, null, SetUtils.singletonSet(VideoChatType.INSTANCE), 1, null);
        LensContext.copy(mixedContext, null, SetUtils.singletonSet(AdditionalContextType.INSTANCE), 1, null);
        predicate = no5.m;
    }
}
