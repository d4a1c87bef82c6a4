package app.lens;

public final class LensUpstreamTransformer implements eb_2<LensUpdate, LensUpdate> {
   public final SessionProvider2 lensLocker;
   public final ThreadedDispatchers qualifiedSchedulers;

   public LensUpstreamTransformer(SessionProvider2 lensLocker, ThreadedDispatchers qualifiedSchedulers) {
      ol5.i(lensLocker, "lensLocker");
      ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
      this.lensLocker = lensLocker;
      this.qualifiedSchedulers = qualifiedSchedulers;
   }

   @Override
   public k_2<LensUpdate> a(ty6<LensUpdate> upstream) {
      ol5.i(upstream, "upstream");
      ty6<LensUpdate> replayedUpstream = upstream.d(1).G0();
      ol5.g(replayedUpstream, "upstream\n            .re\u2026)\n            .refCount()");
      ModelMapper mapper = ModelMapper.a;
      ty6 mappedUpstream = replayedUpstream.x0(mapper).e0();
      ty6 result = replayedUpstream.q0(new UpstreamLockMapper<>(this, mappedUpstream));
      ol5.g(result, "replayedUpstream.map { m\u2026l\n            }\n        }");
      return result;
   }
}
