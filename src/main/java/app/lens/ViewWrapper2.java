package app.lens;

import android.view.View;

public final class ViewWrapper2 extends BaseViewHolder {

    public ViewWrapper2(View view) {
        super(view, (ViewBuilderMarker) null);
        Preconditions6.checkNotNull(view, "view");
    }
}
