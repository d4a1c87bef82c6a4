package app.lens;

public interface TransferChannel extends TypedChannel<AbstractComponent3, BaseHandle> {}
