package app.lens;

import java.io.IOException;
import java.util.concurrent.Callable;

public class StopRecordingTask implements Callable {
    public final FileHandle recorder;

    public StopRecordingTask(FileHandle recorder) {
        this.recorder = recorder;
    }

    @Override
    public Object call() throws IOException {
        synchronized(recorder) {
            if (recorder.output != null) {
              recorder.trim();
              if(recorder.needsRebuild()) {
                recorder.rebuild();
                recorder.position = 0;
              }
            }
        }
        return null;
    }

}
