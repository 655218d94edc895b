package com.garmin.android.obn.client.mpm.vehicle;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Copies each gzip asset under "vehicles" into the app's private files, named without ".zip".
 * Assets whose target name already exists there are skipped, so existing copies are never
 * overwritten.
 */
public class VehicleLoader implements Runnable {
	private Context appContext;

	public VehicleLoader(final Context pContext) {
		// Only the application context is kept, so a passed-in activity is not held by this
		// runnable.
		appContext = pContext.getApplicationContext();
	}

	@Override
	public void run() {
		final long lStartTime = System.currentTimeMillis();
		final AssetManager aAssets = appContext.getResources().getAssets();
		String[] aList = null;
		try {
			aList = aAssets.list("vehicles");
		} catch (final IOException e) {
			return;
		}
		for (final String pItem : aList) {
			final String[] aInternal = appContext.fileList();
			// For example, "car.zip" becomes "car". Every occurrence of ".zip" in the name is
			// removed.
			final String pAsset = pItem.replace(".zip", "");
			boolean fFound = false;
			for (final String pInternalItem : aInternal) {
				if (pInternalItem.equals(pAsset)) {
					fFound = true;
					break;
				}
			}
			if (!fFound) {
				InputStream inputStream = null;
				GZIPInputStream gzipStream = null;
				FileOutputStream outputStream = null;

				// An IOException on one asset is swallowed, and the loop goes on with the next
				// asset.
				try {
					inputStream = aAssets.open("vehicles/" + pItem,
							AssetManager.ACCESS_RANDOM);

					gzipStream = new GZIPInputStream(inputStream);
					outputStream = appContext.openFileOutput(pAsset,
							Context.MODE_PRIVATE);
					final byte[] bArray = new byte[256];
					int nToRead = 0;
					// Copies in 256-byte blocks until read returns -1 at the end of the
					// decompressed data.
					while ((nToRead = gzipStream.read(bArray, 0, 256)) != -1) {
						outputStream.write(bArray, 0, nToRead);
					}
				} catch (final IOException e) {

				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e1) {
						}
					}
					if (gzipStream != null) {
						try {
							gzipStream.close();
						} catch (final IOException e) {
						}
					}
					if (outputStream != null) {
						try {
							outputStream.flush();
							outputStream.close();
						} catch (final IOException e) {
						}
					}
				}

			}
		}
		final long lTotalTime = System.currentTimeMillis() - lStartTime;
		new StringBuilder().append("Vehicles Loaded in ").append(lTotalTime)
				.append("ms");
	}
}
