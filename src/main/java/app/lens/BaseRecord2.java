package app.lens;

public abstract class BaseRecord2 {
    public BaseRecord2(){};
}
