/*
 * Downloads one URL into a given file on an AsyncTask background thread and reports back the file
 * and token, where a null file means failure. Only the first request passed to execute is handled.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.os.AsyncTask;

import com.garmin.android.api.btlink.util.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloadTask extends AsyncTask<ImageDownloadTask.ImageDownloadRequest, Void, ImageDownloadTask.ImageDownloadResult> {
   private static final String TAG = "c";

   @Override
   protected ImageDownloadTask.ImageDownloadResult doInBackground(ImageDownloadTask.ImageDownloadRequest... params) {
      ImageDownloadTask.ImageDownloadRequest request = params[0];
      ImageDownloadTask.ImageDownloadResult result = new ImageDownloadTask.ImageDownloadResult();
      result.file = request.file;
      result.token = request.token;
      // A null, empty or whitespace-only URL counts as a failure without opening a connection. A
      // malformed URL or an I/O error also sets file to null.
      if(request.url != null && request.url.trim().length() > 0) {
         try {
            URL url = new URL(request.url);
            URLConnection con = url.openConnection();
            StreamUtils.copyAndClose(con.getInputStream(), new FileOutputStream(request.file));
         } catch (Exception e) {
            e.getMessage();
            result.file = null;
         }
      } else {
         result.file = null;
      }

      return result;
   }

   /**
    * file is the request's file on success and null on any failure. token is passed through
    * unchanged so callers can match a result to its request.
    */
   public static class ImageDownloadResult {
      public File file;
      public Object token;
   }

   public static class ImageDownloadRequest {
      public String url;
      public File file;
      public Object token;
   }
}
