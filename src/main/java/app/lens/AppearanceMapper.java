/*
 * Maps a LensTask appearance to a Boolean flag through one shared stateless instance: a
 * StandardAppearance yields false and an ActiveAppearance yields true.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class AppearanceMapper<T, R> implements Function {
    public static final AppearanceMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        LensTask appearance = (LensTask) o;
        Preconditions6.checkNotNullParameter(appearance, "appearance");
        boolean result;
        if (appearance instanceof StandardAppearance) {
            result = false;
        } else {
            // Any other appearance subtype is rejected with UnknownResultException rather than
            // mapped to a default flag.
            if (!(appearance instanceof ActiveAppearance)) {
                throw new UnknownResultException();
            }

            result = true;
        }

        return result;
    }


    public AppearanceMapper() {

    }

    static {
        INSTANCE = new AppearanceMapper();
    }
}
