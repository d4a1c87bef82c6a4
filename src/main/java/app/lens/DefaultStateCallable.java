package app.lens;

import java.util.concurrent.Callable;

public final class DefaultStateCallable implements Callable<Object> {

	@Override
	public Object call() {
		return SchedulerHolder2.IO_SCHEDULER;
	}
}
