package com.garmin.android.obn.client.widget;

import android.database.DataSetObserver;

/**
 * A model which contains a current value and provides ability to navigate through 
 * the values in a given domain.
 *
 */
public interface SpinnerModel {

	/**
	 * The next value, if exists.
	 * 
	 * @return The object that's next in the domain
	 * @see #previous()
	 */
	public Object next();
	
	/**
	 * The previous value, if exists.
	 * 
	 * @return The object that's previous in the domain
	 * @see #next()
	 */	
	public Object previous();
	
	/**
	 * The actual value.
	 * 
	 * @return The current value of the model
	 */
	public Object getValue();
	
	/**
	 * Sets the new value for the model. Doesn't affect
	 * domain i.e. doesn't add or remove new items to the domain.
	 * 
	 * @param value The value to set
	 */
	public void setValue(Object value);
	
	/**
	 * @param obj The object to format
	 * @return A textual representation of the value
	 */
	public String format(Object obj);
	
	/**
	 * @param observer The observer to register
	 * @see #unregisterDataSetObserver(DataSetObserver)
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * @param observer The observer to unregister
	 * @see #registerDataSetObserver(DataSetObserver)
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
