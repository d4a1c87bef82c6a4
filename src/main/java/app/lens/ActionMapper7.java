package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.List;

public final class ActionMapper7<T, R> implements Function {
    public final CarouselStateMapper3 source;

    @Override
    public Object apply(Object input) {
        List list = (List) input;
        Preconditions6.checkParameterIsNotNull(list, "actions");
        CustomAction action = (CustomAction) ListUtils.first(list);
        LensId lensId = action.trackingInfo.lensId;
        LensBaseComponent attachment = action.attachment;
        Policy emptyPolicy;
        if (attachment == null || (attachment instanceof EmptyAction7)) {
            emptyPolicy = NullPolicy.INSTANCE;
        } else {
            if (!(attachment instanceof NoneSingleton)) {
                throw new UnknownResultException();
            }
            emptyPolicy = EmptyPolicy.INSTANCE;
        }
        int size = ((CarouselState) this.source.carouselRef).getItems().size();
        int counter = ((CarouselState) this.source.carouselRef).counter.next();
        return new CustomActionSelected(lensId, emptyPolicy, size, counter);
    }

    public ActionMapper7(CarouselStateMapper3 carouselStateMapper) {
        this.source = carouselStateMapper;
    }
}
