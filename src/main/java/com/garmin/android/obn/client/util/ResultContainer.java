package com.garmin.android.obn.client.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A collection of results that notifies an arbitrary number of
 * ResultCallback instances when new results are added.
 * <p>A ResultContainer can be populated as results become
 * available so the UI does not need to wait to display the results until the
 * operation has completed. Listeners are notified on the main thread.</p>
 * 
 * @see com.garmin.android.obn.client.util.ResultCallback
 */
public class ResultContainer<T> {

    private static final int MSG_RESULT = 1;

    private Class<T> elementClass;
    private ArrayList<T> results;
    private ArrayList<ResultCallback<T>> listeners;
    /**
     * ResultHandler is bound to the main looper, so listeners run on the main thread whichever
     * thread adds results.
     */
    private Handler handler = new ResultHandler();
    
    /**
     * Create a ResultContainer with the given class for the results.
     * @param resultClass the results class
     */
    public ResultContainer(Class<T> resultClass) {
        elementClass = resultClass;
        results=new ArrayList<T>();
        listeners = new ArrayList<ResultCallback<T>> ();
    }

    /**
     * Add a listener to the ResultContainer.
     * The listener will be notified when new results are added to the
     * ResultContainer.
     * @param listener the listener to add
     */
    public void addListener (ResultCallback<T> listener) {

        synchronized (this) {
            // Duplicate registrations are ignored, so each listener gets one callback per batch.
            if(!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Add a result to the ResultContainer.
     * @param result the result to add
     */
    public void addResult(T result) {
        new StringBuilder().append("ResultContainer.addResult(").append(result).append(")");
        // A real T[] is built from elementClass. onResults(T...) erases to Object[], and an
        // implementation for a concrete type casts the array to that type. A plain Object[] would
        // fail that cast with a ClassCastException.
        T[] results = (T[])Array.newInstance(elementClass, 1);
        results[0] = result;

        // The result is stored before the message is posted, so size() and getResult() already
        // include it when listeners run.
        synchronized (this) {
            this.results.add(result);
        }
        handler.sendMessage(handler.obtainMessage(MSG_RESULT, results));
    }

    /**
     * Add a collection of results to the ResultContainer.
     * @param resultList the list of results to add
     */
    public void addResults(Collection<? extends T> resultList) {
        new StringBuilder().append("ResultContainer.addResults(").append(resultList).append(")");
        
        synchronized (this) {
            results.addAll(resultList);
        }
        // The batch array is filled after the results are stored. The collection must not change
        // between the two steps.
        T[] results =(T[])Array.newInstance (elementClass,resultList.size());
        resultList.toArray(results);
        handler.sendMessage(handler.obtainMessage(MSG_RESULT, results));

    }
    
    public void addResultArray(T[] resultArray) {
        new StringBuilder().append("ResultContainer.addResults( ").append(resultArray).append(")");
        synchronized (this) {
            for (T result : resultArray) {
                results.add(result);
            }
        }
        
        // The caller's own array is delivered to listeners. Changing it before delivery changes
        // what they receive.
        handler.sendMessage(handler.obtainMessage(MSG_RESULT, resultArray));
    }

    /**
     * Return the result at the passed index.
     * @param index the index to query
     * @return a result
     */
    public T getResult(int index) {
        synchronized (this) {
            // An index outside 0..size()-1 throws IndexOutOfBoundsException.
            return results.get(index);
        }
    }

    /**
     * Remove a listener from the ResultContainer.
     * @param listener a listener
     */
    public void removeListener(ResultCallback<T> listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    /**
     * Return the size of the ResultContainer.
     * @return the ResultContainer size
     */
    public int size() {
        synchronized (this) {
            return results.size();
        }
    }

    /**
     * Delivers each posted batch to every registered listener on the main looper.
     */
    private class ResultHandler extends Handler {
        
        public ResultHandler () {
            super (Looper.getMainLooper());
        }
        
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RESULT) {
                T[] results = (T[]) msg.obj;
                ArrayList<ResultCallback<T>> snapshot;
                synchronized (ResultContainer.this) {
                    snapshot = new ArrayList<ResultCallback<T>>(listeners);
                }
                for (ResultCallback listener : snapshot) {
                    listener.onResults(results);
                }
            }
            super.handleMessage(msg);
        }
    }
}
