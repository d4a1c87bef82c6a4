/*
 * Consumes errors and turns each one into two metric events: a counter of one for the operation
 * reporter and a lens exception event for the business reporter. Both events carry the same
 * category string, chosen from the error's type, and one millisecond timestamp from the injected
 * clock.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.UnauthorizedApplicationException;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.concurrent.TimeUnit;

import functions.Consumer;

/**
 * Reports received errors as operational and business metric events.
 */
public final class FailureMetricsReporter implements Consumer {

  public final ValueConsumer6<CustomDimensionEvent> operationReporter;
  public final ValueConsumer6<TimestampedEvent> businessReporter;
  public final Clock2 clock;

  public FailureMetricsReporter(
      ValueConsumer6<CustomDimensionEvent> operationMetricEventReporter,
      ValueConsumer6<TimestampedEvent> businessMetricEventReporter,
      Clock2 clock) {
    Preconditions6.checkNotNullParameter(operationMetricEventReporter, "operationMetricEventReporter");
    Preconditions6.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
    Preconditions6.checkNotNullParameter(clock, "clock");
    operationReporter = operationMetricEventReporter;
    businessReporter = businessMetricEventReporter;
    this.clock = clock;
  }

  @Override
  public void accept(Object o) {
    Throwable error = (Throwable) o;
    Preconditions6.checkNotNullParameter(error, "error");
    // The clock is read once, so the counter and the business event share the same timestamp.
    long timestamp = clock.now(TimeUnit.MILLISECONDS);
    String exceptionType;
    // The first matching type wins, and any type not listed falls back to unexpected; for example,
    // a plain IllegalStateException is reported as unexpected.
    if (error instanceof UnauthorizedApplicationException) {
      exceptionType = "unauthorized";
    } else if (error instanceof ImageProcessor.Failure.Graphics) {
      exceptionType = "graphics_failure";
    } else if (error instanceof LensesComponent.Processor.Failure.Lens) {
      exceptionType = "lens_error";
    } else if (error instanceof LensesComponent.Processor.Failure.Internal) {
      exceptionType = "internal_error";
    } else if (error instanceof LensesComponent.Processor.Failure.LibraryLoading) {
      exceptionType = "library_loading";
    } else {
      exceptionType = "unexpected";
    }
    // Only lens failures carry an id, so the business event gets a null lens id for every other
    // category.
    String lensId = null;
    if (error instanceof LensesComponent.Processor.Failure.Lens) {
      lensId = ((LensesComponent.Processor.Failure.Lens) error).getId();
    }
    // The metric name is the category with a prefix; for example, a lens failure gives
    // handled_exception.lens_error with a count of 1.
    operationReporter.accept(
        new CounterMetric("handled_exception." + exceptionType, timestamp, 1L));
    businessReporter.accept(
        new LensException(exceptionType, lensId, error.getMessage(), timestamp));
  }
}
