package app.lens;

import java.io.InputStream;

public interface OutputSink {

	void setPriority(int priority);

	boolean isReady();

	void write(InputStream stream);

	void close();

	OutputSink withConfig(StreamEncoder encoder);

	void flush();
}
