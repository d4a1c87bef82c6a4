/*
 * Shared BaseState instance built with a null super argument, printing as Hidden.
 */
package app.lens;

public final class HiddenState15 extends BaseState {
    public static final HiddenState15 INSTANCE = new HiddenState15();

    public HiddenState15() {
        super(null);
    }

    @Override
    public String toString() {
        return "Hidden";
    }
}
