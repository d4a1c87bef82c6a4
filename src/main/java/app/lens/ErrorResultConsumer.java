package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import rf.Consumer;

public final class ErrorResultConsumer<T> implements ValueConsumer2 {
  public final Consumer consumer;

  public ErrorResultConsumer(Consumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public void accept(Object value) {
    Throwable error = (Throwable) value;
    consumer.accept(LensesComponent.Request.Result.Failure.INSTANCE);
  }
}
