package app.lens;

import java.io.IOException;

public interface MediaExtractor2 {

  public boolean tryReadHeader(ExtractorInput input) throws IOException, InterruptedException;

  public int readSample(ExtractorInput input, Counter pos) throws IOException, InterruptedException;

  public void setOutput(ExtractorOutput output);

  public void seek(long position, long timeUs);

  public void release();

}
