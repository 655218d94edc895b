/*
 * Shows a live MJPEG stream for one location string passed in through the fragment arguments.
 * newInstance stores the string, and onCreate reads it back and puts up an indeterminate floating
 * progress bar. onCreateView inflates the layout and starts an ImageFetchTask. That task opens an
 * HTTP GET off the UI thread, adding a Basic Authorization header when the URI carries user info,
 * then hands the resulting stream, or null, to the MJPEGView and hides the progress bar. onPause
 * stops rendering and sets renderingStopped, and the next onResume uses that flag to fetch the
 * stream again.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.widget.MJPEGView;
import com.garmin.android.apps.phonelink.util.MjpegInputStream;
import com.garmin.android.obn.client.widget.FloatingProgressBar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;

public class MJPEGImageDetailsFragment extends Fragment {

    private static final String TAG = MJPEGImageDetailsFragment.class.getSimpleName();

    private static final String EXTRA_IMAGE_DATA = "extra_image_data";

    private String imageData;
    private MJPEGView mjpegView;
    private FloatingProgressBar progressBar;
    /**
     * True only between onPause and the next onResume. onResume also runs right after the first
     * onCreateView, and the false value there keeps it from starting a second fetch.
     */
    private boolean renderingStopped;


    /**
     * Creators
     */

    public static MJPEGImageDetailsFragment newInstance(final String imagePathOrURL) {
        MJPEGImageDetailsFragment fragment = new MJPEGImageDetailsFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_IMAGE_DATA, imagePathOrURL);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageData = getArguments() != null ? getArguments().getString(EXTRA_IMAGE_DATA):null;

        // Built before any view exists and shown at once. showImage hides it after each fetch, and
        // onDestroy removes it from the window.
        progressBar = new FloatingProgressBar(getActivity());
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped every time the fragment leaves the foreground; onResume fetches
        // the stream again.
        mjpegView.stopRendering();
        renderingStopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (renderingStopped) {
            renderingStopped = false;
            new ImageFetchTask().execute(imageData);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mjpegimage_detail_fragment, container, false);

        mjpegView = (MJPEGView) v.findViewById(R.id.jpegView);
        // Cleared here because this method already starts a fetch, so the resume that follows does
        // not start another.
        renderingStopped = false;

        new ImageFetchTask().execute(imageData);

        return v;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressBar != null) {
            progressBar.removeFromWindow();
        }
    }

    /**
     * fetchImage runs in doInBackground, off the UI thread. showImage runs in onPostExecute, on
     * the UI thread, and receives null when the fetch failed.
     */
    public class ImageFetchTask extends AsyncTask<String, Integer, MjpegInputStream> {

        @Override
        protected MjpegInputStream doInBackground(String... params) {
            return fetchImage(params);
        }

        @Override
        protected void onPostExecute(MjpegInputStream result) {
            showImage(result);
        }

        protected MjpegInputStream fetchImage(String... params) {
            try {
                HttpURLConnection urlConnection;

                if(params[0].contains("{")) {
                    params[0] = params[0].replace("{", "%7B");
                }

                if(params[0].contains("}")) {
                    params[0] = params[0].replace("}", "%7D");
                }

                URI uri = URI.create(params[0]);

                String authEncoded = "";

                if (uri.getUserInfo()!=null) {

                    Log.d(TAG, "uri.getUserInfo() is set.");

                    authEncoded = android.util.Base64.encodeToString(uri.getUserInfo().getBytes(), android.util.Base64.NO_WRAP);

                } else {
                    Log.d(TAG, "null uri.getUserInfo().");
                }

                urlConnection = (HttpURLConnection) uri.toURL().openConnection();

                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("GET");

                if (!authEncoded.isEmpty()) {
                    Log.d(TAG, "call urlConnection.setRequestProperty with authEncoded.");
                    urlConnection.setRequestProperty("Authorization", "Basic " + authEncoded);
                } else {
                    Log.d(TAG, "empty authEncoded.");
                }

                // getResponseCode sends the request. Only 200 yields a stream, and the connection
                // is left open for MjpegInputStream to read from.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    return new MjpegInputStream(urlConnection.getInputStream());
                }
                else
                {
                    Log.d(TAG, "connection http not ok");
                }


            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, "getCoordinatesFromUrlContext: IOException: " + e.toString());
            }

            return null;
        }

        /**
         * setSource also receives null when fetchImage failed, and the progress bar is hidden in
         * both cases.
         */
        protected void showImage(MjpegInputStream result) {
            mjpegView.setSource(result);

            mjpegView.setDisplayMode(4);
            progressBar.setVisibility(View.GONE);
        }
    }

}
