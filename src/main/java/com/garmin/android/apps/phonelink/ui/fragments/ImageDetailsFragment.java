package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.image.ImageFetcher;
import com.garmin.android.apps.phonelink.access.image.ImageUtils;
import com.garmin.android.apps.phonelink.activities.PhotoLiveDetailsActivity;
import com.garmin.android.apps.phonelink.util.ApiLevelUtil;

/**
 * Shows one image, loaded through the ImageFetcher owned by the hosting PhotoLiveDetailsActivity.
 */
public class ImageDetailsFragment extends Fragment{
    private static final String EXTRA_IMAGE_DATA = "extra_image_data";
    private String imageData;
    private ImageView imageView;
    private ImageFetcher imageLoader;

    /**
     * Factory method to generate a new instance of the fragment given the
     * image data
     *
     * @param imageData A string containing the contents of the view to display
     * @return A new instance of ImageDetailsFragment with the image data
     * stored in its arguments.
     */
    public static ImageDetailsFragment newInstance(String imageData){
        final ImageDetailsFragment fragment = new ImageDetailsFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_IMAGE_DATA, imageData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty constructor, required as per Fragment docs
     */
    public ImageDetailsFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Arguments are only set by newInstance. Without them imageData is null.
        imageData = getArguments() != null ? getArguments().getString(EXTRA_IMAGE_DATA): null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState){
        final View v = inflater.inflate(R.layout.image_detail_fragment,
                container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Loading waits for the activity because the fetcher belongs to it. Under any other host
        // the image view is left empty.
        if(PhotoLiveDetailsActivity.class.isInstance(getActivity())){
            imageLoader = ((PhotoLiveDetailsActivity)getActivity()).getImageFetcher();
            imageLoader.loadImage(imageData,imageView);
        }

        // Clicks go to the activity only if it implements OnClickListener and the API level allows
        // image clicks.
        if(View.OnClickListener.class.isInstance(getActivity()) && ApiLevelUtil.isApiLevelSupported()){
            imageView.setOnClickListener((View.OnClickListener)getActivity());
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // imageView is null if the view was never created. Clearing the drawable drops the view's
        // reference to the image.
        if(imageView != null){
            ImageUtils.release(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
