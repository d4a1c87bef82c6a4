package app.lens;

import java.util.concurrent.TimeUnit;

public interface LensResolver<I, R> {

    R fetch(I inputData);

    gm1<R> fetchAsync(I inputData);

    Observable2<Statistic> observeStatistics(long duration, TimeUnit timeUnit);

    R resolve(I inputData);

    Observable2<R> observe(I inputData);
}
