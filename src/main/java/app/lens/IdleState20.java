/*
 * Shared BaseAdapter instance, built with a null super argument.
 */
package app.lens;

public final class IdleState20 extends BaseAdapter {
    public static final IdleState20 INSTANCE = new IdleState20();

    public IdleState20() {
        super(null);
    }
}
