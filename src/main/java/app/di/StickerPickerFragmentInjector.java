/*
 * Declares the members injector for StickerPickerFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.topic.StickerPickerFragment;

import dagger.android.AndroidInjector;

public interface StickerPickerFragmentInjector extends AndroidInjector<StickerPickerFragment> {

    public interface Builder extends AndroidInjector.Factory<StickerPickerFragment> {
    }
}
