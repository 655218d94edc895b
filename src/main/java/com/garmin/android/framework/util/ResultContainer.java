/*
 * Collects results from any thread into a locked list and forwards each added batch, as a typed
 * array, to listeners on the main thread. Each add method updates the list under the object's
 * lock, then posts MSG_RESULT to a main-looper handler that hands the array to every registered
 * listener.
 */
package com.garmin.android.framework.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;

@kotlin.Deprecated(message = "Use Kotlin Coroutines. This will be removed in a future release.")
public class ResultContainer<T> {

	private static final int MSG_RESULT = 1;
	
	private class MainHandler extends Handler {
		
		public MainHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what==MSG_RESULT) {
				T[] results = (T[]) msg.obj;
				
				synchronized (ResultContainer.this) {
					for (ResultListener<T> l : listeners) {
						l.onResults(results);
					}
				}
			}
			super.handleMessage(msg);
		}
		
	}
	
	private ArrayList<ResultListener<T>> listeners;
	private ArrayList<T> results;
	private Handler handler = new MainHandler();
	private Class<T> resultType;
	
	public ResultContainer(Class<T> resultType) {
		this.resultType = resultType;
		results = new ArrayList<T>();
		listeners = new ArrayList<ResultListener<T>>();
	}
	
	public void addListener(ResultListener<T> listener) {
		synchronized (this) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}
	
	public void addResult(T result) {
		// Array.newInstance with resultType yields a real array of that class, so listeners get a
		// typed T[] and not an Object[].
		T[] array = (T[])Array.newInstance(resultType, 1);
		array[0] = result;
		synchronized (this) {
			results.add(result);
		}
		// Posted after the lock is released; listeners run later on the main thread and may find
		// the list already holding further results.
		handler.sendMessage(handler.obtainMessage(MSG_RESULT, array));
	}
	
	public void addResults(Collection<? extends T> result) {
		synchronized (this) {
			results.addAll(result);
		}
		T[] array = (T[])Array.newInstance(resultType, result.size());
		result.toArray(array);
		handler.sendMessage(handler.obtainMessage(MSG_RESULT, array));
	}
	
	public void addResultArray(T[] result) {
		synchronized (this) {
			for (T r : result) {
				results.add(r);
			}
		}
		// The caller's own array is passed on, not a copy, so changes made to it before delivery
		// reach the listeners.
		handler.sendMessage(handler.obtainMessage(MSG_RESULT, result));
	}
	
	public T getResult(int index) {
		synchronized (this) {
			return results.get(index);
		}
	}
	
	public ArrayList<T> getResults() {
		synchronized (this) {
			// Returns a copy, so callers can iterate without holding the lock.
			return new ArrayList<>(results);
		}
	}
	
	public void removeListener(ResultListener<T> listener) {
		synchronized (this) {
			listeners.remove(listener);
		}
	}
	
	public int size() {
		synchronized (this) {
			return results.size();
		}
	}
	
}
