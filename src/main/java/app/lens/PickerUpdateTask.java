package app.lens;

import com.belrorix.camerakit.internal.ConnectivityState;
import com.belrorix.camerakit.internal.LogLevel;

public final class PickerUpdateTask implements Runnable {
    public PickerUpdateTask(LoadBalancerImpl.SubchannelHolder holder, ResponseAdapter picker, ConnectivityState state) {
        subchannel = holder;
        this.picker = picker;
        this.state = state;
    }

    @Override
    public void run() {
        if (subchannel != subchannel.owner.currentHolder) {
            return;
        } else {
           subchannel.owner.picker = picker;
           subchannel.owner.pickerBuffer.update(picker);
            if (state != ConnectivityState.SHUTDOWN) {
               subchannel.owner.logger.log(LogLevel.INFO, "Entering {0} state with picker: {1}", state, picker);
               subchannel.owner.stateListener.onStateChanged(state);
            }

        }
    }

    public final LoadBalancerImpl.SubchannelHolder subchannel;
    public final ResponseAdapter picker;
    public final ConnectivityState state;

}
