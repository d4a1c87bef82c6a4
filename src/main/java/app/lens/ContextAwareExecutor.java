package app.lens;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ContextAwareExecutor extends DelegatingScheduledExecutor {
    public final Callsite callsite;
    public final ScheduledExecutorService delegate;

    public ContextAwareExecutor(ScheduledExecutorService delegate, Callsite callsite) {
        super(delegate);
        Preconditions6.checkParameterNotNull(delegate, "delegate");
        Preconditions6.checkParameterNotNull(callsite, "callsite");
        this.delegate = delegate;
        this.callsite = callsite;
    }

    @Override
    public void shutdown() {
        super.shutdown();
        if (!this.delegate.isShutdown()) {
            this.delegate.shutdown();
        }
    }

    @Override
    public void execute(Runnable command) {
        Preconditions6.checkParameterNotNull(command, "command");
        if (this.shutdownFlag.get()) {
            return;
        }
        Callsite callsite = this.callsite;
        Preconditions6.checkParameterNotNull(command, "runnable");
        Preconditions6.checkParameterNotNull(callsite, "callsite");
        if (!(command instanceof CallsiteRunnable)) {
            if (command instanceof RunnableWithRelease) {
                Runnable runnable = ((RunnableWithRelease) command).task;
                if (runnable instanceof CallsiteRunnable) {
                    callsite = ((CallsiteRunnable) runnable).callsite;
                }
            }
            CallsiteRegistry registry = CallsiteRegistry.INSTANCE;
            command = new CallsiteRunnable(command, callsite);
        }
        this.delegate.execute(command);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long j, TimeUnit unit) {
        Preconditions6.checkParameterNotNull(command, "command");
        Preconditions6.checkParameterNotNull(unit, "unit");
        Callsite callsite = this.callsite;
        Preconditions6.checkParameterNotNull(command, "runnable");
        Preconditions6.checkParameterNotNull(callsite, "callsite");
        if (!(command instanceof CallsiteRunnable)) {
            if (command instanceof RunnableWithRelease) {
                Runnable runnable = ((RunnableWithRelease) command).task;
                if (runnable instanceof CallsiteRunnable) {
                    callsite = ((CallsiteRunnable) runnable).callsite;
                }
            }
            CallsiteRegistry registry = CallsiteRegistry.INSTANCE;
            command = new CallsiteRunnable(command, callsite);
        }
        ScheduledFuture<?> schedule = this.delegate.schedule(command, j, unit);
        Preconditions6.checkValueNotNull(schedule, "delegate.schedule(wrapped, delay, unit)");
        return schedule;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long j, long j2, TimeUnit unit) {
        Preconditions6.checkParameterNotNull(command, "command");
        Preconditions6.checkParameterNotNull(unit, "unit");
        Callsite callsite = this.callsite;
        Preconditions6.checkParameterNotNull(command, "runnable");
        Preconditions6.checkParameterNotNull(callsite, "callsite");
        Runnable wrapped = command instanceof CallsiteRunnable ? command : null;
        if (wrapped == null) {
            if (command instanceof RunnableWithRelease) {
                Runnable runnable = ((RunnableWithRelease) command).task;
                if (runnable instanceof CallsiteRunnable) {
                    callsite = ((CallsiteRunnable) runnable).callsite;
                }
            }
            CallsiteRegistry registry = CallsiteRegistry.INSTANCE;
            wrapped = new CallsiteRunnable(command, callsite);
        }
        ScheduledFuture<?> scheduleAtFixedRate = this.delegate.scheduleAtFixedRate(wrapped, j, j2, unit);
        Preconditions6.checkValueNotNull(scheduleAtFixedRate, "delegate.scheduleAtFixed\u2026itialDelay, period, unit)");
        return scheduleAtFixedRate;
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long j, long j2, TimeUnit unit) {
        Preconditions6.checkParameterNotNull(command, "command");
        Preconditions6.checkParameterNotNull(unit, "unit");
        Callsite callsite = this.callsite;
        Preconditions6.checkParameterNotNull(command, "runnable");
        Preconditions6.checkParameterNotNull(callsite, "callsite");
        Runnable wrapped = command instanceof CallsiteRunnable ? command : null;
        if (wrapped == null) {
            if (command instanceof RunnableWithRelease) {
                Runnable runnable = ((RunnableWithRelease) command).task;
                if (runnable instanceof CallsiteRunnable) {
                    callsite = ((CallsiteRunnable) runnable).callsite;
                }
            }
            CallsiteRegistry registry = CallsiteRegistry.INSTANCE;
            wrapped = new CallsiteRunnable(command, callsite);
        }
        ScheduledFuture<?> scheduleWithFixedDelay = this.delegate.scheduleWithFixedDelay(wrapped, j, j2, unit);
        Preconditions6.checkValueNotNull(scheduleWithFixedDelay, "delegate.scheduleWithFix\u2026nitialDelay, delay, unit)");
        return scheduleWithFixedDelay;
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long j, TimeUnit unit) {
        Preconditions6.checkParameterNotNull(callable, "callable");
        Preconditions6.checkParameterNotNull(unit, "unit");
        Callsite callsite = this.callsite;
        Preconditions6.checkParameterNotNull(callable, "callable");
        Preconditions6.checkParameterNotNull(callsite, "callsite");
        if (!(callable instanceof CallsiteTrackingCallable)) {
            CallsiteRegistry registry = CallsiteRegistry.INSTANCE;
            callable = new CallsiteTrackingCallable<>(callable, callsite);
        }
        ScheduledFuture<V> schedule = this.delegate.schedule(callable, j, unit);
        Preconditions6.checkValueNotNull(schedule, "delegate.schedule(wrapped, delay, unit)");
        return schedule;
    }
}
