/*
 * The single instance is created in the static initializer, which passes null to the ViewState
 * constructor.
 */
package app.lens;

/**
 * ViewState 的 None 状态单例
 */
public final class NoneState6 extends ViewState {
    public static final NoneState6 INSTANCE;

    public NoneState6() {
        super(null);
    }

    static {
        NoneState6 instance = new NoneState6();
        INSTANCE = instance;
    }
}
