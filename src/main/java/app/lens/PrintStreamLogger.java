package app.lens;

import java.io.PrintStream;

public final class PrintStreamLogger extends ValueHandler {

    public final PrintStream stream;

    public PrintStreamLogger(PrintStream stream) {
        this.stream = stream;
    }

    @Override
    public void log(Object value) {
        stream.println(value);
    }
}
