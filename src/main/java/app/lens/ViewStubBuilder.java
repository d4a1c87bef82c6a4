package app.lens;

import android.view.ViewStub;

public interface ViewStubBuilder<Component, Builder extends ComponentBuilder<Component>> extends ComponentBuilder<Component> {
    Builder withViewStub(Observable2<ViewStub> viewStub);
}
