package app.lens;

public final class MutableState {
	// Sentinel marking a value that has not been set.
	public static final Object UNSET;
	public Object pendingValue;
	public Object lastValue;
	public boolean flag;
	public int count;
	public int index;
	public long startTime;
	public long endTime;
	public long duration;
	public Object value = UNSET;

	static {
		UNSET = new Object();
	}
}
