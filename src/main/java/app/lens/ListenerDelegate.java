package app.lens;

public class ListenerDelegate extends MarkerBase {
    public final ConfigBase delegate;

    public ListenerDelegate(ListenerHost host, ConfigBase delegate) {
        this.delegate = delegate;
    }
}
