/*
 * Base `SpinnerModel` that hands observer registration to a single `DataSetObservable`. Subclasses
 * call `notifyDataSetChanged` or `notifyDataSetInvalidated` after their data changes, to reach
 * every registered observer.
 */
package com.garmin.android.obn.client.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableDataAdapter implements SpinnerModel {

	private final DataSetObservable observable;
	
	public ObservableDataAdapter() {
		observable = new DataSetObservable();
	}
	
	public void notifyDataSetChanged() {
		observable.notifyChanged();
	}
	
	/**
	 * Observers receive `onInvalidated` here and `onChanged` from the method above.
	 */
	public void notifyDataSetInvalidated() {
		observable.notifyInvalidated();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

}
