package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class EventActionMapper2<T> implements ValueConsumer2 {
    public final ViewModelBinder5 owner;

    public EventActionMapper2(ViewModelBinder5 owner){
        this.owner=owner;
    }

    @Override
    public void accept(Object event){
        BaseLayerCompat action = (BaseLayerCompat)event;
        ActionDispatcher act = this.owner.analyticsEventHandler;
        Preconditions6.checkNotNullExpressionValue((Object)action, "event");
        Preconditions6.checkNotNullParameter((Object)action, "action");
        DelegateBase mapped;
        if(Preconditions6.areEqual((Object)action,(Object)DisableEvent.INSTANCE)){
            mapped = DisabledState.INSTANCE;
        }else if(Preconditions6.areEqual((Object)action, (Object)NoneSentinel2.INSTANCE)) {
            mapped = EmptyPlaybackState2.INSTANCE;
        }else if(Preconditions6.areEqual((Object)action,(Object)EmptyFallback.INSTANCE)){
            mapped=NoneState9.INSTANCE;
        }else if(Preconditions6.areEqual((Object)action,(Object)EmptyContextEvent.INSTANCE)){
            mapped=EmptyContext.INSTANCE;
        }else{
            if(!Preconditions6.areEqual((Object)action, (Object)LoadingState8.instance))
                throw new vq8();
            mapped=LoadingAction.INSTANCE;
        }
        act.dispatch(mapped);
    }
}
