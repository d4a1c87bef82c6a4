/*
 * Builds three values on first request and caches them in volatile fields: a use-case store,
 * qualified schedulers, and a composed feature-controller transformer. Each field starts as its
 * own LazyUninitialized sentinel. A getter reads the field, locks on the sentinel if it is still
 * there, checks again, builds the value, passes it through ScopedProvider.checkRecursiveResult and
 * stores the result. The feature controller needs the schedulers, so building it also builds them
 * under their own lock.
 */
package app.lens;

public final class LazyComponentHolder extends LensComponent {
	public volatile Object cachedSchedulers;
	public volatile Object cachedFeatureController;
	public volatile Object spareSlot;
	public volatile Object cachedUseCase;
	public final EventStream<ComponentEvent> qualifierSource;
	public final LensDependencies dependencies;
	public final EventStream<Boolean> hideSignal;
	public final EventStream<Boolean> hideBadgeSignal;

	// Each getter creates its value once, using the sentinel object as the lock.
	@Override
	public ComponentUseCase getUseCase() {
		Object cached = this.cachedUseCase;
		Object result;

		if (cached instanceof LazyUninitialized) {
			synchronized (cached) {
				// The field is read again under the lock because another thread may have stored a
				// value between the first read and taking the lock; without this check the value
				// could be built twice.
				Object current = this.cachedUseCase;
				Object created;
				if (current instanceof LazyUninitialized) {
					created = new ActionResultStore();
					current = ScopedProvider.checkRecursiveResult(this.cachedUseCase, created);
					this.cachedUseCase = current;
				} else {
					created = current;
				}

				// This call returns the object it just built, while the field keeps what
				// checkRecursiveResult returned.
				result = created;
			}
		} else {
			result = cached;
		}

		return (ComponentUseCase) result;
	}

	public final StreamTransformer<AbstractConfig, AbstractConfig> getFeatureController() {
		Object cached = this.cachedFeatureController;
		Object result;
		if (cached instanceof LazyUninitialized) {
			synchronized (cached) {
				Object current = this.cachedFeatureController;
				Object created;
				if (current instanceof LazyUninitialized) {
					// Both casts assume dependencies is a CameraComponent; any other
					// LensDependencies throws ClassCastException here.
					EventStream<CameraLifecycleEvent> cameraLifecycle = ((CameraComponent) this.dependencies).getStateStream();
					AnalyticsEventHandler analyticsEventHandler = ((CameraComponent) this.dependencies).cameraConfigUnit();
					EventStream<Boolean> hideSignal = this.hideSignal;
					EventStream<Boolean> hideBadgeSignal = this.hideBadgeSignal;
					// The schedulers getter takes a different sentinel lock, so this nests the
					// controller lock outside the schedulers lock.
					QualifiedSchedulers schedulers = this.getQualifiedSchedulers();
					// The three transformers go to composeTransformers in this order: visibility
					// from hideSignal and the camera lifecycle, highlighting from the mapped badge
					// signal, then analytics.
					StreamTransformer[] transformers = new StreamTransformer[3];
					transformers[0] = new VisibilityTransformer(hideSignal, cameraLifecycle, schedulers);
					EventStream badgeVisible = hideBadgeSignal.map(BooleanInverter.INSTANCE);
					transformers[1] = new HighlightTransformer(badgeVisible);
					transformers[2] = new AnalyticsTransformer(analyticsEventHandler);
					created = TransformerUtils.composeTransformers(transformers);
					current = ScopedProvider.checkRecursiveResult(this.cachedFeatureController, created);
					this.cachedFeatureController = current;
				} else {
					created = current;
				}

				result = created;
			}
		} else {
			result = cached;
		}

		return (StreamTransformer) result;
	}

	public final QualifiedSchedulers getQualifiedSchedulers() {
		Object cached = this.cachedSchedulers;
		Object result;
		if (cached instanceof LazyUninitialized) {
			synchronized (cached) {
				Object current = this.cachedSchedulers;
				Object created;
				if (current instanceof LazyUninitialized) {
					SchedulersProvider schedulersProvider = ((CameraComponent) this.dependencies).getConfig();
					com.belrorix.camerakit.internal.hx0 attributedFeature = ((CameraComponent) this.dependencies).getExecutor();
					// The qualifier is obtained from the executor's feature object by passing the
					// fixed name ExplorerButtonComponent.
					FeatureQualifier qualifier = attributedFeature.a("ExplorerButtonComponent");
					// The config must be a ScheduledExecutor; otherwise the cast throws.
					QualifiedSchedulers schedulers = ((ScheduledExecutor) schedulersProvider).scheduleAt(qualifier);
					current = ScopedProvider.checkRecursiveResult(this.cachedSchedulers, schedulers);
					this.cachedSchedulers = current;
					created = schedulers;
				} else {
					created = current;
				}

				result = created;
			}
		} else {
			result = cached;
		}

		return (QualifiedSchedulers) result;
	}

	/**
	 * Each lazy field gets its own fresh sentinel; a null field would fail the instanceof test and
	 * be returned as the value itself.
	 */
	public LazyComponentHolder(LensDependencies dependencies, EventStream<Boolean> hideSignal, EventStream<Boolean> hideBadgeSignal, EventStream<ComponentEvent> qualifierSource) {
		this.cachedSchedulers = new LazyUninitialized();
		this.cachedFeatureController = new LazyUninitialized();
		this.spareSlot = new LazyUninitialized();
		this.cachedUseCase = new LazyUninitialized();
		this.qualifierSource = qualifierSource;
		this.dependencies = dependencies;
		this.hideSignal = hideSignal;
		this.hideBadgeSignal = hideBadgeSignal;
	}
}
