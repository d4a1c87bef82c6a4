package app.lens;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.lenses.camera.carousel.DefaultCarouselItemView;

public final class CarouselViewHolder extends RecyclerView.ViewHolder {
    public final CarouselItemState carouselState;
    public final DefaultCarouselItemView itemView;

    public CarouselViewHolder(DefaultCarouselItemView carouselItemView) {
        super(carouselItemView);
        Preconditions6.checkParameterNotNull(carouselItemView, "carouselItemView");
        this.itemView = carouselItemView;
        this.carouselState = new CarouselItemState();
    }
}
