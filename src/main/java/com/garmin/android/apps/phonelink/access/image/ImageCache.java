/*
 * Loads images by URL through a file cache in the app's cache directory, and falls back to a
 * network fetch through ImageFetchQuery. loadImage decodes a cached file at once on the calling
 * thread. If that copy is older than CACHE_EXPIRY_MS, it also starts a download aimed at the same
 * file, without calling back again. With no cached file, it downloads and reports the downloaded
 * bitmap. Every outcome reaches ImageLoadCallback together with the caller's token. The single
 * instance takes its Context from PhoneLinkApp when the class is first loaded.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.gcs.ImageDownloadCallback;
import com.garmin.android.apps.phonelink.access.gcs.ImageFetchQuery;
import com.garmin.android.apps.phonelink.access.gcs.ImageUrlDelegate;
import com.garmin.android.framework.util.AsyncResult;
import com.garmin.proto.generated.GetImageProto;

import java.io.File;
import java.io.FileInputStream;

public class ImageCache {
   private static final String TAG = "b";
   /**
    * 604800000 ms is seven days (7 × 24 × 3600 × 1000).
    */
   public static final long CACHE_EXPIRY_MS = 604800000L;
   private static final ImageCache INSTANCE = new ImageCache();
   private final Context context;

   private ImageCache() {
      this.context = PhoneLinkApp.getInstance();
   }

   public static ImageCache getInstance() {
      return INSTANCE;
   }

   public void loadImage(String url, final ImageCache.ImageLoadCallback callback, Object token) {
      File cacheFile = this.getCacheFile(this.context, url);
      // Only a cached copy can be expired: a missing file is fetched and its download delivered,
      // a stale copy is delivered first and then refreshed quietly.
      final boolean cacheFileExpired = cacheFile.exists() && cacheFile.lastModified() + 604800000L < System.currentTimeMillis();
      // On a cache hit, onStart is called, then onBitmapLoaded (with fromNetwork false) or
      // onFailure, all before this method returns.
      if(cacheFile.exists() && cacheFile.isFile()) {
         callback.onStart(token);

         try {
            Bitmap bitmap = this.decodeFile(cacheFile);
            callback.onBitmapLoaded(bitmap, token, false);
         } catch (Exception e) {
            e.getMessage();
            callback.onFailure(token);
         }

         if(!cacheFileExpired) {
            return;
         }
      }

      ImageUrlDelegate imageUrlDelegate = new ImageUrlDelegate(this.context, url);
      ImageFetchQuery getImageQuery = new ImageFetchQuery(this.context, imageUrlDelegate);
      AsyncResult imageResult = new AsyncResult<>(getImageQuery, null);
      // The token goes in through the constructor and is read back with getTag. super.onComplete
      // runs before getOutputFile is read, and a null output file is reported as a failure.
      imageResult.addListener(new ImageDownloadCallback(this.context, url, cacheFile, token) {
         @Override
         public void onComplete(AsyncResult<? extends GetImageProto.GetImageResponse> result) {
            super.onComplete(result);
            // For a stale-copy refresh the caller already holds the old bitmap, so nothing is
            // delivered from here.
            if(!cacheFileExpired) {
               File file = this.getOutputFile();
               if(file != null) {
                  try {
                     Bitmap bitmap = ImageCache.this.decodeFile(file);
                     callback.onBitmapLoaded(bitmap, this.getTag(), true);
                  } catch (Exception e) {
                     String tag = ImageCache.TAG;
                     e.getMessage();
                     callback.onFailure(this.getTag());
                  }

               } else {
                  callback.onFailure(this.getTag());
               }
            }
         }
      });
      // This is reached again after a stale hit, so one loadImage call can produce two onStart
      // calls.
      callback.onStart(token);
      imageResult.start();
   }

   /**
    * BitmapFactory.decodeStream returns null instead of throwing when the bytes are not an image,
    * so onBitmapLoaded can receive a null bitmap. Try-with-resources closes the stream in every
    * case.
    */
   public Bitmap decodeFile(File cacheFile) throws Exception {
      try (FileInputStream fis = new FileInputStream(cacheFile)) {
         return BitmapFactory.decodeStream(fis);
      }
   }

   public File getCacheFile(Context context, String path) {
      File cacheDir = context.getCacheDir();
      // The name is a hash of the whole path followed by the part after the last slash, so
      // "a/b/c.png" becomes "<hash>_c.png". With no slash the whole string follows the hash.
      int lastIndexOfSlash = Math.max(0, path.lastIndexOf("/"));
      return new File(cacheDir, Integer.toHexString(path.hashCode()) + "_" + path.substring(lastIndexOfSlash).replace("/", ""));
   }

   public interface ImageLoadCallback {
      void onFailure(Object token);

      void onBitmapLoaded(Bitmap bitmap, Object token, boolean fromNetwork);

      void onStart(Object token);
   }
}
