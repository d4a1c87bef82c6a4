package app.lens;

public class NoOpListener implements CallbackListener {
}
