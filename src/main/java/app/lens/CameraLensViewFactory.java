package app.lens;

import android.content.Context;
import android.view.ViewGroup;

import com.belrorix.camerakit.LayoutResourceIds;
import com.belrorix.camerakit.internal.AbstractFeature;

import layout.AsyncLayoutInflater;

/**
 * Factory that builds a {@link CameraLensView} for a use case.
 */
public final class CameraLensViewFactory {

  /**
   * Creates the view bound into the group given by {@code viewGroupProvider}.
   *
   * @param useCase handler the view is connected to
   * @param viewGroupProvider provides the container for the view to add to
   * @param hideSignal visibility stream of the view
   * @return a {@link CameraLensView}
   */
  public final UiView<? extends ObservableSourceProvider> createView(ActionHandler2 useCase, Observable2<ViewGroup> viewGroupProvider, Observable2<Boolean> hideSignal, ParamFunction<Context, AsyncLayoutInflater> asyncLayoutInflaterFactory, Observable2<CameraLifecycleEvent> cameraLifecycle, ConfigurationRepository configurationRepository, AbstractFeature attributedFeature, SchedulersProvider schedulersProvider) {
    Intrinsics.checkParameterIsNotNull(useCase, "useCase");
    Intrinsics.checkParameterIsNotNull(viewGroupProvider, "viewGroupProvider");
    Intrinsics.checkParameterIsNotNull(hideSignal, "hideSignal");
    Intrinsics.checkParameterIsNotNull(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
    Intrinsics.checkParameterIsNotNull(cameraLifecycle, "cameraLifecycle");
    Intrinsics.checkParameterIsNotNull(configurationRepository, "configurationRepository");
    Intrinsics.checkParameterIsNotNull(attributedFeature, "attributedFeature");
    Intrinsics.checkParameterIsNotNull(schedulersProvider, "schedulersProvider");
    LensComponentConfig parentComponent = new LensComponentConfig(asyncLayoutInflaterFactory, configurationRepository, cameraLifecycle, attributedFeature, schedulersProvider);
    Intrinsics.checkParameterIsNotNull(parentComponent, "parentComponent");
    CollectionsCtaHintBuilder builder = new CollectionsCtaHintBuilder();
    builder.parentComponent = parentComponent;
    ComponentBuilder13 componentBuilder = (ComponentBuilder13) builder.createBuilder(parentComponent);
    Observable2 empty = EmptyObservable3.EMPTY;
    Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
    CollectionsCtaHintBuilder childBuilder = (CollectionsCtaHintBuilder) componentBuilder;
    childBuilder.viewProvider = empty;
    Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
    childBuilder.visibilityStream = empty;
    CollectionsCtaHintBuilder viewBuilder = (CollectionsCtaHintBuilder) childBuilder.addChild(AsyncViews.bindView(LayoutResourceIds.camera_lens_view, viewGroupProvider));
    viewBuilder.visibilityStream = hideSignal;
    return new CameraLensView(viewBuilder, useCase);
  }

  public static final CameraLensViewFactory instance = new CameraLensViewFactory();
}
