package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class ObservableTransformerWrapper<Upstream, Downstream> implements eb_2<PipelineEvent,PipelineEvent> {
   public final ty6 source;
   public final Marker27 transformer;

   public ObservableTransformerWrapper(ty6 source, ty6 secondSource, Marker27 transformer, ty6 thirdSource, boolean firstFlag, boolean secondFlag, ty6 fourthSource, boolean thirdFlag, boolean fourthFlag, Storage storage, ty6 fifthSource, ty6 sixthSource, ty6 seventhSource, ty6 eighthSource, LensListProvider2 lensRepository, ContentSourceFactory contentSourceFactory, LensSessionConfig sessionConfig, ty6 ninthSource, boolean fifthFlag, ty6 tenthSource, SessionProvider2 sessionProvider, CameraCallback cameraCallback, AbstractFeature feature, ty6 eleventhSource) {
      this.source = source;
      this.transformer = transformer;
   }

   @Override
   public final k_2<PipelineEvent> a(ty6<PipelineEvent> upstream) {
      ol5.i(upstream, "upstream");
      return this.source.x0(new UpstreamSwitchMapper<>(this, upstream));
   }
}
