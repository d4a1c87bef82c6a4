package app.lens;

public final class MediaPickerStore implements ProcessorCallback {
   public final gv3<AbstractInternalBase> actionSubject;
   public final mn4<AbstractInternalBase> actionConsumer;
   public final LensLoader2 mediaRepository;
   public final a85 stateLazy;

   public MediaPickerStore(LensLoader2 mediaRepository) {
      ol5.i(mediaRepository, "mediaRepository");
      this.mediaRepository = mediaRepository;
      gv3 subject = uu1.F0().D0();
      ol5.g(subject, "PublishSubject.create<Me\u2026.Action>().toSerialized()");
      this.actionSubject = subject;
      com.belrorix.camerakit.internal.OnNextAdapter5 onNextAdapter = new com.belrorix.camerakit.internal.OnNextAdapter5(this.actionSubject);
      this.actionConsumer = new ConsumerAdapter5(onNextAdapter);
      this.stateLazy = gk5.b(new com.belrorix.camerakit.internal.ShowOrHideActionsProvider(this));
   }

   @Override
   public mn4<AbstractInternalBase> getActions() {
      return this.actionConsumer;
   }

   @Override
   public ty6<MediaPickerState> getState() {
      return (ty6)this.stateLazy.getValue();
   }
}
