package app.lens;

public interface Defaults2 {
    Defaults2 DEFAULT = new Subscriber2();
}
