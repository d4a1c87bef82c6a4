package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class IsVisibleMapper<T, R> implements Mapper2 {
    public static final IsVisibleMapper INSTANCE = new IsVisibleMapper();

    @Override
    public Object apply(Object o) {
        Appearance appearance = (Appearance) o;
        Preconditions6.checkNotNull(appearance, "appearance");
        boolean visible;
        if (appearance instanceof Hidden) {
            visible = false;
        } else if (appearance instanceof Visible) {
            visible = true;
        } else {
            throw new vq8();
        }

        return visible;
    }
}
