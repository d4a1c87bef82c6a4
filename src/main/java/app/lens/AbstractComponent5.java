package app.lens;

public abstract class AbstractComponent5 extends Callbacks {
}
