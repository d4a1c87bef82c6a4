/*
 * Shared mapper that turns a profile report into profiler stats keyed by the string each profile's
 * scope returns. The LinkedHashMap keeps report order, and a repeated scope key keeps only the
 * last statistic.
 */
package app.lens;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MetricsReportMapper<T, R> implements Mapper {

  public static final MetricsReportMapper INSTANCE = new MetricsReportMapper<>();

  @Override
  public Object apply(Object o) {
    ProfileReport report = (ProfileReport) o;
    Preconditions6.checkNotNullParameter(report, "report");
    Map<String, Statistic> stats = new LinkedHashMap<>();
    for (Profile profile : report.profiles) {
      stats.put(((com.belrorix.camerakit.internal.o65) profile.scope).a(), profile.statistic);
    }
    return new ProfilerStats(stats);
  }
}
