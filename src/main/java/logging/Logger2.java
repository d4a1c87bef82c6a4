/*
 * Declares a named logger with trace, warn, error and debug overloads taking a plain message, a
 * format with one or many arguments, or a throwable; only warn has an enabled check.
 */
package logging;

public interface Logger2 {

    String getName();
    void trace(String format, Object arg);
    void trace(String format, Object... args);
    void warn(String format, Object... args);
    void warn(String message);
    void warn(String message, Throwable throwable);
    void error(String message);
    void error(String message, Throwable throwable);
    void error(String format, Object arg);
    void error(String format, Object... args);
    void debug(String message);
    void debug(String format, Object arg);
    boolean isWarnEnabled();
}
