package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.CameraRollUriParser;
import com.belrorix.camerakit.internal.MetadataRetrieverFactory;

public final class VideoEditorComponent extends LensComponent4 {

  public final Marker10 parentComponent;
  public final Observable<EventConsumer4> frameStream;
  public final Observable<Rectangle> windowRectStream;
  public final LensSettingsMarker settings;
  public volatile Object useCaseHolder = new EmptyHolder17();
  public volatile Object schedulersHolder = new EmptyHolder17();
  public volatile Object frameProcessorHolder = new EmptyHolder17();
  public volatile Object windowRectMapperHolder = new EmptyHolder17();
  public volatile Object zoomSubjectHolder = new EmptyHolder17();
  public volatile Object instanceHolder6 = new EmptyHolder17();
  public volatile Object instanceHolder7 = new EmptyHolder17();
  public volatile Object instanceHolder8 = new EmptyHolder17();
  public volatile Object instanceHolder9 = new EmptyHolder17();

  @Override
  public ActionHandler getUseCase() {
    Object invoke = useCaseHolder;
    if (invoke instanceof EmptyHolder17) {
      synchronized (invoke) {
        Object invoke1 = useCaseHolder;
        if (invoke1 instanceof EmptyHolder17) {
          AnalyticsEventHandler analyticsEventHandler = ((CameraComponent) parentComponent).cameraConfigUnit();
          Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
          ActionDispatcher actionDispatcher = new ActionDispatcher(analyticsEventHandler,
              new ActionsHub());
          useCaseHolder = ScopedProvider.checkRecursiveResult(useCaseHolder, actionDispatcher);
          invoke1 = actionDispatcher;
        }
        invoke = invoke1;
      }
    }
    return (ActionHandler) invoke;
  }

  public final StreamTransformer<BaseLensPlan, BaseLensPlan> getWindowRectMapper() {
    Object invoke = windowRectMapperHolder;
    if (invoke instanceof EmptyHolder17) {
      synchronized (invoke) {
        Object invoke1 = windowRectMapperHolder;
        if (invoke1 instanceof EmptyHolder17) {
          Observable<Rectangle> observable = windowRectStream;
          Preconditions6.checkNotNullParameter(observable, "windowRectangle");
          invoke1 = TransformerUtils.valueTransformer(observable);
          windowRectMapperHolder = ScopedProvider.checkRecursiveResult(windowRectMapperHolder, invoke1);
        }
        invoke = invoke1;
      }
    }
    return (StreamTransformer) invoke;
  }

  public final BitmapFrameProcessor getVideoEditorScheduler() {
    Object invoke = frameProcessorHolder;
    if (invoke instanceof EmptyHolder17) {
      synchronized (invoke) {
        Object invoke1 = frameProcessorHolder;
        if (invoke1 instanceof EmptyHolder17) {
          Context context = ((ContextHolder) ((CameraComponent) parentComponent).componentDependencies).context;
          QualifiedSchedulers schedulers = getSchedulers();
          Preconditions6.checkNotNullParameter(context, "context");
          Preconditions6.checkNotNullParameter(schedulers, "schedulers");
          VideoFrameObservableFactory videoFrameObservableFactory =
              new VideoFrameObservableFactory(context, MetadataRetrieverFactory.instance,
                  CameraRollUriParser.instance, schedulers);
          frameProcessorHolder = ScopedProvider.checkRecursiveResult(frameProcessorHolder, videoFrameObservableFactory);
          invoke1 = videoFrameObservableFactory;
        }
        invoke = invoke1;
      }
    }
    return (BitmapFrameProcessor) invoke;
  }

  public final QualifiedSchedulers getSchedulers() {
    Object invoke = schedulersHolder;
    if (invoke instanceof EmptyHolder17) {
      synchronized (invoke) {
        Object invoke1 = schedulersHolder;
        if (invoke1 instanceof EmptyHolder17) {
          SchedulersProvider schedulersProvider = ((CameraComponent) parentComponent).getConfig();
          AbstractFeature attributedFeature = ((CameraComponent) parentComponent).getExecutor();
          Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
          Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
          Attributed atTag = attributedFeature.withTag("VideoEditorComponent");
          invoke1 = ((ScheduledExecutor) schedulersProvider).scheduleAt(atTag);
          schedulersHolder = ScopedProvider.checkRecursiveResult(schedulersHolder, invoke1);
        }
        invoke = invoke1;
      }
    }
    return (QualifiedSchedulers) invoke;
  }

  public final EventSubject<Float> getZoomSubject() {
    Object invoke = zoomSubjectHolder;
    if (invoke instanceof EmptyHolder17) {
      synchronized (invoke) {
        Object invoke1 = zoomSubjectHolder;
        if (invoke1 instanceof EmptyHolder17) {
          PublishSubject4<Float> subject = new PublishSubject4<>();
          Preconditions6.checkNotNullValue(subject, "PublishSubject.create()");
          invoke1 = subject;
          zoomSubjectHolder = ScopedProvider.checkRecursiveResult(zoomSubjectHolder, invoke1);
        }
        invoke = invoke1;
      }
    }
    return (EventSubject) invoke;
  }

  public VideoEditorComponent(Marker10 parentComponent,
      Observable<EventConsumer4> frameStream,
      Observable<Rectangle> windowRectStream, LensSettingsMarker settings) {
    this.parentComponent = parentComponent;
    this.frameStream = frameStream;
    this.windowRectStream = windowRectStream;
    this.settings = settings;
  }
}
