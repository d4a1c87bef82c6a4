package app.lens;

import android.widget.TextView;

import com.belrorix.camerakit.ImagePickerViews;
import com.belrorix.lenses.camera.carousel.imagepicker.DefaultImagePickerView;

public final class ImagePickerTextItem extends DefaultImagePickerView.ItemView<TextView> {
   public static final ImagePickerTextItem instance = new ImagePickerTextItem();

   public ImagePickerTextItem() {
      super(ImagePickerViews.TEXT_VIEW, null);
   }
}
