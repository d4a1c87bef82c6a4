package app.lens;

public interface ObjectPipe extends Pipe<Object, Object> {
}
