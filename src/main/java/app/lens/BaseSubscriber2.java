package app.lens;

public abstract class BaseSubscriber2 extends BaseSubscriber {
}
