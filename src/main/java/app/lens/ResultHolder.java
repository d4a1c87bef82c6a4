package app.lens;

public abstract class ResultHolder {
}
