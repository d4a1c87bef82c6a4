package app.lens;

public interface Callback5 {
}
