/*
 * Mapper that captures a config, a lens id and two sizes, and turns each SessionInput into a new
 * LensSession built from them.
 */
package app.lens;

public final class SessionFactory2<T, R> implements Mapper {

    public final BaseOverlay config;
    public final LensId lensId;
    public final OriginType primarySize;
    public final OriginType secondarySize;

    public SessionFactory2(BaseOverlay baseOverlay, LensId lensId, OriginType originType, OriginType originType2) {
        this.config = baseOverlay;
        this.lensId = lensId;
        this.primarySize = originType;
        this.secondarySize = originType2;
    }

    @Override
    public Object apply(Object obj) {
        SessionInput sessionInput = (SessionInput) obj;
        Preconditions6.checkParameterNotNull(sessionInput, "it");
        // Each call builds a new session, and every session from this mapper gets the same four
        // captured values in constructor order.
        return new LensSession(this.config, this.lensId, this.primarySize, this.secondarySize, sessionInput);
    }
}
