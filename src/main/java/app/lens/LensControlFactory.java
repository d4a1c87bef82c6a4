package app.lens;

public final class LensControlFactory implements n00 {
    public final ty6<LensCore> lensCore;
    public final ValueConsumer2<LensTask> externalControlAppearanceActionConsumer;
    public final QualifiedSchedulers qualifiedSchedulers;

    public LensControlFactory(ty6<LensCore> lensCore, ValueConsumer2<LensTask> externalControlAppearanceActionConsumer, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkParameterNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterNotNull(externalControlAppearanceActionConsumer, "externalControlAppearanceActionConsumer");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.lensCore = lensCore;
        this.externalControlAppearanceActionConsumer = externalControlAppearanceActionConsumer;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public Object i() {
        return new LensControlImpl(this);
    }
}
