/*
 * Model wrapper holding a LensItemModel checked for null at construction; equality, hash code and
 * text form all come from that model alone.
 */
package app.lens;

public final class ImageItem extends AbstractBaseModel {
    public final LensItemModel model;

    public ImageItem(LensItemModel model) {
        super(null);
        Preconditions6.checkParameterNotNull(model, "model");
        this.model = model;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two items are equal when both are ImageItem and their models are equal; the type of
            // the other object is checked before it is cast.
            return (obj instanceof ImageItem) && Preconditions6.areEqual(this.model, ((ImageItem) obj).model);
        }
        return true;
    }

    public int hashCode() {
        LensItemModel lensItemModel = this.model;
        if (lensItemModel != null) {
            return lensItemModel.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ImageItem(model=" + this.model + ")";
    }
}
