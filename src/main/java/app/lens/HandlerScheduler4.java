package app.lens;

import android.os.Handler;

public final class HandlerScheduler4 implements Marker2 {
	
	public final Handler handler;

    public HandlerScheduler4(Handler handler) {
        super();
		this.handler = handler;
	}
}
