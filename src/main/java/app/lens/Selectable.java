package app.lens;

public interface Selectable {
}
