package app.lens;

public abstract class AbstractMessageBase2 extends MessageBase {}
