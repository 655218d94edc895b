/*
 * Holds one activity of a CLD response: its attributes, result rows, a status and an optional tag.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ActivityResult {
	private final Map<String, Object> attributes;
	
	private final List<Map<String, Object>> results;
	
	private final int status;
	
	private final String tag;
	
	public ActivityResult(final Map<String, Object> attributes,
			final List<Map<String, Object>> results, int status, String tag) {
		// Null collections become empty immutable ones, so getAttributes and getResults never
		// return null; the tag may still be null.
		this.attributes = (attributes != null) ? attributes : Collections.<String, Object>emptyMap();
		this.results = (results != null) ? results : Collections.<Map<String, Object>>emptyList();
		
		this.status = status;
		this.tag = tag;
	}
	
	public int getStatus() {
		return status;
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public String getTag() {
		return tag;
	}

	public List<Map<String, Object>> getResults() {
		return results;
	}
}
