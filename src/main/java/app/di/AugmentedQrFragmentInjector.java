/*
 * Declares the members injector for AugmentedQrFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.qr.AugmentedQrFragment;

import dagger.android.AndroidInjector;

public interface AugmentedQrFragmentInjector extends AndroidInjector<AugmentedQrFragment> {

    public interface Builder extends AndroidInjector.Factory<AugmentedQrFragment> {
    }
}
