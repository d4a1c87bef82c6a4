package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class CarouselItemMapper<T, R> implements Mapper2 {

    public final CarouselHost adapterHolder;

    public CarouselItemMapper(CarouselHost adapterHolder) {
        this.adapterHolder = adapterHolder;
    }

    @Override
    public Object apply(Object pair2) {
        wq8 p2 = (wq8) pair2;
        Preconditions6.checkParameterIsNotNull(p2, "<name for destructuring parameter 0>");

        boolean bool = (Boolean) p2.m;

        int index = ((Number) p2.l).intValue();

        CarouselAdapter adapter =
                adapterHolder.this$0.carouselAdapter;

        if (adapter == null) {
            Preconditions6.throwUninitializedPropertyAccessException("carouselAdapter");
            throw null;
        }

        AbstractSource item = adapter.getItem(index);


        if (item != null) {
            ItemSelectedEvent2 event2 =
                    new ItemSelectedEvent2(index, item);

            return Observable2.just(new wq8<>(event2, bool));
        } else {
            return EmptyObservable.INSTANCE;
        }
    }
}
