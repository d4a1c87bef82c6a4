/*
 * Maps a component to EmptyState5 when it is an EmptyError. Any other component throws vq8, so
 * only the empty-error case produces a value.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class CompletionMapper<T, R> implements Mapper2 {

   public static final CompletionMapper INSTANCE = new CompletionMapper<>();

   @Override
   public final Object apply(Object obj) {
      ComponentBase it = (ComponentBase)obj;
      Preconditions6.checkNotNull(it, "it");
      if (it instanceof EmptyError) {
         return EmptyState5.INSTANCE;
      }

      throw new vq8();
   }
}
