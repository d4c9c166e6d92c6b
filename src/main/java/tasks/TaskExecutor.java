/*
 * Single-method contract; implementations decide which threads back the returned executor.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Hands out the executor that tracker callbacks run on.
 */
public interface TaskExecutor {
    Executor getBackgroundExecutor();
}
