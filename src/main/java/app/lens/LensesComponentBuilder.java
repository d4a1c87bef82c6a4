/*
 * Validates collected dependencies and assembles a DefaultLensesComponent from them. build only
 * works on a LensesComponentBuilderImpl instance, because it reads that subclass's fields after a
 * cast.
 */
package app.lens;

import app.inject.ComponentDependency;

import com.belrorix.camerakit.lenses.LensesComponent;

public abstract class LensesComponentBuilder implements LensesComponent.Builder {

    @Override
    public LensesComponent build() {
        // Any other subclass fails here with ClassCastException.
        LensesComponentBuilderImpl builder = (LensesComponentBuilderImpl) this;
        // Ten fields pass through Preconditions7.requireSet, each with its expected type;
        // appComponent is not among them and is passed on as is.
        Preconditions7.requireSet(builder.lensMarker, LensMarkerB.class);
        Preconditions7.requireSet(builder.contextObservable, Observable2.class);
        Preconditions7.requireSet(builder.cameraObservable, Observable2.class);
        Preconditions7.requireSet(builder.persistenceRepositoryFactory, ComponentDependency.class);
        Preconditions7.requireSet(builder.resourceResolverSource, ComponentDependency.class);
        Preconditions7.requireSet(builder.cacheConfigurationConsumer, ComponentDependency.class);
        Preconditions7.requireSet(builder.processorConfigurationConsumer, ComponentDependency.class);
        Preconditions7.requireSet(builder.carouselConfigurationConsumer, ComponentDependency.class);
        Preconditions7.requireSet(builder.lensConfigurationConsumer, ComponentDependency.class);
        Preconditions7.requireSet(builder.featureEnabled, Boolean.class);

        // The seven slots between contextObservable and cameraObservable are always filled with
        // null; argument order must match the DefaultLensesComponent constructor.
        return new DefaultLensesComponent(
                builder.lensMarker,
                builder.contextObservable,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                builder.cameraObservable,
                builder.appComponent,
                builder.persistenceRepositoryFactory,
                builder.resourceResolverSource,
                builder.cacheConfigurationConsumer,
                builder.processorConfigurationConsumer,
                builder.carouselConfigurationConsumer,
                builder.lensConfigurationConsumer,
                builder.featureEnabled
        );
    }
}
