package app.lens;

public interface EventScope extends LensSource {

}
