package app.lens;

public abstract class AbstractHolder5 extends HolderBase {
}
