package app.lens;

public final class ResultToLiveDataMapper<T, R> implements xn5 {
    public final EnabledToggleMapper toggleMapper;

    @Override
    public Object a(Object o) {
        AbstractStateBase result = (AbstractStateBase) o;
        gm1 observable;
        ol5.i(result, "result");
        if (result instanceof AccessDenied) {
            LookseryFilterTransformer l = toggleMapper.controller;
            observable = l.enabled ? l.configFlow : l.lensStateFlow;
        } else if (result instanceof AbstractLensBase5) {
            observable = toggleMapper.controller.cacheFlow;
        } else {
            observable = gm1.c(Boolean.FALSE);
        }

        return observable;
    }

    public ResultToLiveDataMapper(EnabledToggleMapper toggleMapper) {
        this.toggleMapper = toggleMapper;
    }

}
