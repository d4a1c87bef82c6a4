package app.lens;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import java.util.Iterator;

public class LazyViewHolder2<T extends View> {
    public ViewBinder3<T> binder;
    public ListIterable<ViewInflatedListener<T>> listeners;
    public View parent;
    public T view;
    public final int viewId;
    public int stubId;
    public View inflatedView;

    public LazyViewHolder2(View view, int i, int i2, ViewInflatedListener<T> listener, ViewBinder3<T> binder) {
        this.listeners = new SimpleListIterable<>();
        this.parent = Preconditions3.checkNotNull(view);
        this.stubId = i;
        this.viewId = i2;
    }

    public void setVisibility2(final int i) {
        // Hiding a view that was never inflated needs no inflation.
        if (this.view == null && i != 0) {
            return;
        }
        getView().setVisibility(i);
        ViewBinder3<T> binder = this.binder;
        if (binder != null) {
            binder.bind(this.view);
        }
    }

    public T getView() {
        if (this.view == null) {
            ViewStub viewStub = (ViewStub) this.parent.findViewById(this.stubId);
            if (viewStub != null) {
                this.inflatedView = viewStub.inflate();
            }
            View view = this.inflatedView;
            if (view == null) {
                view = this.parent;
            }
            T found = (T) view.findViewById(this.viewId);
            this.view = found;
            if (found != null) {
                for (Iterator iterator = ((SimpleListIterable) this.listeners).items.iterator(); iterator.hasNext();) {
                    ViewInflatedListener listener = (ViewInflatedListener) iterator.next();
                    listener.onInflated(this.view);
                }
                this.listeners = new SimpleListIterable<>();
                this.parent = null;
            } else {
                Resources resources = this.parent.getContext().getResources();
                throw new IllegalArgumentException(resources.getResourceName(this.viewId) + " is not a valid ID within " + resources.getResourceName(this.parent.getId()));
            }
        }
        return this.view;
    }
}
