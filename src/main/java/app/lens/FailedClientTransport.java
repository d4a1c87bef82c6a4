package app.lens;

import com.belrorix.camerakit.internal.hm7;

public class FailedClientTransport implements LensLoader {
   public final Status status;
   public final hm7 tracerFactory;

   public FailedClientTransport(Status status, hm7 tracerFactory) {
      boolean notOk;
      if (!status.isOk()) {
         notOk = true;
      } else {
         notOk = false;
      }

      Preconditions3.checkArgument(notOk, "error must not be OK");
      this.status = status;
      this.tracerFactory = tracerFactory;
   }

   @Override
   public TypeIdentifier provide() {
      throw new UnsupportedOperationException("Not a real transport");
   }

   @Override
   public LensEventListener4 createCall(MethodDescriptor<?, ?> method, Metadata2 headers, Deadline options) {
      return new FailedStreamOperation(this.status, this.tracerFactory);
   }
}
