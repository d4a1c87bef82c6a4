package app.lens;

public abstract class ChildComponentFactory<Component, ParentComponent, Builder>
    implements Supplier<Component> {

  public ParentComponent parentComponent;

  public abstract Builder createBuilder(ParentComponent parentComponent);

  public final ParentComponent getParentComponent() {
    ParentComponent parentComponent = this.parentComponent;
    if (parentComponent == null) {
      throw new IllegalStateException("parentComponent() should be called before");
    }
    return parentComponent;
  }
}
