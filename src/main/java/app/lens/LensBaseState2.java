package app.lens;

public abstract class LensBaseState2 {

}
