/*
 * Forwarding handler whose getName reports the prefix of the DelegatingConnector it was built
 * with.
 */
package app.lens;

public class NamedEntry extends ForwardingHandler {
    public final DelegatingConnector config;

    public NamedEntry(DelegatingConnector connector, AbstractHandler2 handler) {
        super(handler);
        this.config = connector;
    }

    @Override
    public String getName() {
        return this.config.prefix;
    }
}
