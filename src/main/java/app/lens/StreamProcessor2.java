package app.lens;

public interface StreamProcessor2 extends ny6<MessageBase, ContextlessBase> {
}
