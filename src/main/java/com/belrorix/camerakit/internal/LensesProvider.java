/*
 * Builds a lens query on demand. If the parent component's disposables are already disposed, it
 * returns the no-op query. Otherwise it pairs the lens lookup function with a fresh disposable
 * collection.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Arrays;

import app.lens.Disposable;
import app.lens.DisposableCollection;
import app.lens.LensLookupResult;
import app.lens.LensQueryComponent;
import app.lens.LensesComponentBase;
import app.lens.NoArgFunction;
import app.lens.ParamFunction;

public final class LensesProvider extends LambdaBase implements NoArgFunction {
	public final LensesComponentBase component;

	@Override
	public Object get() {
		Object result;
		if (component.getDisposables().disposed) {
			result = LensesComponent.Query.Noop.INSTANCE;
		} else {
			ParamFunction<String, LensLookupResult> lensLookup = component.getLensLookup();
			Disposable[] initial = new Disposable[0];
			// Copying an empty array gives the new collection no initial members.
			DisposableCollection disposables = new DisposableCollection(Arrays.copyOf(initial, initial.length));
			// The new collection is added to the parent's collection, so it shares the parent's
			// disposal.
			component.getDisposables().add(disposables);
			result = new LensQueryComponent(lensLookup, disposables);
		}
		return result;
	}

	public LensesProvider(final LensesComponentBase component) {
		super(0);
		this.component = component;
	}
}
