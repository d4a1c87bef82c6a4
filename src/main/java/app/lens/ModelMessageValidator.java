/*
 * Rejects a null model and, for a PerformanceReport, a null regressionMetrics, reported under the
 * name msg; every other model type passes without further checks.
 */
package app.lens;

/**
 * Checks that performance report models carry a message.
 */
public final class ModelMessageValidator implements ModelConsumer {

  @Override
  public void accept(Object o) {
    BaseComponent3 model = (BaseComponent3) o;
    Preconditions6.checkParameterNotNull(model, "model");
    if (model instanceof PerformanceReport) {
      Preconditions6.checkParameterNotNull(((PerformanceReport) model).regressionMetrics, "msg");
    }
  }
}
