package app.lens;

public interface Task {
    void run();
}
