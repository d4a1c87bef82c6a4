/*
 * Shared supplier that, on each get, opens the feature database named "feature-db-writer" in
 * FeatureDatabases.directory, passing 4.
 */
package app.lens;

public final class FeatureDbWriterSupplier<T> implements ValueSupplier {
   public static final FeatureDbWriterSupplier INSTANCE;

   @Override
   public final Object get() {
      return FeatureDatabases.open(FeatureDatabases.directory, "feature-db-writer", 4);
   }

   static {
      FeatureDbWriterSupplier supplier = new FeatureDbWriterSupplier();
      INSTANCE = supplier;
   }
}
