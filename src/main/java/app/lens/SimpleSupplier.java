package app.lens;

public class SimpleSupplier implements ji4 {

    @Override
    public Object get() {
        return new ut3();
    }
}
