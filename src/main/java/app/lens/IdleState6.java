package app.lens;

import java.util.Collection;

public final class IdleState6 extends BaseRouteResolver {
    public final Collection<ImageItem> images;

    public final LensId lensId;

    public final ImageItem selected;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IdleState6) {
                IdleState6 that = (IdleState6) o;
                if (Preconditions6.areEqual(this.lensId, that.lensId)) {
                    if (Preconditions6.areEqual(this.selected, that.selected)) {
                        if (Preconditions6.areEqual(this.images, that.images)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
		int i = 0;
        int result = (this.lensId != null ? this.lensId.hashCode() : 0) * 31;
        ImageItem imageItem = this.selected;
        int result2 = (result + (imageItem != null ? imageItem.hashCode() : 0)) * 31;
        Collection<ImageItem> collection = this.images;
        return result2 + (collection != null ? collection.hashCode() : i);
    }

    @Override
    public String toString() {
        return "Idle(lensId=" + this.lensId + ", selected=" + this.selected + ", images=" + this.images + ")";
    }

    public IdleState6(LensId lensId, ImageItem selected, Collection<? extends ImageItem> images) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        Preconditions6.checkNotNullParameter(selected, "selected");
        Preconditions6.checkNotNullParameter(images, "images");
        this.lensId = lensId;
        this.selected = selected;
        this.images = (Collection<ImageItem>) images;
    }

    @Override
    public ImageItem getSelected() {
        return this.selected;
    }
}
