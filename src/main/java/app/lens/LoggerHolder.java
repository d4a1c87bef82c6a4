package app.lens;

import java.util.logging.Logger;

public abstract class LoggerHolder {

	public static final int DEFAULT;

	static {
		DEFAULT = 0;
		Logger.getLogger(LoggerHolder.class.getName());
	}
}
