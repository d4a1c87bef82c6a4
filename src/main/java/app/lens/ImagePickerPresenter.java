package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.n_2;
import com.belrorix.lenses.camera.carousel.imagepicker.DefaultImagePickerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImagePickerPresenter implements LensEventConsumer4 {

    public final Repository view;
    public final EventStream<AbstractBase4> events;

    public ImagePickerPresenter(Repository imagePickerView) {
        Preconditions2.checkParameter(imagePickerView, "imagePickerView");
        this.view = imagePickerView;
        EventStream eventStream = ((DefaultImagePickerView)imagePickerView).a().switchMap(EmptyOnError.INSTANCE);
        Preconditions2.checkExpressionValueIsNotNull(eventStream, "imagePickerView.events.s…> empty()\n        }\n    }");
        this.events = eventStream;
    }

    @Override
    public void accept(ShowStateBase model) {
        ImagePickerModel imagePickerModel2;
        Preconditions2.checkParameter(model, "model");
        if (model instanceof WithMediasState) {
            WithMediasState mediasState = (WithMediasState)model;
            Iterable iterable = mediasState.medias;
            int sizeHint = CollectionSizes.sizeHint(iterable, 10);
            ArrayList arrayList = new ArrayList(sizeHint);
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Media2 media = (Media2)it.next();
                LensId lensId = media.mediaId;
                DefaultsHolder uri = media.thumbnailUri;
                boolean selected = Preconditions2.areEqual(lensId, mediasState.selectedId);
                String str = media.label;
                AbstractBaseScope transformation2 = media.thumbnailTransformation;
                boolean showEditButton = mediasState.showEditButtonForSelectedMedia;
                arrayList.add(new LensItemModel(lensId, uri, selected, transformation2, str, showEditButton));
            }
            LensId lensId = LensIdConstants.DEFAULT;
            boolean showLoading = mediasState.showLoadingSpinner;
            boolean showGalleryButton = mediasState.showPickFromGalleryButton;
            imagePickerModel2 = new LensImagesState(lensId, arrayList, showLoading, showGalleryButton);
        } else if (model instanceof NoOpHandler2) {
            LensId lensId = LensIdConstants.DEFAULT;
            imagePickerModel2 = new LensMessageKey(lensId, n_2.w);
        } else if (Preconditions2.areEqual(model, EmptyBaseHolder2.INSTANCE)) {
            imagePickerModel2 = Placeholder16.INSTANCE;
        } else {
            throw new vq8();
        }
        this.view.accept(imagePickerModel2);
    }
}
