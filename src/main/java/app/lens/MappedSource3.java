package app.lens;

import com.belrorix.camerakit.internal.d48;
import com.belrorix.camerakit.internal.z18;

public final class MappedSource3 implements ResultCallback8 {
   public final EventSourceHolder source;
   public final Mapper mapper;

   public MappedSource3(EventSourceHolder source, Mapper mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public final void onResult(Callback5 emitter) {
      Preconditions6.checkNotNullParameter(emitter, "emitter");
      // The emitter must be a d48; the session subscription is passed to z18.b along with it.
      Disposable subscription = Disposables.from(this.source.session.events.subscribe(new PacketConsumer<>(this)));
      z18.b((d48) emitter, subscription);
   }
}
