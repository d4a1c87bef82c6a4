/*
 * Builder that collects the eight dependencies of a CollectionsComponent in public fields and
 * constructs it in build. Only the parent has a setter; callers assign the other fields directly
 * before calling build.
 */
package app.lens;

import android.view.ViewGroup;

import com.belrorix.camerakit.internal.Orientation;

import java.util.Objects;

public final class ComponentBuilder14 extends ComponentBuilderBase {

  public ActionMarker2 parent;

  public LensListProvider2 repository;

  public LensMarker4 sourceId;

  public Observable<LensStateConsumer> lensesSource;

  public Observable<Boolean> visibilitySource;

  public LensButtonComponent lensButtonComponent;

  public Observable<ViewGroup> viewGroupSource;

  public EventStream<Orientation> eventSource;

  @Override
  public Object setParent(Object o) {
    ActionMarker2 parent = (ActionMarker2) o;
    // A null parent fails here with NullPointerException instead of surviving until build.
    Objects.requireNonNull(parent);
    this.parent = parent;
    return this;
  }

  @Override
  public Object build() {
    // Every field is checked against its expected type before construction, in the same order as
    // the constructor arguments, so no component is created while any dependency is unset.
    Preconditions7.requireSet(parent, ActionMarker2.class);
    Preconditions7.requireSet(repository, LensListProvider2.class);
    Preconditions7.requireSet(sourceId, LensMarker4.class);
    Preconditions7.requireSet(lensesSource, Observable.class);
    Preconditions7.requireSet(visibilitySource, Observable.class);
    Preconditions7.requireSet(lensButtonComponent, LensButtonComponent.class);
    Preconditions7.requireSet(viewGroupSource, Observable.class);
    Preconditions7.requireSet(eventSource, EventStream.class);
    return new CollectionsComponent(
        parent,
        repository,
        sourceId,
        lensesSource,
        visibilitySource,
        lensButtonComponent,
        viewGroupSource,
        eventSource);
  }
}
