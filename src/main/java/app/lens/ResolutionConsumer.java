package app.lens;

import com.belrorix.camerakit.internal.LensCoreCreator;

public final class ResolutionConsumer<T> implements ValueConsumer2 {
   public final LensCoreCreator holder;

   @Override
   public void accept(Object value) {
      Long packedResolution = (Long)value;
      MutableProcessingSize processingSize = this.holder.deviceInfo;
      Preconditions6.checkExpressionNotNull(packedResolution, "packedResolution");
      processingSize.setPackedSize(packedResolution);
   }

   public ResolutionConsumer(LensCoreCreator holder) {
      this.holder = holder;
   }
}
