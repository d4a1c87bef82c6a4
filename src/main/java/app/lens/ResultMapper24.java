package app.lens;

import com.belrorix.camerakit.internal.ImageRotation;
import java.util.Iterator;

public final class ResultMapper24<T, R> implements Mapper2 {
    public final LensCoreMapper6 source;
    public final LensCore provider;

    public ResultMapper24(LensCoreMapper6 lensLoadingStateMachine, LensCore generatedComponent) {
        this.source = lensLoadingStateMachine;
        this.provider = generatedComponent;
    }

    @Override
    public Object apply(Object obj) {
        ShownState2 lensLaunchData = (ShownState2) obj;
        Preconditions6.checkNotNull(lensLaunchData, "result");
        Iterator<ComponentFactory4> it = lensLaunchData.medias.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Preconditions6.areEqual(((ComponentFactory4) obj).getMediaId(), lensLaunchData.selectedMediaId)) {
                break;
            }
        }
        ComponentFactory4 media = (ComponentFactory4) obj;
        // Fails fast if the state machine is not wired up
        this.source.parent.delegate.getClass();
        ImageLoad2 imageLoad = null;
        if (media instanceof Image3) {
            Image3 image = (Image3) media;
            FaceRect faceLensTrackingInfo = image.faceLensTrackingInfo;
            if (faceLensTrackingInfo != null) {
                DefaultsHolder imageUri = image.imageUri;
                int imageHeightPixels = image.imageHeightPixels;
                int imageWidthPixels = image.imageWidthPixels;
                ImageRotation imageRotation = image.rotationDegrees;
                imageLoad = new WithFaceInfo(imageUri, imageWidthPixels, imageHeightPixels, imageRotation, faceLensTrackingInfo);
            } else {
                imageLoad = new OriginalImage(image.imageUri, image.imageWidthPixels, image.imageHeightPixels, image.rotationDegrees);
            }
        } else if (media instanceof VideoItem) {
            DefaultsHolder uri = ((VideoItem) media).thumbnailUri;
            ImageRotation r2 = ImageRotation.NORMAL;
            float aspectRatio = 1.0f;
            float relativeScale = 1.0f;
            float x = 0.0f;
            imageLoad = new ScaledImageRequest(uri, x, aspectRatio, relativeScale, r2);
        } else if (media instanceof PresetImage) {
            imageLoad = new Preset(((PresetImage) media).index);
        }
        return imageLoad != null ? ((LensStateHolder) this.provider.getStateHolder()).getState().apply(imageLoad) : EmptyObservable3.EMPTY;
    }
}
