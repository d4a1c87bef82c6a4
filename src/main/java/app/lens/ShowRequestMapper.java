package app.lens;

public final class ShowRequestMapper<T, R> implements Function {
    public final ShowStateBase source;

    @Override
    public Object a(Object obj) {
        Boolean isVisible = (Boolean) obj;
        Preconditions6.checkNotNullParameter(isVisible, "show");
        return source instanceof WithMediasState ? WithMediasState.copy$default((WithMediasState) source, null, false, null, false, isVisible.booleanValue(), 15, null) : source;
    }

    public ShowRequestMapper(ShowStateBase showStateBase) {
        this.source = showStateBase;
    }
}
