package com.belrorix.camerakit.internal;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.lens.ImagePickerListBinder;
import app.lens.ZeroArgFunction;

public final class LoadMoreChecker extends Lambda2 implements ZeroArgFunction {
    public final ImagePickerListBinder state;
    public final LinearLayoutManager layoutManager;

    public LoadMoreChecker(ImagePickerListBinder imagePickerListBinder, LinearLayoutManager layoutManager) {
        super(0);
        this.state = imagePickerListBinder;
        this.layoutManager = layoutManager;
    }

    @Override
    public Object invoke() {
        return shouldLoadNextPage();
    }

    // True when more items exist and the list is scrolled to within three items of the end.
    public final boolean shouldLoadNextPage() {
        // Example: 20 items gives a threshold of 17. With an empty list the threshold is -3, so
        // only endOfList stops loading.
        return !state.adapter.endOfList && layoutManager.y2() >= state.adapter.items.size() - 3;
    }

}
