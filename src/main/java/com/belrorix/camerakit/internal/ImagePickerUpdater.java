/*
 * Applies a LensImagesState to the image picker. It rebuilds the adapter's item list, hands the
 * adapter the old list for updating, signals loading, and performs the one-time scroll to a
 * selected item. The new list holds one ImageItem per model, with a NoOpSource placed first when
 * picking from the gallery is enabled and an EmptyPlaybackState appended while loading.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.lenses.camera.carousel.imagepicker.DefaultImagePickerView;
import com.belrorix.lenses.camera.carousel.imagepicker.ImagePickerListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lens.CenterScrollTask;
import app.lens.CollectionHelpers;
import app.lens.EmptyPlaybackState;
import app.lens.ImageItem;
import app.lens.ImagePickerAdapter;
import app.lens.IterableUtils;
import app.lens.LensImagesState;
import app.lens.LensItemDiffCallback;
import app.lens.LensItemModel;
import app.lens.NoOpSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.StateHolder;
import app.lens.UnitValue;

public final class ImagePickerUpdater extends LambdaBase implements ParamFunction {
    public final DefaultImagePickerView view;
    public final StateHolder state;

    @Override
    public Object invoke(Object obj) {
        ImagePickerListView imagePickerListView = (ImagePickerListView) obj;
        Preconditions6.checkNotNullParameter(imagePickerListView, "$receiver");
        DefaultImagePickerView defaultImagePickerView = this.view;
        int mode = DefaultImagePickerView.MODE;
        ImagePickerAdapter adapter = defaultImagePickerView.getImageAdapter();
        LensImagesState lensImagesState = (LensImagesState) this.state;
        Iterable iterable = lensImagesState.items;
        boolean loading = lensImagesState.isLoading;
        boolean galleryEnabled = lensImagesState.pickFromGalleryEnabled;
        adapter.getClass();
        Preconditions6.checkNotNullParameter(iterable, "newItems");
        // The current list is captured before adapter.items is replaced, because it is passed
        // together with the adapter to LensItemDiffCallback as the old side.
        List oldItems = adapter.items;
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
        Iterator<Object> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            arrayList.add(new ImageItem((LensItemModel) iterator.next()));
        }
        adapter.items = arrayList;
        if (galleryEnabled) {
            List mutableCopy = CollectionHelpers.mutableCopy(arrayList);
            NoOpSource noOpSource = NoOpSource.INSTANCE;
            ((ArrayList) mutableCopy).add(0, noOpSource);
            adapter.items = mutableCopy;
        }
        if (loading) {
            // The loading entry goes last, after the optional gallery entry and all image items.
            // Example: two models with both flags set give [NoOpSource, image, image,
            // EmptyPlaybackState].
            adapter.items = CollectionHelpers.plusElement(adapter.items, EmptyPlaybackState.INSTANCE);
        }
        androidx.recyclerview.widget.i_2.b(new LensItemDiffCallback(adapter, oldItems)).d(adapter);
        if (lensImagesState.isLoading) {
            defaultImagePickerView.loadingEvents.accept(UnitValue.INSTANCE);
        }
        if (defaultImagePickerView.pendingScroll) {
            // Scroll once to the first selected item, if any.
            Iterator<LensItemModel> itemIterator = lensImagesState.items.iterator();
            // index counts positions in lensImagesState.items, not in the adapter list. Example:
            // selections [false, true, true] give 1, and no selected item gives -1.
            int index = 0;
            while (true) {
                if (!itemIterator.hasNext()) {
                    index = -1;
                    break;
                } else if (itemIterator.next().selected) {
                    break;
                } else {
                    index++;
                }
            }
            Number valueOf = index;
            if (!(valueOf.intValue() >= 0)) {
                valueOf = null;
            }
            // A negative index becomes null, so with nothing selected pendingScroll stays true and
            // the scroll is tried again on a later update. Posting defers the scroll until the
            // list view processes its message queue.
            if (valueOf != null) {
                int intValue = valueOf.intValue();
                defaultImagePickerView.pendingScroll = false;
                imagePickerListView.post(new CenterScrollTask(imagePickerListView, intValue));
            }
        }
        return UnitValue.INSTANCE;
    }

    public ImagePickerUpdater(DefaultImagePickerView defaultImagePickerView, StateHolder stateHolder) {
        super(1);
        this.view = defaultImagePickerView;
        this.state = stateHolder;
    }
}
