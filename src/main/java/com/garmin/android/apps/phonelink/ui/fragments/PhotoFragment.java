/*
 * Shows one image whose reference is passed in as a string argument. newInstance stores the string
 * in the arguments, onCreate reads it back, and onCreateView finds the image view.
 * onActivityCreated then loads the image through the host's ImageFetcher when the host is a
 * PhotoLiveDetailsActivity, and sends image clicks to the host when the host is a click listener
 * and ApiLevelUtil allows it. onDestroy releases the image.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.image.ImageFetcher;
import com.garmin.android.apps.phonelink.access.image.ImageUtils;
import com.garmin.android.apps.phonelink.activities.PhotoLiveDetailsActivity;
import com.garmin.android.apps.phonelink.util.ApiLevelUtil;

public class PhotoFragment extends Fragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_IMAGE_DATA = "extra_image_data";

    private String imageData;
    private ImageView imageView;
    private ImageFetcher imageController;

    public static PhotoFragment newInstance(String imageData) {
        final PhotoFragment photoFragment = new PhotoFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_IMAGE_DATA, imageData);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Ensure we are running inside of the photo details activity before fetching an instance
        // of the Image Fetcher.
        if (PhotoLiveDetailsActivity.class.isInstance(getActivity())) {
            imageController = ((PhotoLiveDetailsActivity) getActivity()).getImageFetcher();
            // This runs after onCreateView, so imageView is already set; imageData is null when no
            // arguments were given.
            imageController.loadImage(imageData, imageView);
        }

        // Both checks must pass; otherwise the image has no click listener.
        if (View.OnClickListener.class.isInstance(getActivity()) && ApiLevelUtil.isApiLevelSupported()) {
            imageView.setOnClickListener((View.OnClickListener) getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave imageData null, and that null is passed to loadImage.
        imageData = getArguments() != null ? getArguments().getString(ARG_IMAGE_DATA) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_fragment, container, false);
        imageView = (ImageView) view.findViewById(R.id.PhotoDetails_ImageView);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imageView is null if no view was ever created, and then there is nothing to release.
        if(imageView != null){
            ImageUtils.release(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
