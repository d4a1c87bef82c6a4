package app.lens;

import java.util.concurrent.TimeUnit;

public class DeadlineExceededTask implements Runnable {
    public final ManagedCall call;
    public final long deadline;
    public final ResultCallback7 listener;

    @Override
    public void run() {
        ManagedCall call = this.call;
        long deadline = this.deadline;
        call.getClass();
        StringBuilderHelper builderHelper = new StringBuilderHelper();
        call.stream.appendDetails(builderHelper);
        long abs = Math.abs(deadline);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long nanos = timeUnit.toNanos(1);
        long seconds = abs / nanos;
        long nanos2 = Math.abs(deadline) % timeUnit.toNanos(1);
        StringBuilder sb = new StringBuilder();
        sb.append("deadline exceeded after ");
        if (deadline < 0) {
            sb.append('-');
        }
        sb.append(seconds);
        sb.append(String.format("", new Object[]{Long.valueOf(nanos2)}));
        sb.append("");
        sb.append(builderHelper);
        ManagedCall.closeWithStatus(this.call, CallStatus.DEADLINE_EXCEEDED.withDescription(sb.toString()), this.listener);
    }

    public DeadlineExceededTask(ManagedCall call, long deadline, ResultCallback7 listener) {
        this.call = call;
        this.deadline = deadline;
        this.listener = listener;
    }
}
