package app.lens;

public abstract class LensRepositoryBinder {
	static {
		new Placeholder8();
	}

	public final LensListProvider2 bindRepository(LensListProvider2 lensRepository) {
		Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
		LensDependencies2 dependencies = (LensDependencies2)this;
		Object transformer = dependencies.transformerInstance;
		// Creates the transformer once, checking again under the lock
		if(transformer instanceof Uninitialized) {
			synchronized(transformer) {
				Object current = dependencies.transformerInstance;
				if(current instanceof Uninitialized) {
					current = ContentTransformers.createContentTransformer(((CameraKitAssets)dependencies.appComponent).featureAttributes(), ((CameraKitAssets)dependencies.appComponent).schedulersProvider(), dependencies.provideCacheResolver(), dependencies.provideLensDownloader(), dependencies.moduleConfig, dependencies.provideConfigurationRepository(), dependencies.debugMode);
					dependencies.transformerInstance = ScopedInstances.reentrantCheck(dependencies.transformerInstance, current);
				}

				Object previous = transformer;
				transformer = current;
			}
		}

		LensListTransformer2 k = (LensListTransformer2)transformer;
		Preconditions6.checkNotNullParameter(lensRepository, "repository");
		Preconditions6.checkNotNullParameter(k, "transformer");
		return new QueryRepositoryAdapter(lensRepository, k);
	}
}
