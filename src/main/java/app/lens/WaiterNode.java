package app.lens;

public final class WaiterNode {
    public static final WaiterNode EMPTY_NODE = new WaiterNode(false);
    public volatile Thread owner;
    public volatile WaiterNode next;

    public WaiterNode(boolean ignored) {
    }

    public WaiterNode() {
        WaitRegistry.getInstance().register(this, Thread.currentThread());
    }
}
