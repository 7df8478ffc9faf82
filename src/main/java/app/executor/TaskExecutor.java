package app.executor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

/**
 * Runs tasks on the given pool and waits until each has returned, so what a task leaves in its
 * result slots can be read right after execute. The pool's threads are daemon threads, so an idle
 * pool does not keep the process alive.
 */
public final class TaskExecutor {
    private final ExecutorService service;

    public TaskExecutor(ExecutorService service) {
        this.service = service;
        if (service instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) service;
            ThreadFactory factory = pool.getThreadFactory();
            pool.setThreadFactory(task -> {
                Thread thread = factory.newThread(task);
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /**
     * Returns what the task returned. An exception of the task is rethrown unchecked, and an
     * interrupt while waiting is kept on the calling thread.
     */
    public Object execute(Supplier<?> task) {
        try {
            return service.submit(task::get).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
