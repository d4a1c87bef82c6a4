/*
 * Supplies call adapters only for parameterized Call return types. The response type is taken from
 * Call's first type argument and passed, together with this factory, to an ExecutorCallAdapter.
 */
package app.lens;

import com.belrorix.camerakit.internal.TypeUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * A call adapter factory whose adapters are created with an {@link Executor}.
 */
public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
   public final Executor callbackExecutor;

  public ExecutorCallAdapterFactory(Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      RestClient client) {
    // Any return type whose raw type is not Call is declined with null.
    if (TypeUtils.getRawType(returnType) != Call.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalArgumentException(
          "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
    // Both forms named in the error text above give Foo, the upper bound of the first argument.
    final Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);

    return new ExecutorCallAdapter(this, responseType);
  }
}
