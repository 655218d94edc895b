/*
 * Runs single-item inserts off the caller's thread. Each call starts a new thread that inserts
 * into the given table, then reports through the callback on that same thread.
 */
package com.garmin.android.apps.phonelink.access.db;

import android.database.sqlite.SQLiteException;

import com.garmin.android.api.btlink.db.DatabaseTable;

import java.util.IllegalFormatException;

/**
 * <p>Provides a utility for performing database queries on a separate thread.</p>
 */
public class AsyncDatabase {

	private static AsyncDatabase instance = null;
	
	private AsyncDatabase() {}
	
	/**
	 * Created lazily on the first call and reused afterwards.
	 */
	public static AsyncDatabase getInstance() {
		if (instance == null) {
			instance = new AsyncDatabase();
		}
		
		return instance;
	}
	
	/**
	 * Performs an asynchronous DB insert
	 * @param table
	 * @param item
	 * @param callback
	 */
	public <T> void executeAsync(final DatabaseTable<T> table, final T item, final DatabaseCallback<T> callback) {		
	
		// A new thread per call, so inserts issued together may finish in any order, and callbacks
		// run on the background thread, not the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				try {					
					table.insert(item);
				} catch (SQLiteException e) {
					// Only SQLiteException, IllegalFormatException and NullPointerException reach
					// onError; onComplete runs only after insert returns without them.
					callback.onError(e);
					return;
				} catch (IllegalFormatException e) {
					callback.onError(e);
					return;
				} catch (NullPointerException e) {
					callback.onError(e);
					return;
				}
				
				callback.onComplete(item);
			}
		}).start();
		
	}
	
	public interface DatabaseCallback<T> {		
		public void onError(Throwable e);		
		public void onComplete(T data);
	}
	
}
