package app.lens;

public interface Placeholder10 {
}
