/*
 * Declares the members injector for WelcomeActivity, with a Builder that creates one per activity
 * instance.
 */
package app.di;

import com.zenbelor.core.welcome.view.WelcomeActivity;

import dagger.android.AndroidInjector;

public interface WelcomeActivityInjector extends AndroidInjector<WelcomeActivity> {

    public interface Builder extends AndroidInjector.Factory<WelcomeActivity> {
    }
}
