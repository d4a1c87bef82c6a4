package app.lens;

public abstract class AbstractSessionBase extends BaseTask {
}
