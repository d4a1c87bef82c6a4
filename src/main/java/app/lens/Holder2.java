package app.lens;

public class Holder2 implements Marker36 {
}
