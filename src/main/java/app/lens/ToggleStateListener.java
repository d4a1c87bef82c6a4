package app.lens;

public class ToggleStateListener extends ActiveSetToggle<CarouselEventListener2> {
    public final CarouselItemHolder holder;

    @Override
    public void onActivated() {
        CarouselItemHolder holder = this.holder;
        ((CarouselItemBinding) holder.binding).handle.this$0.activeSet.setActive(holder, true);
    }

    @Override
    public void onDeactivated() {
        CarouselItemHolder holder = this.holder;
        ((CarouselItemBinding) holder.binding).handle.this$0.activeSet.setActive(holder, false);
    }

    public ToggleStateListener(CarouselItemHolder holder) {
        super();
        this.holder = holder;
    }
}
