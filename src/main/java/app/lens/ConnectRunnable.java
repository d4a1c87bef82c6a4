package app.lens;

import com.belrorix.camerakit.internal.ConnectivityState;
import com.belrorix.camerakit.internal.LogLevel;

public class ConnectRunnable implements Runnable {
    public final ClientConnection owner;

    public ConnectRunnable(ClientConnection clientConnection) {
        this.owner = clientConnection;
    }

    @Override
    public void run() {
        if (this.owner.connectivityState.state == ConnectivityState.IDLE) {
            this.owner.logger.log(LogLevel.INFO, "CONNECTING as requested");
            ClientConnection.setState(this.owner, ConnectivityState.CONNECTING);
            ClientConnection.connect(this.owner);
        }
    }
}
