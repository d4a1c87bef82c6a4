package app.lens;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutManagerScrollMapper<T, R> implements Mapper2 {
    public final LinearLayoutManager layoutManager;

    public LayoutManagerScrollMapper(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override // app.lens.Mapper2
    public final Object apply(Object obj) {
        ScrollEvent event = (ScrollEvent) obj;
        Preconditions6.checkParameterNotNull(event, "");
        return Integer.valueOf(this.layoutManager.w2());
    }
}
