package app.lens;

import android.graphics.Rect;

public final class KeyboardLayoutState extends LensStateSource {
    public volatile Object screenRectCache = new EmptyHolder17();
    public volatile Object scratchCache = new EmptyHolder17();
    public final Marker8 owner;
    public final Observable2<LayoutSignal> events;
    public final Observable2<ScreenBounds> screenSignal;
    public final Observable2<Rect> keyboardRectSignal;

    // Lazily builds the screen-space keyboard stream and caches it.
    public final Observable2<ScreenBounds> getKeyboardScreenRect() {
        Object obj = this.screenRectCache;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                Object obj2 = this.screenRectCache;
                if (obj2 instanceof EmptyHolder17) {
                    Observable2<Rect> observable2 = this.keyboardRectSignal;
                    Preconditions6.checkNotNullParameter(observable2, "keyboardRect");
                    obj2 = observable2.map(RectMapper.INSTANCE);
                    Preconditions6.checkNotNullExpressionValue(obj2, "keyboardRect.map { Scree\u2026, it.right, it.bottom)) }");
                    this.screenRectCache = CacheChecks.reentrantCheck(this.screenRectCache, obj2);
                }
                obj = obj2;
            }
        }
        return (Observable2) obj;
    }

    public KeyboardLayoutState(Marker8 marker8, Observable2<LayoutSignal> observable2, Observable2<ScreenBounds> observable22, Observable2<Rect> observable23) {
        this.owner = marker8;
        this.events = observable2;
        this.screenSignal = observable22;
        this.keyboardRectSignal = observable23;
    }
}
