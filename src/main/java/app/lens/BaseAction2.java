package app.lens;

public abstract class BaseAction2 {
}
