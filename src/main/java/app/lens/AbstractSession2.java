package app.lens;

public abstract class AbstractSession2 extends BaseSession {
}
