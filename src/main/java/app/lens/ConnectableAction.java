package app.lens;

public interface ConnectableAction extends LensSource {

}
