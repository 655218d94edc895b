package com.garmin.android.obn.client.widget;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Spinner model for Dates. The range is defined by start point
 * and end point. Any dates before or after the range will be ignored.
 *
 */
public class DateSpinnerModel extends ObservableDataAdapter {

	private final Date maxDate;
	private final Date minDate;
	private final Format format;
	/**
	 * A single scratch calendar reused by truncateDate, next and previous. Each use sets its time
	 * first, so no result depends on an earlier call.
	 */
	private final Calendar calendar = Calendar.getInstance();

	private Date value;

	/**
	 * Constructs a new model, which formats the dates with
	 * "MMM dd yyyy".
	 *
	 * @param value The starting value
	 * @param minDate The starting date
	 * @param maxDate The ending date
	 * @see SimpleDateFormat
	 * @see #setValue(Object)
	 */
	public DateSpinnerModel(Date value, Date minDate, Date maxDate) {
		this(value, minDate, maxDate, new SimpleDateFormat("MMM dd yyyy"));
	}

	/**
	 * Constructs a new model, which can format the dates with
	 * any kind of formatter and resolution.
	 *
	 * Note: The time of day of the dates will be set to noon.
	 *
	 * @param value The starting value
	 * @param minDate The starting date
	 * @param maxDate The ending date
	 * @param format The formatter to use
	 * @see Format
	 * @see #format(Object)
	 * @see #setValue(Object)
	 */
	public DateSpinnerModel(final Date value, final Date minDate, final Date maxDate, final Format format) {
		// All dates are moved to noon of their day, so the bound checks compare days only. A null
		// min or max leaves that side open.
		final Date minimum = truncateDate(minDate);
		final Date maximum = truncateDate(maxDate);
		final Date temp = truncateDate(value);
		
		if (temp == null) {
			throw new IllegalArgumentException("value is null");
		}
		
		// The starting value must lie within the bounds. The check runs after the move to noon, so
		// any time on the minimum's day is accepted.
		if (minimum != null && minimum.compareTo(temp) > 0) {
			throw new IllegalArgumentException("(start <= value <= end) is false");
		}

		if (maximum != null && maximum.compareTo(temp) < 0) {
			throw new IllegalArgumentException("(start <= value <= end) is false");
		}

		this.format = format;
		this.value = temp;
		this.minDate = minimum;
		this.maxDate = maximum;
	}

	/**
	 * @param cal
	 * @return Returns the calendar instance with the time of day set to noon
	 */
	private Calendar truncateTime(final Calendar cal) {
		if (cal != null) {
			cal.set(Calendar.HOUR_OF_DAY, 12);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}
		
		return cal;
	}
	
	/**
	 * @param d The date
	 * @return Returns a date from the given one, but with the time
	 * of day set to noon
	 */
	private Date truncateDate(final Date d) {
		Date date = d;
		
		if (date != null) {
			final Calendar c = calendar;
			
			c.setTime(date);
			date = truncateTime(c).getTime();
		}
		
		return date;
	}
	
	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.SpinnerModel#next()
	 */
	public Object next() {
		// Returns the candidate without changing value. Null means the step would pass maxDate.
		final Calendar tmp = calendar;
		tmp.setTime(value);
		tmp.add(Calendar.DAY_OF_MONTH, 1);

		final Date d = tmp.getTime();

		// don't go over the max date
		if (maxDate != null && maxDate.compareTo(d) < 0) {
			return null;
		}

		return d;
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.SpinnerModel#format(java.lang.Object)
	 */
	public String format(Object o) {
        if (format != null) {
            return format.format(o);
        } else {
            // Without a formatter, the date's toString is shown.
            return o.toString();
        }
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.SpinnerModel#previous()
	 */
	public Object previous() {
		final Calendar tmp = calendar;
		tmp.setTime(value);
		tmp.add(Calendar.DAY_OF_MONTH, -1);

		final Date d = tmp.getTime();

		// don't go over the min date
		if (minDate != null && minDate.compareTo(d) > 0) {
			return null;
		}

		return d;
	}

	/**
	 * @return The max/end date of the model, might be <code>null</code>
	 */
	public Date getMaxDate() {
		return maxDate;
	}

	/**
	 * @return The min/start date of the model, might be <code>null</code>
	 */
	public Date getMinDate() {
		return minDate;
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.SpinnerModel#getValue()
	 */
	public Object getValue() {
		return new Date(value.getTime());
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.SpinnerModel#setValue(java.lang.Object)
	 */
	public void setValue(Object newValue) {
		if (newValue == null || !(newValue instanceof Date)) {
			throw new IllegalArgumentException("invalid date: " + newValue);
		}

		Date d = truncateDate((Date) newValue);
		
		// Observers are notified only when the day changes, because the time of day is dropped
		// first.
		if (!d.equals(value)) {
			this.value = d;
			this.notifyDataSetChanged();
		}

	}
}
