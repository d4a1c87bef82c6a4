/*
 * Builds a view component supplier in two steps: viewStub records the view stub stream in an
 * AtomicReference and returns this for chaining, and provide maps the seed stream through a
 * SeedMapper that captures the stored stub stream, wrapping the result in SubscribableStream3.
 * provide reads the reference at call time, so a later viewStub call does not reach streams
 * already provided, and with no call at all null is captured.
 */
package app.lens;

import android.view.ViewStub;

import java.util.concurrent.atomic.AtomicReference;

public final class LazyViewStubProvider<T> implements ViewStubBuilder {
	public final Observable<T> seed;
	public final ParamFunction<T, ViewStubBuilder<? extends ViewComponent, ? extends Supplier<? extends ViewComponent>>> supplier;
	public final AtomicReference<Observable2<ViewStub>> viewStubRef;

	@Override
	public Supplier viewStub(Observable2 viewStubProvider) {
		Preconditions6.checkNotNull(viewStubProvider, "viewStubProvider");
		AtomicReference<Observable2<ViewStub>> reference = this.viewStubRef;
		reference.set(viewStubProvider);
		return this;
	}

	@Override
	public Object provide() {
		Observable2 viewStubProvider = this.viewStubRef.get();
		Observable<T> seed = this.seed;
		SeedMapper mapper = new SeedMapper(this, viewStubProvider);
		Observable2 stream = new MappingObservable<>(seed, mapper).toStream();
		return new SubscribableStream3(stream);
	}

	public LazyViewStubProvider(Observable<T> seed, ParamFunction<? super T, ? extends ViewStubBuilder<? extends ViewComponent, ? extends Supplier<? extends ViewComponent>>> supplier) {
		super();
		Preconditions6.checkNotNull(seed, "seed");
		Preconditions6.checkNotNull(supplier, "supplier");
		this.seed = seed;
		// The double cast drops the wildcard bounds as an unchecked conversion.
		this.supplier = (ParamFunction<T, ViewStubBuilder<? extends ViewComponent, ? extends Supplier<? extends ViewComponent>>>) (ParamFunction) supplier;
		this.viewStubRef = new AtomicReference<>();
	}
}
