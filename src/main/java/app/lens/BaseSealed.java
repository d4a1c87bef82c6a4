package app.lens;

public abstract class BaseSealed {
}
