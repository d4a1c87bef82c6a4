package app.lens;

public abstract class AbstractTracker extends BaseMessage3 {
}
