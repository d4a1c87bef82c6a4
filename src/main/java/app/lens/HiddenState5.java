/*
 * The single instance is created in the static initializer, which passes null to the BaseEvent6
 * constructor.
 */
package app.lens;

/**
 * BaseEvent6 的单例子类型
 */
public final class HiddenState5 extends BaseEvent6 {
    public static final HiddenState5 INSTANCE;

    public HiddenState5() {
        super(null);
    }

    static {
        HiddenState5 instance = new HiddenState5();
        INSTANCE = instance;
    }
}
