package app.lens;

public final class LensIdConsumer<T> implements Consumer {

    public final InfoCardController controller;

    public LensIdConsumer(InfoCardController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object obj) {
        LensId lensId = ((InfoCardOpened) obj).lensId;
        this.controller.owner.lensTracker.getClass();
        Preconditions6.checkParameterNotNull(lensId, "lensId");
    }
}
