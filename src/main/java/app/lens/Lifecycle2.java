package app.lens;

public interface Lifecycle2 {

}
