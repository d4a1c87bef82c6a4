package app.lens;

public interface ItemFilter3 {

    boolean test(BaseHolder3 item);
}
