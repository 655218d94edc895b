/*
 * Runs a computation once, on a background executor or on the calling thread, and reports its end
 * to listeners on a Looper's thread. A FutureTask wraps an inner callable that calls compute(),
 * stores the value in result, and posts MSG_COMPLETE to handler from a finally block. Whichever of
 * call(), start() or start(ExecutorService) first sets runner runs the task; the others only wait
 * or do nothing.
 */
package com.garmin.android.framework.util;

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

@kotlin.Deprecated(message = "Use Kotlin Coroutines. This will be removed in a future release.")
public class AsyncResult<T> implements Handler.Callback, Callable<T>, Future<T> {

	private static final int MSG_COMPLETE = 1;
	
	private class CallableTask implements Callable<T> {

         @Override
         public T call() throws Exception {            
            try {
                  result = compute();
                  return result;
            } finally {
               // Sent even when compute() throws, so listeners still hear of a failure; result
               // then keeps its constructor value.
               handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, result));
            }
         }
         
      }

	protected Callable<? extends T> callable;
	protected T result;
	protected Future<?> runner;
	protected ArrayList<CompletionListener<? super T>> listeners = new ArrayList<>();
	protected Handler handler;
	/**
	 * CallableTask reads handler only when the task runs, which is after the constructor has set
	 * it.
	 */
	protected FutureTask<T> task = new FutureTask<T>(new CallableTask());

	protected AsyncResult() {
		this(null, null);
	}

	protected AsyncResult(T result) {
		this(null, result);
	}

	public AsyncResult(Callable<? extends T> callable, T result) {
		this(callable, result, Looper.getMainLooper());
	}

	public AsyncResult(Callable<? extends T> callable, T result, Looper looper) {
		handler = new Handler(looper, this);
		this.callable = callable;
		this.result = result;
	}

	public void addListener(CompletionListener<? super T> listener) {
		synchronized (this) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	/**
	 * Cancelling before the task runs stops it from running at all, so MSG_COMPLETE is never sent
	 * and listeners are not called.
	 */
	public boolean cancel(boolean interrupt) {
		return task.cancel(interrupt);
	}

	protected T compute() throws Exception {
		return this.callable.call();
	}

	@Override
	public T get() throws InterruptedException, ExecutionException {
		return task.get();
	}

	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return task.get(timeout, unit);
	}

	/**
	 * Reads the field without waiting: before completion, or after compute() throws, this is the
	 * constructor's value.
	 */
	public T getResult() {
		return result;
	}

	@Override
	public boolean handleMessage(Message message) {
		if (message.what == MSG_COMPLETE) {
			synchronized (listeners) {
				for (CompletionListener<? super T> l : this.listeners) {
					l.onComplete(this);
				}
			}
			return true;
		}
		// Other message codes return false, so Handler falls back to its own handleMessage.
		return false;
	}

	public boolean isCancelled() {
		return task.isCancelled();
	}

	@Override
	public boolean isDone() {
		return task.isDone();
	}

	public void removeListener(CompletionListener<? super T> listener) {
		synchronized (this) {
			listeners.remove(listener);
		}

	}

	@Override
	public T call() throws Exception {
		boolean run = false;
		
		synchronized (this) {
			if (runner == null) {
				run = true;
				// This only marks the task as claimed; runner is compared with null and nothing
				// else.
				runner = this;
			}
		}
		
		if (run) {
			task.run();
		}
		
        // Blocks until the task ends when start() or an earlier call() claimed it first.
        return task.get();
	}

	public void start() {
		synchronized (this) {
			if (runner == null) {
			    ExecutorService executor = Executors.newSingleThreadExecutor();
			    runner = executor.submit(task);
			    // Lets the one submitted task finish, after which the pool's thread ends.
			    executor.shutdown();
			}
		}

	}

	public void start(ExecutorService executor) {
		synchronized (this) {
			if (runner == null) {
			    runner = executor.submit(task);
			}
		}

	}

}
