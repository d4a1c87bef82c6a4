package app.lens;

public abstract class LensBase2 extends BaseHolder {

}
