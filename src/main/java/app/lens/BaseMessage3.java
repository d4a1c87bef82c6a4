package app.lens;

public abstract class BaseMessage3 extends LensBase {
}
