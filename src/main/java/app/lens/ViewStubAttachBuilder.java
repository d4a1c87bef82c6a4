/*
 * Combines the given view-stub provider with an async stub composer and stores the resulting ty6
 * on this builder as viewObservable, returning the builder for chaining. The schedulers come from
 * the parent component's config and network client, and the composer from its context factory.
 */
package app.lens;

import android.view.ViewStub;
import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.l_2;

public abstract class ViewStubAttachBuilder extends ChildComponentFactory<LensObservable2, LensEventMarker4, ViewStubAttachBuilder> {

  public final ViewStubAttachBuilder attachToViewStub(ty6<ViewStub> viewStubProvider) {
    Preconditions6.checkParameterNotNull(viewStubProvider, "viewStubProvider");
    // The parent must be a CarouselComponent whose config is a SchedulerFactory, or these casts
    // fail.
    CameraCallback appScheduler =
        ((CarouselComponent) getParentComponent()).getConfig();
    hx0 networkClient = ((CarouselComponent) getParentComponent()).getNetworkClient();
    QualifiedSchedulers scheduler =
        ((SchedulerFactory) appScheduler).scheduleFor(networkClient, "BitmojiPopupComponent.Builder#attachToViewStub");
    ContextFactory contextFactory =
        ((CarouselComponent) getParentComponent()).getContextFactory();

    SourceComposer<ViewStub, ConfigSource> startComposer = AsyncViews
        .createAsyncViewStub(l_2.f, ConfigSource.class, true,
            contextFactory, false, true, false);
    ty6 instance = viewStubProvider.v(startComposer);
    // Both scheduler calls use the same primary scheduler from the QualifiedSchedulers built
    // above.
    ty6 share = instance.T(scheduler.primary())
        .c0(scheduler.primary())
        .d(1)
        .G0();
    Preconditions6.checkExpressionNotNull(share, "viewStubProvider.compose\u2026              .refCount()");
    // Other subclasses fail this cast at runtime; the stream is stored only on a
    // BitmojiPopupComponentBuilder.
    BitmojiPopupComponentBuilder _this = (BitmojiPopupComponentBuilder) this;
    _this.viewObservable = share;
    return _this;
  }
}
