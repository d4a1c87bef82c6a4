package app.lens;

import java.io.PrintWriter;

public final class PrintWriterSink extends ValueHandler {
    public final PrintWriter writer;

    public PrintWriterSink(PrintWriter writer) {
        this.writer = writer;
    }

    @Override
    public void handle(Object value) {
        this.writer.println(value);
    }
}
