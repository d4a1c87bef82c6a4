package app.lens;

import com.belrorix.camerakit.AudioProcessor;
import com.belrorix.camerakit.Processor;
import com.belrorix.camerakit.Source;
import com.belrorix.camerakit.internal.cv8;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class AudioSourceAttacher implements Source {
   public final SourceFactory<AudioSource<byte[]>> audioSourceFactory;
   public final ExecutorService executorService;

   public AudioSourceAttacher(ExecutorService executorService, SourceFactory<? extends AudioSource<byte[]>> audioSourceFactory) {
      ol5.i(executorService, "executorService");
      ol5.i(audioSourceFactory, "audioSourceFactory");
      this.executorService = executorService;
      this.audioSourceFactory = (SourceFactory<AudioSource<byte[]>>)(SourceFactory)audioSourceFactory;
   }

   @Override
   public Closeable attach(Processor processor) {
      AudioProcessor audioProcessor = (AudioProcessor)processor;
      ol5.i(audioProcessor, "processor");
      AudioSource source = this.audioSourceFactory.create();
      cv8 closeableRef = new cv8<>();
      closeableRef.l = NoOpCloseable6.INSTANCE;
      AudioDataConsumer consumer = new AudioDataConsumer(closeableRef, audioProcessor);
      AudioRecordSource recordSource = (AudioRecordSource)source;
      ol5.i(consumer, "audioProcessor");
      recordSource.audioProcessor = consumer;
      ResettableHandle handle = new ResettableHandle(recordSource);
      Future future = this.executorService.submit(source);
      return new ClosingResources(closeableRef, handle, future, source);
   }
}
