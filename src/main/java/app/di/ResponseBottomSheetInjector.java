/*
 * Declares the members injector for ResponseBottomSheet, with a Builder that creates one per sheet
 * instance.
 */
package app.di;

import com.zenbelor.core.consumption.view.ResponseBottomSheet;

import dagger.android.AndroidInjector;

public interface ResponseBottomSheetInjector extends AndroidInjector<ResponseBottomSheet> {

    public interface Builder extends AndroidInjector.Factory<ResponseBottomSheet> {
    }
}
