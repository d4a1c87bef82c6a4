package app.lens;

public class EmptyHolder3 {
}
