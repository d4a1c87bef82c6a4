package app.lens;

public abstract class AbstractCommand extends LensBase2 {
}
