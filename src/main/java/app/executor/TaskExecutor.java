package app.executor;

import app.eval.EvalTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

/**
 * Runs tasks on the given pool. An EvalTask is waited for, so what it leaves in its result slots
 * can be read right after execute; other tasks (the post-timeout wait) run on without the caller.
 * The pool's threads are daemon threads, so an idle pool does not keep the process alive.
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
     * Returns what an EvalTask returned, and null at once for other tasks. An exception of an
     * EvalTask is rethrown unchecked, and an interrupt while waiting is kept on the calling thread.
     */
    public Object execute(Supplier<?> task) {
        try {
            Future<?> result = service.submit(task::get);
            return task instanceof EvalTask ? result.get() : null;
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
