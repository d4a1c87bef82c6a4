/*
 * Runnable that makes the given explorer button view visible when it runs, so showing the button
 * can be queued for later.
 */
package app.lens;

import android.view.View;

import com.belrorix.lenses.camera.explorer.button.DefaultExplorerButtonView;

public final class ShowExplorerButtonTask implements Runnable {

    public final DefaultExplorerButtonView view;


    public ShowExplorerButtonTask(DefaultExplorerButtonView defaultExplorerButtonView) {
        this.view = defaultExplorerButtonView;
    }

    @Override
    public final void run() {
       view.setVisibility(View.VISIBLE);
    }
}
