package app.lens;

import android.view.View;

public interface ViewConsumer<T extends View> {
    void accept(T view);
}
