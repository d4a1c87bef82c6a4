package app.lens;

import com.belrorix.camerakit.internal.hx0;
import java.util.concurrent.TimeUnit;

/**
 * Lazily creates and caches the dependencies of the lens image picker.
 */
public final class ImagePickerModule extends BaseModule  {
  public final Lifecycle2 componentProvider;

  public final Observable<Repository> cameraEvents;
  public final Marker33 imagesRepository;

  public volatile Object qualifiedSchedulers = new LazyUninitialized();
  public volatile Object analyticsTransformer = new LazyUninitialized();
  public volatile Object lensCache = new LazyUninitialized();
  public volatile Object imagePicker = new LazyUninitialized();

  public ImagePickerModule(
      Lifecycle2 componentProvider,
      Observable<Repository> cameraEvents,
      Marker33 imagesRepository) {
    this.componentProvider = componentProvider;
    this.cameraEvents = cameraEvents;
    this.imagesRepository = imagesRepository;
  }

  public QualifiedSchedulers getQualifiedSchedulers() {
    Object obj = qualifiedSchedulers;
    if (obj instanceof LazyUninitialized) {
      synchronized (obj) {
        obj = qualifiedSchedulers;

        if (obj instanceof LazyUninitialized) {
          SchedulersProvider provider = ((CarouselComponent) componentProvider).getConfig();
          hx0 feature = ((CarouselComponent) componentProvider).getNetworkClient();

          obj = ((SchedulersProviderImpl) provider).scheduleAt(feature.a("LensImagePicker"));

          qualifiedSchedulers = SingletonCheck.checkRecursiveResult(qualifiedSchedulers, obj);
        }
      }
    }
    return (QualifiedSchedulers) obj;
  }

  /**
   * Provides the lens image picker backed by the external images repository.
   */
  public StreamProcessor2 getImagePicker() {

    Object obj = imagePicker;
    if (obj instanceof LazyUninitialized) {
      synchronized (obj) {
        obj = imagePicker;
        if (obj instanceof LazyUninitialized) {
            Observable<LensCore> lensCore =
                ((CameraComponent) ((CarouselComponent) componentProvider).componentProvider).lensCoreSignal();
            Marker33 externalImagesRepository = imagesRepository;
            QualifiedSchedulers qualifiedSchedulers = getQualifiedSchedulers();
            obj = new LensRepository(lensCore,
                externalImagesRepository, qualifiedSchedulers, 3L, TimeUnit.SECONDS);
          imagePicker = SingletonCheck.checkRecursiveResult(imagePicker, obj);
        }
      }
    }
    return (StreamProcessor2) obj;
  }

  /**
   * Analytics events tracking transformer.
   */
  public final StreamTransformer<Value, Value> getAnalyticsTransformer() {
    Object obj = analyticsTransformer;
    if (obj instanceof LazyUninitialized) {
      synchronized (obj) {
        obj = analyticsTransformer;
        if (obj instanceof LazyUninitialized) {
          AnalyticsEventHandler analyticsEventHandler = ((CarouselComponent) componentProvider).getStorage();
          Observable<CameraLifecycleEvent> cameraLifecycle = ((CarouselComponent) componentProvider).getEvents();
          QualifiedSchedulers qualifiedSchedulers = getQualifiedSchedulers();
          obj =
              TransformerUtils.composeTransformers(
                  new LifecycleFilter(cameraLifecycle, qualifiedSchedulers),
                  new LensStatsReporter(analyticsEventHandler));
          analyticsTransformer = SingletonCheck.checkRecursiveResult(analyticsTransformer, obj);
        }
      }
    }
    return (StreamTransformer<Value, Value>) obj;
  }

}
