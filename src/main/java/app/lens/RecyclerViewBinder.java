package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewBinder extends ParamFunction<RecyclerView, UnitValue> {
}
