package app.lens;

public final class MediaPickerComponent implements n00 {

    public final ProcessorCallback mediaPicker;
    public final SessionEventSource galleryPicker;
    public final ty6<LensCore> lensCoreProvider;

    @Override
    public final Object i() {
        return new MediaPickerProvider(this);
    }

    public MediaPickerComponent(SessionEventSource galleryPicker, ProcessorCallback mediaPicker, ty6<LensCore> lensCoreProvider) {
        ol5.i(galleryPicker, "galleryMediaPickerUseCase");
        ol5.i(mediaPicker, "mediaPickerUseCase");
        ol5.i(lensCoreProvider, "lensCoreProvider");
        this.galleryPicker = galleryPicker;
        this.mediaPicker = mediaPicker;
        this.lensCoreProvider = lensCoreProvider;
    }
}
