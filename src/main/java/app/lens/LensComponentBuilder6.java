/*
 * Builder that collects a parent LensComponentDependencies and five observable inputs, then
 * creates an InfoCardComponentHolder from them. bind sets only the parent; the five observable
 * fields are public and are assigned directly. Every input must be set before build is called.
 */
package app.lens;

import android.view.ViewGroup;

public final class LensComponentBuilder6 extends InfoCardButtonBuilder {
    public Observable2<ViewGroup> containerView;
    public Observable2<Boolean> cameraAvailable;
    public Observable2<Boolean> lensEnabled;
    public Observable2<Boolean> hintsEnabled;
    public Observable2<Rectangle> stateStream;
    public LensComponentDependencies parent;

    public LensComponentBuilder6() {
        super();
    }

    @Override
    public Object bind(Object value) {
        LensComponentDependencies parent = (LensComponentDependencies) value;
        // getClass() dereferences the argument, so a null parent fails here with
        // NullPointerException instead of later, inside build.
        parent.getClass();
        this.parent = parent;
        return this;
    }

    @Override
    public Object build() {
        // Each of the six inputs is checked with requireSet before anything is built.
        Preconditions7.requireSet(this.parent, LensComponentDependencies.class);
        Preconditions7.requireSet(this.containerView, Observable2.class);
        Preconditions7.requireSet(this.cameraAvailable, Observable2.class);
        Preconditions7.requireSet(this.lensEnabled, Observable2.class);
        Preconditions7.requireSet(this.hintsEnabled, Observable2.class);
        Preconditions7.requireSet(this.stateStream, Observable2.class);
        // The constructor arguments follow the same order as the checks, and each call to build
        // creates a new holder from the current fields.
        return new InfoCardComponentHolder(
                this.parent,
                this.containerView,
                this.cameraAvailable,
                this.lensEnabled,
                this.hintsEnabled,
                this.stateStream
        );
    }
}
