package app.lens;

import java.util.Objects;

/** Builder for {@code ExplorerComponent}. */
public final class ComponentBuilder5 extends BaseComponentBuilder {
  public LensUiCallbacks module;
  public Marker12 appComponent;
  public Storage dependencies;
  public Observable<CarouselRepository> configurationStream;

  @Override
  public Object setModule(Object o) {
    LensUiCallbacks module = (LensUiCallbacks) o;
    Objects.requireNonNull(module);
    this.module = module;
    return this;
  }

  @Override
  public Object build() {
    Preconditions7.requireSet(module, LensUiCallbacks.class);
    Preconditions7.requireSet(appComponent, Marker12.class);
    Preconditions7.requireSet(dependencies, Storage.class);
    Preconditions7.requireSet(configurationStream, Observable.class);
    return new ExplorerComponent(module, appComponent, dependencies, configurationStream);
  }
}
