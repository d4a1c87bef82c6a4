package app.lens;

public final class DisposeConsumer<T> implements Consumer2 {
    public final com.belrorix.camerakit.e_2.a_2.b_2 target;

    public DisposeConsumer(com.belrorix.camerakit.e_2.a_2.b_2 lens) {
        this.target = lens;
    }

    @Override
    public void accept(Object obj) {
        UnitValue event = (UnitValue) obj;
        Runnable runnable = ((com.belrorix.camerakit.e_2.a_2.b_2.a_3) this.target).b();
        if (runnable != null) {
            runnable.run();
        }
    }
}
