/*
 * Mapper that takes a translucency flag, applies it to its target when the target is a
 * TakeFirstHandler, and returns the same target in every case.
 */
package app.lens;

import com.belrorix.lenses.camera.explorer.button.DefaultExplorerButtonView;

public final class TranslucentHolderConsumer<T, R> implements Mapper2 {
    public final Object target;

    public TranslucentHolderConsumer(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        Boolean isTranslucent = (Boolean) value;

        Preconditions6.checkNotNull(isTranslucent, "isTranslucentHolder");

        final Object target = this.target;

        // Such a target must also be a DefaultExplorerButtonView, because it is cast to one;
        // targets of other types pass through untouched.
        if (target instanceof TakeFirstHandler) {
            // Create a `TranslucentConfiguration` with the `isTranslucentHolder` value.

            TranslucentConfiguration configuration = new TranslucentConfiguration(isTranslucent);

            // Apply the TranslucentConfiguration to the explorer button view.

            ((DefaultExplorerButtonView) ((TakeFirstHandler) target)).applyConfiguration(configuration);
        }

        return this.target;
    }
}
