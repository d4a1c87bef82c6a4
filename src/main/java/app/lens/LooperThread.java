package app.lens;

import android.os.Looper;

public class LooperThread extends Thread {

    public Looper looper;
    public int priority;

    public LooperThread(String str, int i, long j) {
        super(null, null, str, j);
        this.priority = i;
    }

    @Override
    public void run() {
        android.os.Process.myTid();
        Looper.prepare();
        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(this.priority);
        Looper.loop();
    }
}
