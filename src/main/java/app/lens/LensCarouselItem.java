package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.List;

public final class LensCarouselItem {

    public final LensesComponent.Lens lens;
    public final List<LensesComponent.Lens> lenses;
    public boolean highlighted;
    public String contentDescription;
    public int position;
    public LensesComponent.Carousel.Side side;

    public boolean enabled;
    public boolean selected;

    public LensCarouselItem(
            LensesComponent.Lens lens,
            List<? extends LensesComponent.Lens> lenses,
            boolean highlighted,
            String contentDescription,
            LensesComponent.Carousel.Side side,
            int position) {
        super();
        Preconditions6.checkParameter(lens, "lens");
        Preconditions6.checkParameter(lenses, "lenses");
        Preconditions6.checkParameter(contentDescription, "contentDescription");
        Preconditions6.checkParameter(side, "side");
        this.lens = lens;
        this.lenses = (List<LensesComponent.Lens>) lenses;
        this.highlighted = highlighted;
        this.contentDescription = contentDescription;
        this.side = side;
        this.position = position;
    }
}
