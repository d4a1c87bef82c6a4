package app.lens;

public class ChannelState {
    public final Tagged3 config;
    public int count;
    public FrameCoordinator firstQueue;
    public int index;
    public boolean finished;
    public FrameCoordinator secondQueue;
    public final long startTime;

    public ChannelState(Tagged3 config, int index, int count, long startTime, boolean firstFlag, boolean secondFlag, long coordinatorValue) {
        this.config = config;
        this.index = index;
        this.firstQueue = new FrameCoordinator(firstFlag, coordinatorValue);
        this.count = count;
        this.secondQueue = new FrameCoordinator(secondFlag, coordinatorValue);
        this.startTime = startTime;
        this.finished = false;
    }
}
