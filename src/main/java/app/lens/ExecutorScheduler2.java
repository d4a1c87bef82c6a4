/*
 * Adapts an ExecutorService to the p91 scheduler type by delegation: the constructor stores the
 * executor and builds a ValueHolder from an ExecutorProvider over this instance, and b() returns
 * the b() result of the p91 held there, checked to be non-null.
 */
package app.lens;

import com.belrorix.camerakit.internal.ExecutorProvider;
import java.util.concurrent.ExecutorService;

public class ExecutorScheduler2 extends p91 {

    public final ExecutorService executor;
    public final ValueHolder executorScheduler;

    public ExecutorScheduler2(ExecutorService executor) {
        Preconditions6.checkParameterNotNull(executor, "executor");
        this.executor = executor;
        this.executorScheduler = LazyFactory.createLazyDefault(new ExecutorProvider(this));
    }

    @Override
    public AbstractScheduler b() {
        AbstractScheduler worker = ((p91) this.executorScheduler.getValue()).b();
        Preconditions6.checkExpressionNotNull(worker, "executorScheduler.createWorker()");
        return worker;
    }
}
