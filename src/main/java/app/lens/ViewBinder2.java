package app.lens;

import android.view.View;

/**
 * Binds a view of type [T] and exposes the layout resource it uses.
 */
public interface ViewBinder2<T extends View>
{
    void bind(T holder);

    int getLayoutRes();
}
