package app.lens;

import java.util.concurrent.Executor;

public final class TaskNode {
    public static final TaskNode EMPTY = new TaskNode(null, null);
    public TaskNode next;

    public TaskNode(Runnable runnable, Executor executor) {
    }
}
