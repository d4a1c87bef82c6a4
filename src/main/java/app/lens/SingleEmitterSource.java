/*
 * On subscribe, attaches the session held by the mapper's source to that session's own source. The
 * returned handle is wrapped as a Disposable and registered with the emitter through z18.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class SingleEmitterSource<T> implements ThrowingConsumer<Object> {

   public final MediaRequestMapper source;

   public SingleEmitterSource(MediaRequestMapper source) {
      this.source = source;
   }

   @Override
   public final void subscribe(TypedStream<Object> emitter) {
      Preconditions6.checkNotNull(emitter, "emitter");
      AttachableSession session = this.source.source.session;
      Disposable disposable = CloseableUtilsKt.toDisposable(session.source.attach(session));
      z18.b((ce8)emitter, disposable);
   }
}
