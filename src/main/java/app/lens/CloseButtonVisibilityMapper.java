package app.lens;

import com.belrorix.lenses.camera.closebutton.DefaultCloseButtonView;

public final class CloseButtonVisibilityMapper<T, R> implements xn5 {
    public final QueryMapper owner;
    public final Object target;

    public CloseButtonVisibilityMapper(QueryMapper $receiver, Object obj) {
        this.owner = $receiver;
        this.target = obj;
    }

    @Override
    public Object a(Object obj) {
        Boolean isTranslucentHolder = (Boolean) obj;
        ol5.i(isTranslucentHolder, "isTranslucentHolder");
        Object obj2 = this.target;
        if (obj2 instanceof ObservableEvents) {
            ObservableEvents observableEvents = (ObservableEvents) obj2;
            QueryMapper queryMapper = this.owner;
            BackButtonState state = (BackButtonState) queryMapper.source.value;
            ((DefaultCloseButtonView) observableEvents).a(new BackButtonState(isTranslucentHolder.booleanValue()));
        }
        return this.target;
    }
}
