package app.lens;

public abstract class AbstractLensState2 extends AbstractCoreBase {

}
