/*
 * Displays a live MJPEG stream fetched over HTTP from the URL handed to newInstance. newInstance
 * keeps the URL in the arguments, onCreate reads it back and shows a floating progress spinner,
 * and onCreateView starts ImageLoadTask, which opens the connection off the main thread and gives
 * the stream to the MJPEGView when done. onPause stops rendering and marks it stopped; onResume
 * then starts a fresh task, and onDestroy removes the spinner from the window.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.widget.MJPEGView;
import com.garmin.android.apps.phonelink.util.MjpegInputStream;
import com.garmin.android.obn.client.widget.FloatingProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;

public class MjpegImageFragment extends Fragment {

    private final static String TAG = "q";

    private static final String EXTRA_IMAGE_DATA = "extra_image_data";

    private MJPEGView mjpegView;

    private FloatingProgressBar progressBar;

    private String imageData;

    /**
     * Lets onResume restart loading only after a real pause, not on the first resume after
     * onCreateView, which has already started a task.
     */
    private boolean renderingStopped;

    public static MjpegImageFragment newInstance(String imageData) {
        MjpegImageFragment fragment = new MjpegImageFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_IMAGE_DATA, imageData);
        fragment.setArguments(args);
        return fragment;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageData = getArguments() != null ? getArguments().getString(EXTRA_IMAGE_DATA) : null;

        progressBar = new FloatingProgressBar(getActivity());
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_mjpeg_image, container, false);

        mjpegView = view.findViewById(R.id.mjpeg_view);
        // A newly created view has no pending restart.
        renderingStopped = false;


        new ImageLoadTask().execute(imageData);

        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();

        if (progressBar != null) {
            progressBar.removeFromWindow();
        }
    }

    @Override public void onPause() {
        super.onPause();

        mjpegView.stopRendering();
        renderingStopped = true;
    }

    @Override public void onResume() {
        super.onResume();

        if (renderingStopped) {
            renderingStopped = false;
            new ImageLoadTask().execute(imageData);
        }
    }

    public class ImageLoadTask extends AsyncTask<String, Void, MjpegInputStream> {

        @Override protected MjpegInputStream doInBackground(String... params) {
            MjpegInputStream mjpeg = null;
            HttpURLConnection urlConnection = null;
            try {

                if (params[0].contains("{")) {
                    params[0] = params[0].replace("{", "%7B");
                }

                if (params[0].contains("}")) {
                    params[0] = params[0].replace("}", "%7D");
                }

                URI uri = URI.create(params[0]);

                String userColonPassword = "";

                // Credentials in the URL's user-info part are sent as an HTTP Basic Authorization
                // header, Base64-encoded with NO_WRAP so no line break ends up in the header
                // value.
                if (uri.getUserInfo() != null) {
                    new StringBuilder().append("uri.getUserInfo() = ").append(uri.getUserInfo());
                    userColonPassword = Base64.encodeToString(uri.getUserInfo().getBytes(), Base64.NO_WRAP);
                }

                urlConnection = (HttpURLConnection) uri.toURL().openConnection();

                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("GET");


                if (!userColonPassword.isEmpty()) {
                    new StringBuilder().append("call urlConnection.setRequestProperty, authEncoded = ").append(userColonPassword);
                    urlConnection.setRequestProperty("Authorization", "Basic " + userColonPassword);
                }

                // Reading the response code is what sends the request and waits for the reply.
                int respCode = urlConnection.getResponseCode();

                // Only a 200 response yields a stream; any other code, or an IOException, leaves
                // mjpeg null and that null is what onPostExecute passes to the view.
                if (respCode == HttpURLConnection.HTTP_OK) {// normal response
                    InputStream inputStream = urlConnection.getInputStream();
                    mjpeg = new MjpegInputStream(inputStream);
                }
            } catch (IOException ex) {
                new StringBuilder().append("getCoordinatesFromUrlContext: IOException: ").append(ex.toString());
            }


            return mjpeg;

        }

        /**
         * Runs on the main thread, so the view and spinner can be changed here; the spinner is
         * hidden whether or not a stream was opened.
         */
        @Override protected void onPostExecute(MjpegInputStream mjpeg) {
            mjpegView.setSource(mjpeg);
            mjpegView.setDisplayMode(4);
            progressBar.setVisibility(View.GONE);
        }
    }
}
