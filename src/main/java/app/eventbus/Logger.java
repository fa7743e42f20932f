package app.eventbus;

import java.util.logging.Level;

/**
 * Logging interface used by EventBus.
 */
public interface Logger {
    
    void log(Level level, String msg);
    
    /**
     * Like log, but also carries a throwable to report.
     */
    void logWithThrowable(Level level, String msg, Throwable th);
    
}
