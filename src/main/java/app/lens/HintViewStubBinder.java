/*
 * Builder that turns a ViewStub stream into a stream of hint models and then supplies a
 * LazyComponents from it. Until attachToViewStub runs, the hint source is the empty observable, so
 * get() still builds components but they receive no hints. attachToViewStub asks the provider for
 * schedulers tied to the component's feature, inflates the stub asynchronously, and runs both
 * subscription and delivery on the shared scheduler.
 */
package app.lens;

import android.view.ViewStub;

public final class HintViewStubBinder implements Supplier {

   public Observable2<HintModel> hintSource = (Observable2<HintModel>) (Observable2) EmptyObservable3.EMPTY;
   public final AppComponent component;

   public HintViewStubBinder attachToViewStub(Observable2<ViewStub> viewStub) {
      CameraCallback schedulersProvider = this.component.moduleProvider();
      com.belrorix.camerakit.internal.hx0 attributedFeature = this.component.attributedFeature();
      ThreadedDispatchers qualifiedSchedulers = ((ScheduledExecutor) schedulersProvider).scheduleFor(attributedFeature, "HintBuilder#attachToViewStub");
      // replay(1) keeps the latest hint model for later subscribers, and share() lets them reuse a
      // single upstream subscription instead of inflating the stub once per subscriber.
      this.hintSource = viewStub.compose(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.l_2.D, HintModel.class, true, this.component.contextFactory(), false, true, false))
              .replay(1)
                .share()
                .subscribeOn(qualifiedSchedulers.sharedScheduler())
                  .observeOn(qualifiedSchedulers.sharedScheduler());
      return this;
   }

   @Override
   public Object get() {
      Observable2<HintModel> hintSource = this.hintSource;
      AppComponent component = this.component;
      BuilderPreconditions.checkBuilderRequirement(hintSource, Observable2.class);
      BuilderPreconditions.checkBuilderRequirement(component, AppComponent.class);
      return new LazyComponents(component, hintSource);
   }

   public HintViewStubBinder(AppComponent component) {
      this.component = component;
   }
}
