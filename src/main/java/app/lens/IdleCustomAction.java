package app.lens;

public final class IdleCustomAction extends AbstractRequest2 {
    public static final IdleCustomAction INSTANCE = new IdleCustomAction();

    public IdleCustomAction() {
        super(null);
    }
}
