package app.lens;

import com.belrorix.lenses.camera.carousel.imagepicker.ImagePickerListView;

public final class CenterScrollTask implements Runnable {
    public final ImagePickerListView view;
    public final int position;

    @Override
    public final void run() {
        int width = this.view.getWidth();
        ImagePickerListView imagePickerListView = this.view;
        imagePickerListView.a1.W2(this.position, ((int) ((((float) (width - imagePickerListView.Z0)) / 2.0f) + 0.5f)) - (imagePickerListView.Y0 * 2));
    }

    public CenterScrollTask(ImagePickerListView view, int position) {
        this.view = view;
        this.position = position;
    }
}
