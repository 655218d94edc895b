/*
 * Removes every match of one compiled pattern from text. TextSanitizerModule binds the class as a
 * singleton provider, and getInstance gets that shared object from Injector. Callers outside
 * subclasses use getInstance because the constructor is protected.
 */
package com.garmin.android.framework.util.text;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.framework.util.inject.InjectModule;

import java.util.regex.Pattern;

import javax.inject.Provider;

/**
 * The TextSanitizer removes every match of its pattern from a text.
 *
 */
public class TextSanitizer {

	private final Pattern pattern = Pattern.compile("");

	public static class TextSanitizerModule extends InjectModule {
		@Override
		public void configure() {
			bindSingletonProvider(TextSanitizer.class, new Provider<TextSanitizer>() {
				@Override
				public TextSanitizer get() {
					return new TextSanitizer();
				}
			});
		}
	};

	protected TextSanitizer() {
	}

	/**
	 * Null text throws from Pattern.matcher.
	 */
	public String removeMatches(String text) {
		return pattern.matcher(text).replaceAll("");
	}

	public static TextSanitizer getInstance() {
		return Injector.getSingleton(TextSanitizer.class);
	}
}
