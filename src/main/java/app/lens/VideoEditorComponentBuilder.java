/*
 * Builds the video editor's view stream from a stream of view stubs and stores it in the builder
 * for later use.
 */
package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.internal.AbstractFeature;

/**
 * VideoEditorComponentBuilder抽象类 - 视频编辑组件构建器
 *
 * 功能：
 * 1. 负责构建视频编辑组件
 * 2. 将视频编辑组件附加到视图存根
 *
 * 继承关系：
 * - 继承ChildComponentFactory<LensComponent4, Marker10, VideoEditorComponentBuilder>
 */
public abstract class VideoEditorComponentBuilder extends ChildComponentFactory<LensComponent4, Marker10, VideoEditorComponentBuilder> {

   public final VideoEditorComponentBuilder attachToViewStub(Observable2<ViewStub> viewStub) {
      Preconditions6.checkNotNullParameter(viewStub, "viewStub");
      CameraCallback schedulersProvider = ((CameraComponent)this.getParentComponent()).getConfig();
      AbstractFeature attributedFeature = ((CameraComponent)this.getParentComponent()).getExecutor();
      // Dispatchers come from the parent's config, tagged with this method's name, and both
      // subscription and delivery run on their shared scheduler.
      ThreadedDispatchers schedulers = ((ScheduledExecutor)schedulersProvider).scheduleFor(attributedFeature, "VideoEditorComponent#attachToViewStub");
      Observable2 composed = viewStub.compose(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.LayoutIds.VIDEO_EDITOR, EventConsumer4.class, true, ((CameraComponent)this.getParentComponent()).cameraContextProvider, false, true, false));
      Preconditions6.checkNotNullExpressionValue(composed, "viewStub.compose(ViewObs\u2026te = false\n            ))");
      // replay(1).refCount() lets all subscribers share one upstream subscription and gives the
      // latest view to subscribers that arrive late.
      Observable2 refCounted = AttributableExtensionsKt.ifAttributableAssociateWith(composed, ((CameraComponent)this.getParentComponent()).getExecutor()).observeOn(schedulers.sharedScheduler()).subscribeOn(schedulers.sharedScheduler()).replay(1).refCount();
      Preconditions6.checkNotNullExpressionValue(refCounted, "viewStub.compose(ViewObs\u2026              .refCount()");
      ((DefaultVideoEditorComponentBuilder) this).firstFlow = refCounted;
      // The stream is stored through a cast that requires this builder to be a
      // DefaultVideoEditorComponentBuilder; returning this allows chained calls.
      return this;
   }
}
