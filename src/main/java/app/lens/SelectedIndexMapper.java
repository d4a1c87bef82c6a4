package app.lens;

import com.belrorix.camerakit.internal.zq8;

import java.util.Iterator;
import java.util.List;

public final class SelectedIndexMapper<T, R> implements xn5 {

    public static final app.lens.SelectedIndexMapper INSTANCE = new app.lens.SelectedIndexMapper();

    @Override
    public final Object a(Object obj) {
        ImagePickerModel state = (ImagePickerModel) obj;
        ol5.i(state, "model");
        if (state instanceof LensImagesState) {
            LensImagesState lensImagesState = (LensImagesState) state;
            List<LensItemModel> lensItemModelList = lensImagesState.items;
            // Index of the first selected item, or -1 when none is selected
            int index = 0;
            Iterator<LensItemModel> iterator = lensItemModelList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (iterator.next().selected) {
                    break;
                }
                index++;
            }
            return index < 0 ? z20.a : ty6.k0(new zq8<>(lensImagesState.lensId, Integer.valueOf(index), lensImagesState.items));
        }
        return tu5.a;
    }
}
