package app.lens;

import com.belrorix.camerakit.internal.DefaultDispatcher;
import com.belrorix.camerakit.internal.Triple;

import java.util.List;

public abstract class PickerItemsHolder {
    public static final Observable2<Triple<NoOrigin, Integer, List<LensItemModel>>> pickerItems;

    static {
        Observable2 just = Observable2.just(new Triple(NoOrigin.DEFAULT, 0, DefaultDispatcher.INSTANCE));
        Preconditions6.checkExpressionNotNull(just, "just(Triple(Identifier.U\u2026PickerItemView.Model>()))");
        pickerItems = just;
    }
}
