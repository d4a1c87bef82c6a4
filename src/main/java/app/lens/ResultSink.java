package app.lens;

import java.io.InputStream;

public interface ResultSink {
  void close();

  void encode(StreamEncoder arg);

  void flush();

  void setBufferSize(int arg);

  void write(InputStream arg);
}
