/*
 * Collects the inputs for a LensComponentImpl and builds it. Only parent and enabled have setters
 * here, and both return the builder for chaining. The other values are set on the public fields
 * directly.
 */
package app.lens;

import android.view.ViewGroup;

public final class LensComponentBuilder5 extends ComponentBuilder {
    public ty6<SourceItem> sourceStream;
    public Boolean enabled;
    public mn4<ti0> actionStream;
    public Navigator navigator;
    public Dispatcher dispatcher;
    public ParentComponent parent;
    public ty6<ViewGroup> container;
    public ty6<Boolean> visibilityStream;
    public ComponentHost host;

    @Override
    public Object bindParent(Object o) {
        ParentComponent parent = (ParentComponent) o;
        this.parent = parent;
        return this;
    }

    public ComponentBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public Object build() {
        // Each of the nine inputs is passed to t34.a with its expected class before any is used,
        // so the checks all run ahead of construction.
        t34.a(this.parent, ParentComponent.class);
        t34.a(this.container, ty6.class);
        t34.a(this.sourceStream, ty6.class);
        t34.a(this.enabled, Boolean.class);
        t34.a(this.visibilityStream, ty6.class);
        t34.a(this.host, ComponentHost.class);
        t34.a(this.navigator, Navigator.class);
        t34.a(this.dispatcher, Dispatcher.class);
        t34.a(this.actionStream, mn4.class);
        // The argument order must match the LensComponentImpl constructor, because several
        // parameters share the ty6 type and would not be caught if swapped.
        return new LensComponentImpl(this.parent, this.container, this.sourceStream, this.enabled, this.visibilityStream, this.host, this.navigator, this.dispatcher, this.actionStream);
    }
}
