/*
 * Mutable builder that collects the dependencies and three streams, then creates the lens feature
 * component from them. Build checks all four fields before construction, so the dependencies and
 * the enabled, visible and lens streams must all be set first.
 */
package app.lens;

public final class LensFeatureComponentBuilder extends AbstractComponentBuilder {

  public Dependencies dependencies;

  public Observable2<Boolean> enabledSource;

  public Observable2<Boolean> visibleSource;

  public Observable2<LensUpdate> lensSource;

  @Override
  public Object dependencies(Object feature) {
    Dependencies dependencies = (Dependencies) feature;
    // null check
    dependencies.getClass();
    this.dependencies = dependencies;
    return this;
  }

  @Override
  public Object build() {
    BuilderRequirements.check(dependencies, Dependencies.class);
    BuilderRequirements.check(enabledSource, Observable2.class);
    BuilderRequirements.check(visibleSource, Observable2.class);
    BuilderRequirements.check(lensSource, Observable2.class);
    return new LensFeatureComponent(dependencies, enabledSource, visibleSource, lensSource);
  }
}
