package app.lens;

import com.belrorix.camerakit.internal.hx0;

public final class LazyDependencies extends ViewModelBase {
   public volatile Object cachedRenderer;
   public volatile Object cachedLifecycle;
   public volatile Object cachedTooltip;
   public volatile Object cachedFlag;
   public final Observable2<ItemConsumer> schedulers;
   public final ot0 provider;
   public final Observable2<Rectangle> windowRect;

   public LazyDependencies(ot0 provider, Observable2<ItemConsumer> schedulers, Observable2<Rectangle> windowRect) {
      this.cachedRenderer = new EmptyHolder17();
      this.cachedLifecycle = new EmptyHolder17();
      this.cachedTooltip = new EmptyHolder17();
      this.cachedFlag = new EmptyHolder17();
      super();
      this.schedulers = schedulers;
      this.provider = provider;
      this.windowRect = windowRect;
   }

   // Each getter creates its value once: the placeholder is checked again while holding its lock.
   @Override
   public m64 getUseCase() {
      Object useCase = this.cachedRenderer;
      if (useCase instanceof EmptyHolder17) {
         synchronized(useCase) {
            Object current = this.cachedRenderer;
            if (current instanceof EmptyHolder17) {
               current = new bu();
               this.cachedRenderer = xf3.a(this.cachedRenderer, current);
            }

            useCase = current;
         }
      }

      return (m64)useCase;
   }

   public final StreamTransformer<AbstractEmptyBase3, AbstractEmptyBase3> getLifecycleTransformer() {
      Object lifecycle = this.cachedLifecycle;
      if (lifecycle instanceof EmptyHolder17) {
         synchronized(lifecycle) {
            Object current = this.cachedLifecycle;
            if (current instanceof EmptyHolder17) {
               Observable2<g8_2> cameraLifecycle = ((CameraComponent)((CameraUiComponent)this.provider).cameraModule).getStateStream();
               Observable2<Rectangle> windowRect = this.windowRect;
               Preconditions6.i(cameraLifecycle, "cameraLifecycle");
               Preconditions6.i(windowRect, "windowRect");
               current = ge4.b(new CameraLifecycleTransformer(cameraLifecycle), ge4.a(windowRect));
               this.cachedLifecycle = xf3.a(this.cachedLifecycle, current);
            }

            lifecycle = current;
         }
      }

      return (StreamTransformer)lifecycle;
   }

   public final ThreadedDispatchers getTooltipScheduler() {
      Object tooltip = this.cachedTooltip;
      if (tooltip instanceof EmptyHolder17) {
         synchronized(tooltip) {
            Object current = this.cachedTooltip;
            if (current instanceof EmptyHolder17) {
               CameraCallback schedulersProvider = ((CameraComponent)((CameraUiComponent)this.provider).cameraModule).getConfig();
               hx0 attributedFeature = ((CameraComponent)((CameraUiComponent)this.provider).cameraModule).getExecutor();
               Preconditions6.i(schedulersProvider, "schedulersProvider");
               Preconditions6.i(attributedFeature, "attributedFeature");
               h81 feature = attributedFeature.a("LensButtonTooltip");
               current = ((ScheduledExecutor)schedulersProvider).scheduleAt(feature);
               this.cachedTooltip = xf3.a(this.cachedTooltip, current);
            }

            tooltip = current;
         }
      }

      return (ThreadedDispatchers)tooltip;
   }
}
