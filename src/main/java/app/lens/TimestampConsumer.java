package app.lens;

public interface TimestampConsumer {

    void onTimestamp(long timestamp);

}
