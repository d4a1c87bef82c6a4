package app.lens;

public final class LensPickerFactory {
    static {
        new LensPickerFactory();
    }

    public static final ValueSupplier<? extends LensSource> createGalleryPicker(LensViewModel component, SessionEventSource galleryMediaPickerUseCase, ProcessorCallback mediaPickerUseCase, Observable2<LensCore> lensCore, Observable2<Boolean> showGalleryPicker) {
        Preconditions6.checkParameterNotNull(component, "component");
        Preconditions6.checkParameterNotNull(galleryMediaPickerUseCase, "galleryMediaPickerUseCase");
        Preconditions6.checkParameterNotNull(mediaPickerUseCase, "mediaPickerUseCase");
        Preconditions6.checkParameterNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterNotNull(showGalleryPicker, "showGalleryPicker");
        com.belrorix.camerakit.internal.qt5 sessionProvider = new com.belrorix.camerakit.internal.qt5(galleryMediaPickerUseCase, mediaPickerUseCase, lensCore);
        Preconditions6.checkParameterNotNull(showGalleryPicker, "switch");
        Preconditions6.checkParameterNotNull(sessionProvider, "supplier");
        com.belrorix.camerakit.internal.t74 supplierAdapter = new com.belrorix.camerakit.internal.t74(sessionProvider);
        Preconditions6.checkParameterNotNull(showGalleryPicker, "switch");
        Preconditions6.checkParameterNotNull(supplierAdapter, "supplier");
        return new ViewStateSource2<>(showGalleryPicker, supplierAdapter);
    }

    public static final StreamTransformer<ShowStateBase, ShowStateBase> createEditPipeline(Observable2<CameraLifecycle> cameraLifecycle, Observable2<Boolean> hideWhenSignal, ThreadedDispatchers qualifiedSchedulers, Observable2<Boolean> showEditForVideos, Observable2<Boolean> showGalleryPicker) {
        Preconditions6.checkParameterNotNull(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkParameterNotNull(hideWhenSignal, "hideWhenSignal");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkParameterNotNull(showEditForVideos, "showEditForVideos");
        Preconditions6.checkParameterNotNull(showGalleryPicker, "showGalleryPicker");
        return TransformerUtils.composeTransformers(new CameraStateTransformer(cameraLifecycle, hideWhenSignal, qualifiedSchedulers), new EditButtonTransformer(showEditForVideos), new GalleryButtonTransformer(showGalleryPicker));
    }
}
