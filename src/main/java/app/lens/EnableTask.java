package app.lens;

public final class EnableTask implements Runnable {
    public final EnableTarget target;

    public EnableTask(EnableTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        boolean flag = true;
        target.setEnabled(flag);
    }
}
