package app.lens;

public interface LensTransformer2 extends Transformer<AbstractBaseController, BaseInternalEntity> {}
