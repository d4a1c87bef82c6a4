package app.lens;

import com.belrorix.lenses.camera.carousel.imagepicker.DefaultImagePickerView;

public final class ImagePickerSource<T, R> implements Function {
    public static final ImagePickerSource INSTANCE = new ImagePickerSource<>();

    @Override
    public Object apply(Object obj) {
        Repository repository = (Repository) obj;
        Preconditions6.checkParameter(repository, "");
        return (Observable2) ((DefaultImagePickerView) repository).e.getValue();
    }
}
