package app.lens;

public interface ResultCallback9 {
}
