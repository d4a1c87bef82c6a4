package app.lens;

import com.belrorix.lenses.camera.carousel.bitmoji.DefaultBitmojiPopupView;

public final class BitmojiPopupObservableMapper<T, R> implements Function {
    public static final BitmojiPopupObservableMapper INSTANCE = new BitmojiPopupObservableMapper();

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkNotNull((PopupView) obj, "view");
        return (Observable) ((DefaultBitmojiPopupView) ((PopupView) obj)).events.getValue();
    }
}
