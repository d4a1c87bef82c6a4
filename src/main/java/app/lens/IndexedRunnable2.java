package app.lens;

public class IndexedRunnable2 implements Runnable {
    public final AbstractStream task;
    public final int index;

    public IndexedRunnable2(AbstractStream task, StreamTag unit, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            this.task.currentFramer.request(index);
        } catch (Throwable e) {
            ((ErrorHandlingStream) task).handleError(e);
        }
    }
}
