package app.lens;

public abstract class ExtendedBase2 extends Base2 {
}
