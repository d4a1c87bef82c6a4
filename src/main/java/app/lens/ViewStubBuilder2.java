package app.lens;

import android.view.ViewStub;

public abstract class ViewStubBuilder2 extends ChildComponentFactory<LensCollectionsComponent, Labeled, ViewStubBuilder2> {
    public LayoutConfiguration stubs = new LayoutConfiguration(null, null, 3, null);

    public final ViewStubBuilder2 setLeadingViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.checkNotNullParameter(viewStub, "viewStub");
        LayoutConfiguration configuration = this.stubs = LayoutConfiguration.copy$default(this.stubs, null, viewStub, 1, null);
        ((StubbedComponentBuilder) this).layoutConfiguration = configuration;
        return this;
    }

    public final ViewStubBuilder2 setTrailingViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.checkNotNullParameter(viewStub, "viewStub");
        LayoutConfiguration configuration = this.stubs = LayoutConfiguration.copy$default(this.stubs, viewStub, null, 2, null);
        ((StubbedComponentBuilder) this).layoutConfiguration = configuration;
        return this;
    }
}
