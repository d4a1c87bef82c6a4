/*
 * Shared stateless mapper that turns a SuccessResult into an ActivateAction carrying its value
 * with INTERNAL visibility, and any other non-null result into EmptyLoadingState.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.Visibility2;

public final class ResultMapper18<T, R> implements Function {
   public static final ResultMapper18 INSTANCE;

   @Override
   public Object apply(Object o) {
      Producer result = (Producer)o;
      Preconditions6.checkNotNullParameter(result, "result");
      return result instanceof SuccessResult ? new ActivateAction(((SuccessResult)result).value, Visibility2.INTERNAL) : EmptyLoadingState.INSTANCE;
   }

   static {
      ResultMapper18 mapper = new ResultMapper18();
      INSTANCE = mapper;
   }
}
