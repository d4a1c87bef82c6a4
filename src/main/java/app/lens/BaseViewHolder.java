package app.lens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.c0_2 {
    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder(View view, ViewBuilderMarker marker) {
        this(view);
    }
}
