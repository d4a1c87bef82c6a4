package app.lens;

public interface Priority2 extends Comparable<Priority2> {
}
