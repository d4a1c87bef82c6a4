package app.lens;

import java.util.concurrent.Executor;

public interface LensLoader extends LensEventListener3<Object> {
   LensEventListener4 createCall(MethodDescriptor<?, ?> method, Metadata2 headers, Deadline deadline);

   void dispatch(ConfigMarker3 callback, Executor executor);
}
