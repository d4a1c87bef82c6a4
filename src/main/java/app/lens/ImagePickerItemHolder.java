package app.lens;

import com.belrorix.lenses.camera.carousel.imagepicker.DefaultImagePickerItemView;

public final class ImagePickerItemHolder extends BaseViewHolder {
    public final DefaultImagePickerItemView view;

    public ImagePickerItemHolder(DefaultImagePickerItemView defaultImagePickerItemView) {
        super(defaultImagePickerItemView, null);
        Preconditions6.checkNotNullParameter(defaultImagePickerItemView, "view");
        this.view = defaultImagePickerItemView;
    }
}
