/*
 * Unchecked exception that carries only a message string.
 */
package com.garmin.android.api.btlink.db;

public class NoTableMappingFoundException extends RuntimeException {

	private static final long serialVersionUID = 7066426467222245080L;

	public NoTableMappingFoundException(final String s) {
		super(s);
	}

}
