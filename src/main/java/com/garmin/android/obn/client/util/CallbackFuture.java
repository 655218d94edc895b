package com.garmin.android.obn.client.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A class similar to {@link java.util.concurrent.FutureTask}, but with 
 * post-execution callbacks.
 * Subclasses may override 
 * {@link com.garmin.android.obn.client.util.CallbackFuture#compute()} to
 * specify compute logic, which executes asynchronously. Register 
 * {@link com.garmin.android.obn.client.util.CompletionListener}s to receive 
 * callbacks when the future is completed and use 
 * {@link #get(long, TimeUnit)} to monitor the result.
 * 
 */
public class CallbackFuture<T> implements Callable<T>, Future<T>, Handler.Callback {

    private static final int MSG_DONE = 1;
    
    /**
     * Listeners are notified in registration order on the handler's thread.
     */
    protected ArrayList<CompletionListener<? super T>> listeners = new ArrayList<CompletionListener<? super T>>();
    protected Callable<? extends T> callable;
    protected T result;
    protected Handler handler;
    protected FutureTask<T> task; 
    /**
     * A non-null runner marks the task as started. call(), start() and startOn() all check it, so
     * the task is launched at most once.
     */
    protected Future<?> runner;

    /**
     * Without a callable, compute() must be overridden. Otherwise callable.call() throws
     * NullPointerException, which get() reports as an ExecutionException.
     */
    protected CallbackFuture() {
        this(null, null);
    }
    
    protected CallbackFuture(final T result) {
        this(null, result);
    }
    
    public CallbackFuture(final Callable<? extends T> callable, final T result) {
        this(callable,result,Looper.getMainLooper());
    }

    /**
     * onComplete runs on this looper's thread. The other constructors use the main looper.
     */
    public CallbackFuture(final Callable<? extends T> callable, final T result, 
      final Looper looper) {
        // The FutureTask wraps FutureRunner, so compute() runs at most once and its outcome is
        // read through get().
        task = new FutureTask<T>(new FutureRunner());
        handler = new Handler(looper,this);
        this.callable = callable;
        this.result = result;
    }
    
    /** 
     * Add a listener to the future.
     * Listener is not guaranteed to be notified if the future has already
     * completed.
     * @param listener the listener to add
     */
    public void addListener(final CompletionListener<? super T> listener) {
        // A null listener is ignored.
        if (listener == null) return;
        
        synchronized (this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Invokes the subclass. Must be overriden if there is no
     * <code>Callable</code> supplied.
     * This method is not invoked directly - it is called by the future task. 
     * Override this method to add compute logic, returning the result to be 
     * supplied to listeners.
     * @throws Exception if the compute operation fails
     * @return the result of the computation
     */
    protected T compute() throws Exception {
        return callable.call();
    }

    /**
     * Return this CallbackFuture's result.
     * @return the result, which may be null
     */
    public T getResult() {
        return result;
    }
    
    /* (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public T call() throws Exception {
        // If nothing has started the task, it runs on the calling thread, and runner is set to
        // this because no executor Future exists. Otherwise the call only waits for the run
        // already in progress.
        boolean run = false;
        synchronized (this) {
            if (runner == null) {
                runner = this;
                run = true;
            }
        }
        if (run) {
            task.run();
        }
        
        // Blocks until done. A failure in compute() comes back as an ExecutionException, and a
        // cancelled task throws CancellationException.
        return task.get();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling before the task runs skips compute() and posts no completion message. If the
        // task is already running, FutureRunner still posts MSG_DONE when compute() ends.
        return task.cancel(mayInterruptIfRunning);
    }
    
    /**
     * Remove a listener from the listener queue.
     * @param listener the listener to remove
     */
    public void removeListener(final CompletionListener<? super T> listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }
    
    /**
     * Start processing on a new thread. May be called repeatedly, but 
     * once started the handle cannot be modified.
     */
    public void start() {
        synchronized (this) {
            if (runner == null) {
                // A one-off single-thread executor. Shutting it down right after submit still runs
                // the task, and then the thread can end.
                ExecutorService service = Executors.newSingleThreadExecutor();
                runner = service.submit(task);
                service.shutdown();
            }
        }
    }
    
    /**
     * Start processing on a thread from the supplied thread pool. May be called
     * repeatedly, but once started the handle cannot be modified.
     */
    public void startOn(final ExecutorService service) {
        synchronized (this) {
            if (runner == null) {
                // The caller owns the pool, so it is not shut down here.
                runner = service.submit(task);
            }
        }
    }

    /**
     * Note that this waits for <em>this</em> CallbackFuture to complete, but
     * will not wait for any listeners to finish handling the results.
     */
    @Override
    public T get() throws InterruptedException, ExecutionException {
        return task.get();
    }
    
    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, 
      ExecutionException, TimeoutException {
        return task.get(timeout, unit);
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_DONE) {
            // Notify listeners
            synchronized (this) {
                // Listeners receive this future and read the outcome through get() or
                // getResult(). They are called from a copy, so one may remove itself in onComplete.
                for (CompletionListener<? super T> listener : new ArrayList<CompletionListener<? super T>>(listeners)) {
                    listener.onComplete(this);
                }
            }
            
            return true;
        }
        
        return false;
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public boolean isDone() {
        return task.isDone();
    }
    
    /**
     * Runs the computation and posts the completion message, also on failure.
     */
    private class FutureRunner implements Callable<T> {

        @Override
        public T call() throws Exception {
            // The finally block posts MSG_DONE even when compute() throws. In that case the result
            // field is left unchanged, so listeners get the value given to the constructor.
            T localResult = null;
            try {
                result = compute();
                localResult = result;
            } finally {
                if (localResult == null) {
                    localResult = result;
                }
                handler.sendMessage(handler.obtainMessage(MSG_DONE, localResult));
            }
            
            // Reached only when compute() returned normally.
            return localResult;
        }
    }
}
