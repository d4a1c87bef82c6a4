/*
 * When run, wraps the held task with the decorator and submits the result to the sink; the task
 * isn't run directly here.
 */
package app.lens;

public final class ScheduledTask2 implements Runnable {
    public final RunnableDecorator transformer;
    public final TaskSink sink;
    public final Runnable task;

    public ScheduledTask2(RunnableDecorator transformer, TaskSink sink, Runnable task) {
        this.transformer = transformer;
        this.sink = sink;
        this.task = task;
    }

    @Override
    public final void run() {
        this.sink.submit(transformer.decorate(this.task));
    }
}
