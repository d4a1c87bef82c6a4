package app.lens;

public final class LensSerializer implements LensContentDescriptionProvider {
    public static final LensSerializer INSTANCE = new LensSerializer();

    @Override
    public Object describe(Object obj) {
        Lens2 lens = (Lens2) obj;
        Preconditions6.checkNotNull(lens, "lens");
        return lens.id + ":" + lens.content.getKey();
    }
}
