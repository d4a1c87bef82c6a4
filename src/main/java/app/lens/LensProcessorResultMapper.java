/*
 * Shared stateless mapper that checks the incoming value for null and otherwise ignores it, always
 * returning one fixed processor result constant.
 */
package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class LensProcessorResultMapper<T, R> implements Mapper {

  public static final LensProcessorResultMapper INSTANCE = new LensProcessorResultMapper<>();

  @Override
  public Object apply(Object o) {
    Preconditions6.checkNotNullParameter((EmptyDestination) o, "it");
    return LensesComponent.Processor.c_2.c_3.a;
  }
}
