package app.lens;

public interface Flag {
}
