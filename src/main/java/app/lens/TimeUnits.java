package app.lens;

/** Converts an instance of {@link Timestamp} to milliseconds. **/
public abstract class TimeUnits {

	public static final long toMillis(Timestamp receiver) {
		Preconditions6.checkNotNullParameter(receiver, "$this$toMillis");
		// Nanoseconds below a millisecond are truncated: 2 s plus 1,500,000 ns gives 2001.
		return receiver.getSeconds() * 1000L + receiver.getNanos() / 1000000L;
	}
}
