/*
 * Caches remote config responses as files in the directory given to install, one file per URL,
 * named by the hex MD5 of that URL. writeEntry stores the URL, status code, message, a header
 * count, one "name: v1, v2" line per header, a blank line and then the body, and readEntry parses
 * that layout back in the same order. Both methods work on the single INSTANCE and are
 * synchronized on it. install must run before readEntry, which throws IllegalStateException
 * otherwise. A file that fails to parse is deleted and counts as a miss.
 */
package com.garmin.android.runtimeconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.slf4j.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The type Config cache.
 */
class ConfigCache {

	private static final Logger logger = RemoteConfigUtil.createLogger("RemoteConfigCache"); //NON-NLS

	private static final String HASH_ALGORITHM = "MD5"; //NON-NLS

	private File cacheDir;

	private final static ConfigCache INSTANCE = new ConfigCache();

	/**
	 * Turns any key into a 32-character hex file name (16 digest bytes, two hex characters each),
	 * so URLs with slashes or colons become flat names inside cacheDir; a missing digest algorithm
	 * surfaces as IllegalStateException.
	 */
	private String hashKey(@NonNull String key) {
		try {
			byte[] cacheKeyBytes = key.getBytes(StandardCharsets.UTF_8);
			MessageDigest md5 = MessageDigest.getInstance(HASH_ALGORITHM);
			return new String(org.apache.commons.codec.binary.Hex.encodeHex(md5.digest(cacheKeyBytes)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gets instance.
	 *
	 * @return the instance
	 */
	public static ConfigCache getInstance() {
		return INSTANCE;
	}

	private ConfigCache() {
	}

	/**
	 * Install.
	 *
	 * @param cacheDir the cache dir
	 */
	public static void install(@NonNull File cacheDir) {
		// The directory is stored before mkdirs runs, and mkdirs also returns false when the
		// directory already exists, so that case is logged as an error as well.
		INSTANCE.cacheDir = cacheDir;

		if (!cacheDir.mkdirs()) {
			logger.error("install: 'cacheDir.mkdirs()' failed for " + cacheDir.getAbsolutePath()); //NON-NLS
		}
	}

	/**
	 * Read entry remote config response.
	 *
	 * @param key the key
	 * @return the remote config response
	 */
	@Nullable
	public synchronized RemoteConfigResponse readEntry(@NonNull String key) {

		if (cacheDir == null) {
			throw new IllegalStateException("Cache directory is null. Call install() to initialize the cache."); //NON-NLS
		}

		// Uses the same name mapping as writeEntry, so the key must be exactly the URL string that
		// was written.
		File responseFile = new File(cacheDir, hashKey(key));

		if (!responseFile.exists()) {
			return null;
		}

		try (BufferedReader reader = new BufferedReader(new FileReader(responseFile))) {
			final RemoteConfigResponse response = new RemoteConfigResponse();
			response.url = reader.readLine();
			// A non-numeric status or count line throws NumberFormatException, which the catch
			// below turns into deleting the file and returning null.
			response.responseCode = Integer.parseInt(reader.readLine());
			response.responseMessage = reader.readLine();

			int headersCount = Integer.parseInt(reader.readLine());
			response.headers = new HashMap<>(headersCount);
			for (int i = 0; i < headersCount; i++) {
				// A line without exactly one ": " is skipped, for example "name: " written for an
				// empty value list, which splits to a single part.
				String[] headerParts = reader.readLine().split(": ");
				if (headerParts.length == 2) {
					final String values = headerParts[1];
					final String[] split = values.split(", ");
					response.headers.put(headerParts[0], Arrays.asList(split));
				}
			}

			StringBuilder body = new StringBuilder();
			String line;
			// The blank line after the headers appends nothing, and body lines are joined without
			// line breaks, so a multi-line body comes back as a single line.
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			response.body = body.toString();
			reader.close();
			return response;
		} catch (Exception e) {
			// Deleting the unreadable file makes the next read a plain miss instead of failing on
			// the same parse again.
			logger.error("reading cache from file, deleting cache file to avoid further exception", e); //NON-NLS
			if (!responseFile.delete()) {
				logger.warn("failed to delete cache file");
			}
		}

		return null;
	}

	/**
	 * Write entry.
	 *
	 * @param response the response
	 */
	public synchronized void writeEntry(@NonNull RemoteConfigResponse response) {
		// The file name depends only on the URL, so writing the same URL again overwrites the
		// earlier entry.
		final File cacheFile = new File(cacheDir, hashKey(response.url));

		try (BufferedWriter writer = new BufferedWriter(new FileWriter(cacheFile))) {
			writer.write(response.url);
			writer.newLine();
			writer.write(String.valueOf(response.responseCode));
			writer.newLine();
			writer.write(response.responseMessage);
			writer.newLine();

			writer.write(String.valueOf(response.headers.size()));
			writer.newLine();
			for (Map.Entry<String, List<String>> entry : response.headers.entrySet()) {
				if (entry.getKey() == null) {
					continue;
				}

				writer.write(entry.getKey() + ": ");
				final Iterator<String> headerValues = entry.getValue().iterator();
				if (headerValues.hasNext()) {
					writer.write(headerValues.next());
				}
				while (headerValues.hasNext()) {
					writer.write(", " + headerValues.next());
				}
				writer.newLine();
			}
			// This blank line ends the header block; the body follows with no trailing newline.
			writer.newLine();

			writer.write(response.body);

			writer.flush();
			writer.close();

		} catch (Exception e) {
			// Write failures are only logged, and the caller gets no signal that nothing was
			// cached.
			logger.error("writing cache to file", e); //NON-NLS
		}
	}
}
