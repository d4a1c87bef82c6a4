package app.lens;

import com.belrorix.camerakit.internal.TakeSnapButtonView;

public final class BadgeEnableMapper<T, R> implements Function {

    public final Observable2 source;

    public BadgeEnableMapper(Observable2 deckEvents, Marker27 lifecycle, Observable2 pauseSignal, boolean carouselEnabled, boolean pauseCamera, Observable2 deckViewEvents, boolean storyViewerButtonViewEnabled, boolean premiumPreviewEnabled, ConfigurationRepository configurationRepository, Observable2 source, Observable2 deckStateProducer, Observable2 captureButtonPressesSource, Observable2 deckCameraEventProducer, LensListProvider2 lensListProvider, ContentSourceFactory contentSourceProvider, ImageTransformer peekProvider, Observable2 cameraReadySignal, boolean squareCaptureButtonViewEnabled, Observable2 takeSnapButtonEvents, SquareSnapsButtonsView squareSnapsButtonsView, CameraController cameraController, TakeSnapButtonView takeSnapButtonView, Observable2 sideButtonEvents) {
        this.source = source;
    }

    @Override
    public Object apply(Object o) {
        Boolean bool = (Boolean) o;
        Preconditions6.checkNotNullParameter(bool, "badgeEnable");
        return this.source.filter(new BadgeEnableFilter<>(bool));
    }
}
