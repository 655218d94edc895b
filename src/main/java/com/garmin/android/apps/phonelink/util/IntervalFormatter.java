package com.garmin.android.apps.phonelink.util;

import android.content.Context;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class can be used to create intuitive strings of the amount of days,
 * hours, and minutes between two date / time objects. A difference between
 * <code>Date</code>s expressed in minutes will yield a string like,
 * "39 minutes." Other supported spans are: less than a minute, a single
 * minute, a single hour, multiple hours, yesterday, the day name for dates
 * within the last week, and a short date formatted by the device's current
 * locale for older <code>Date</code> values.
 */
public class IntervalFormatter {

	/**
	 * Span handlers receive both dates, but the ones shown use either the absolute difference or
	 * only fromDate.
	 */
	private interface Handler2 {
		String format2(Date fromDate, Date toDate);
	}

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static IntervalFormatter instance;

	/**
	 * This enum represents the possible times being formatted by the
	 * {@link IntervalFormatter} class.
	 */
	public enum Span {
		LtSingleMinute(null),
		SingleMinute(null),

		PluralMinutes(new Handler2() {
			@Override
			public String format2(Date fromDate, Date toDate) {
				// The absolute value makes the result the same whichever date is earlier.
				long delta = Math.abs(toDate.getTime() - fromDate.getTime());
				// Integer division truncates: 150000 ms gives 2 minutes.
				long nm = delta / (60 * 1000);
				// The name resource is used as the format pattern, so it must hold one placeholder
				// for a long.
				return String.format(PluralMinutes.getName(), nm);
			}
		}),

		SingleHour(null),

		PluralHours(new Handler2() {
			@Override
			public String format2(Date fromDate, Date toDate) {
				long delta = Math.abs(toDate.getTime() - fromDate.getTime());
				// Truncates: 2 h 59 min gives 2.
				long nH = delta / (60 * 60 * 1000);
				return String.format(PluralHours.getName(), nH);
			}
		}),

		Yesterday(null),

		DayName(new Handler2() {
			@Override
			public String format2(Date fromDate, Date toDate) {
				// Shows the full weekday name of fromDate in the default locale, not the length of
				// the span.
				SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
				return sdf.format(fromDate);
			}
		}),

		FormattedDate(new Handler2() {
			@Override
			public String format2(Date fromDate, Date toDate) {
				// Short date of fromDate in the device's default locale.
				return DateFormat.getDateInstance(DateFormat.SHORT).format(fromDate);
			}
		});

		private final Handler2 mHandler;
		/**
		 * Not final: the IntervalFormatter constructor and setSpanNameId overwrite it. Enum
		 * constants are shared, so a change reaches every caller in the process. 0 means not
		 * assigned.
		 */
		private int mNameId;

		Span(Handler2 handler) {
			mHandler = handler;
		}

		/**
		 * Retrieve the localized name resource assigned to the enumerated type.
		 * 
		 * @return the name
		 */
		String getName() {
			return PhoneLinkApp.getInstance().getString(mNameId);
		}

		/**
		 * Given two <code>Date</code> objects, this method will return a string
		 * format of how long the date objects are apart.
		 * 
		 * @param fromDate
		 *            the first <code>Date</code> object
		 * @param toDate
		 *            the second <code>Date</code> object
		 * @return the handler's formatted string if the span has a handler,
		 *         otherwise the assigned name resource, or the enum name if
		 *         none was assigned.
		 */
		public String handle(Date fromDate, Date toDate) {
			// A handler takes precedence over the name resource; the enum name is used only when
			// neither is set.
			if (mHandler != null) {
				return mHandler.format2(fromDate, toDate);
			}
			else if (mNameId != 0) {
				return PhoneLinkApp.getInstance().getString(mNameId);
			}
			else {
				return name();
			}
		}

		void setNameId(int nameId) {
			mNameId = nameId;
		}
	}

	/**
	 * Runs only once, on the first getInstance. A setSpanNameId call made before that is
	 * overwritten by these defaults; later calls persist.
	 */
	private IntervalFormatter(Context context) {
		Span.LtSingleMinute.setNameId(R.string.interval_less_than_minute);
		Span.SingleMinute.setNameId(R.string.interval_minute);
		Span.PluralMinutes.setNameId(R.string.interval_minutes);
		Span.SingleHour.setNameId(R.string.interval_hour);
		Span.PluralHours.setNameId(R.string.interval_hours);
		Span.Yesterday.setNameId(R.string.interval_yesterday);
		Span.DayName.setNameId(R.string.interval_day_name);
		Span.FormattedDate.setNameId(R.string.interval_date);
	}

	public static IntervalFormatter getInstance(Context context) {
		if (instance == null) {
			instance = new IntervalFormatter(context);
		}
		return instance;
	}

	/**
	 * Given two <code>Date</code> values, {@link #formatInterval(Date, Date)}
	 * will return the difference between the dates as an intuitive string.
	 * 
	 * @param fromDate
	 *            the first <code>Date</code>
	 * @param toDate
	 *            the last <code>Date</code>
	 * @return the string representation of the difference between the two
	 *         provided dates.
	 */
	public String formatInterval(Date fromDate, Date toDate) {
		// do this so it never returns a negative number
		long delta = Math.abs(toDate.getTime() - fromDate.getTime());
		// Each unit is truncated from the previous one: 90000 ms gives 90 s and 1 minute.
		long seconds = delta / 1000;
		long minutes = seconds / 60;
		long hours = minutes / 60;
		long days = hours / 24;

		// Branches are tested in order and the first match wins: 59 s is LtSingleMinute, and 7
		// days or more falls through to FormattedDate.
		if (delta < (60 * 1000)) {
			return Span.LtSingleMinute.handle(fromDate, toDate);
		} else if ( minutes == 1) {
			return Span.SingleMinute.handle(fromDate, toDate);
		} else if ( seconds > 60 && minutes < 60) {
			return Span.PluralMinutes.handle(fromDate, toDate);
		} else if ( hours == 1) {
			return Span.SingleHour.handle(fromDate, toDate);
		} else if ( hours > 1 && hours < 24) {
			return Span.PluralHours.handle(fromDate, toDate);
		} else if ( days == 1) {
			return Span.Yesterday.handle(fromDate, toDate);
		} else if ( days > 1 && days < 7) {
			return Span.DayName.handle(fromDate, toDate);
		} else {
			return Span.FormattedDate.handle(fromDate, toDate);
		}
	}


	/**
	 * Assigns a string resource to the given span. When the span has no
	 * handler of its own, the string set using this method will be returned
	 * when the span is formatted.
	 * 
	 * @param span the span, a list of these can be found in {@link Span}
	 * @param nameId the string resource id to be used.
	 * @return an instance of this class
	 */
	public IntervalFormatter setSpanNameId(Span span, int nameId) {
		// Changes the shared enum constant for every user. Returns this so calls can be chained.
		span.setNameId(nameId);
		return this;
	}
}
