package app.lens;

public class DispatchTask2 implements Runnable {
    public final EventOwner owner;
    public final ResultListener event;

    public DispatchTask2(EventOwner owner, ResultListener event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        owner.dispatcher.dispatch(event);
    }
}
