package app.lens;

public abstract class ValueHandler {

  public abstract void handle(Object value);
}
