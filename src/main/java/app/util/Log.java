package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes messages and errors to java.util.logging.
 */
public class Log {
    /**
     * Logs an error with its stack trace.
     */
    public static void error(Throwable t) {
        // String.valueOf gives the throwable's class and message, or "null" when it is null.
        Logger.getLogger("app").log(Level.SEVERE, String.valueOf(t), t);
    }

    /**
     * Logs a message under the class name of its source.
     */
    public static void info(Object source, String message) {
        // A null source throws NullPointerException at getClass.
        Logger.getLogger(source.getClass().getName()).info(message);
    }
}
