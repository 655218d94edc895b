/*
 * Turns a remote config JSON body into a flat map from key to string. parseParameters walks each
 * entry under "parameters" and passes it to resolveValue. resolveValue picks the conditional value
 * whose condition name sits latest in the list given at construction, then falls back to
 * defaultValue, then to an empty string. Any JSON error aborts the whole parse and returns null
 * rather than a partial map.
 */
package com.garmin.android.runtimeconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;

/**
 * Parser for remote config JSON responses.
 */
public class RemoteConfigParser {

	private static final Logger logger = RemoteConfigUtil.createLogger("RemoteConfigParser"); //NON-NLS

	private static final String PARAMETERS_KEY = "parameters"; //NON-NLS
	private static final String DEFAULT_VALUE_KEY = "defaultValue"; //NON-NLS
	private static final String CONDITIONAL_VALUES_KEY = "conditionalValues"; //NON-NLS
	private static final String VALUE_KEY = "value"; //NON-NLS
	/**
	 * Later names win. With [android, android-china], an entry that has both conditions takes the
	 * android-china value.
	 */
	private ArrayList<String> conditionNames = new ArrayList<>();

	/**
	 * Instantiates a new Remote config parser.
	 */
	public RemoteConfigParser() {
		this(null);
	}

	/**
	 * Instantiates a new Remote config parser.
	 *
	 * @param conditions the conditions in increasing priority order
	 */
	public RemoteConfigParser(@Nullable List<String> conditions) {
		if (conditions != null) {
			conditionNames.addAll(conditions);
		}
	}

	@NonNull
	private String resolveValue(@NonNull JSONObject configEntry) {
		JSONObject paramConditionalValue;
		JSONObject paramDefaultValue = configEntry.optJSONObject(DEFAULT_VALUE_KEY);

		// Starting at the list size means that with no conditions configured the conditional block
		// is skipped and only defaultValue is used.
		int conditionNamesIndex = conditionNames.size();
		if (conditionNamesIndex > 0) {
			JSONObject paramConditions = configEntry.optJSONObject(CONDITIONAL_VALUES_KEY);
			if (paramConditions != null) {
				Iterator<String> keys = paramConditions.keys();

				// the matching condition with the highest priority wins
				conditionNamesIndex = -1;
				paramConditionalValue = null;
				while (keys.hasNext()) {
					String key = keys.next();

					// Names not in the list give -1, which never beats the starting -1, so unknown
					// conditions are ignored; a name listed twice counts at its later position.
					int index = conditionNames.lastIndexOf(key);
					if (index > conditionNamesIndex) {
						conditionNamesIndex = index;
						paramConditionalValue = paramConditions.optJSONObject(key);
					}
				}
			} else {
				paramConditionalValue = null;
			}
		} else {
			paramConditionalValue = null;
		}

		JSONObject jsonObject = paramConditionalValue != null ? paramConditionalValue : paramDefaultValue;
		// A chosen object without "value" also gives "" through optString.
		return jsonObject != null ? jsonObject.optString(VALUE_KEY) : "";
	}


	/**
	 * Parses parameters from raw request
	 *
	 * @param response raw response body
	 * @return parsed config values
	 */
	@Nullable
	public Map<String, String> parseParameters(@NonNull String response) {
		Map<String, String> parameters = new HashMap<>();
		try {
			JSONObject body = new JSONObject(response);
			JSONObject conditions = body.getJSONObject(PARAMETERS_KEY);

			Iterator<String> keys = conditions.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// A parameter that is not a JSON object throws here, and everything parsed so far
				// is discarded.
				JSONObject configEntry = conditions.getJSONObject(key);
				parameters.put(key, resolveValue(configEntry));
			}
			return parameters;

		} catch (JSONException e) {
			logger.error("parse", e); //NON-NLS
		}
		return null;
	}
}
