package app.di;

import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for ZenbelorPlaybackSettingsBottomSheetDialogFragment; Builder creates one per
 * dialog instance.
 */
public interface ZenbelorPlaybackSettingsInjector extends AndroidInjector<ZenbelorPlaybackSettingsBottomSheetDialogFragment> {

    public interface Builder extends AndroidInjector.Factory<ZenbelorPlaybackSettingsBottomSheetDialogFragment> {
    }
}
