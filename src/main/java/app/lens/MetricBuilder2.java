package app.lens;

import com.belrorix.camerakit.internal.InvalidMessageException;

import java.util.ArrayList;
import java.util.Objects;

public final class MetricBuilder2<T extends Enum<T> & MetricBase<T>> {
   public final MetricBase<T> metricBase;
   public final ArrayList<String> dimensions;

   public MetricBuilder2(MetricBase<T> metricBase, ArrayList<String> dimensions) {
      Preconditions6.checkNotNullParameter(metricBase, "metricBase");
      Preconditions6.checkNotNullParameter(dimensions, "dimensions");
      this.metricBase = metricBase;
      this.dimensions = dimensions;
   }

   public final MetricBuilder2<T> addDimension(String shortKey, String shortValue) {
      try {
         Preconditions6.checkNotNullParameter(shortKey, "shortKey");
         Preconditions6.checkNotNullParameter(shortValue, "shortValue");
         if (this.dimensions.size() > 12) {
            throw new InvalidMessageException("Cannot have more than 6 custom dimensions");
         }
         this.dimensions.add(shortKey);
         this.dimensions.add(shortValue);
         return this;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      if (other instanceof MetricBuilder2) {
         MetricBuilder2 that = (MetricBuilder2) other;
         if (Preconditions6.areEqual(this.metricBase, that.metricBase) && Preconditions6.areEqual(this.dimensions, that.dimensions)) {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.metricBase, this.dimensions);
   }

   @Override
   public String toString() {
      return this.metricBase + " with " + this.dimensions;
   }

   // Rethrows a checked exception without declaring it
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
