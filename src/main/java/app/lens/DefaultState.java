/*
 * Single shared DefaultState instance; construction passes null to the parent.
 */
package app.lens;

public final class DefaultState extends AbstractSupport {

    public static final DefaultState INSTANCE = new DefaultState();

    public DefaultState() {
        super(null);
    }
}
