package app.lens;

import android.view.View;

public interface ViewBinder3<T extends View> {
    void bind(T view);
}
