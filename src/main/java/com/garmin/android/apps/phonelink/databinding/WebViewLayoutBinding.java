package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

/**
 * View binding for the web view layout.
 */
public final class WebViewLayoutBinding implements ViewBinding
{
    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * The button in the layout. This button is bound under {@code R.id.button}
     */
    @NonNull
    public final Button button;
    /**
     * The WebView in the layout. This web view is bound under {@code R.id.webView}
     */
    @NonNull
    public final WebView webView;

    /**
     * Private so that instances come only from inflate or bind, which check that every required
     * child view exists.
     */
    private WebViewLayoutBinding(@NonNull RelativeLayout root,
                                 @NonNull Button button,
                                 @NonNull WebView webView) {
        this.root = root;
        this.button = button;
        this.webView = webView;
    }

    /**
     * Provides the root view of {@code WebViewLayoutBinding}
     *
     * @return returns the root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflate a {@code WebViewLayoutBinding} from the specified layout inflater
     *
     * @param inflater          the layout inflater used for WebView layout
     * @return returns a {@code WebViewLayoutBinding} instance.
     */
    @NonNull
    public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a {@code WebViewLayoutBinding} from the specified layout inflater. Provides one more flag
     * to check if the view need to be attached to the parent.
     *
     * @param inflater          the layout inflater used for WebView layout.
     * @param parent            the parent to attach to, or null.
     * @param attachToRoot      A boolean indicator whether the layout needs to be attached to the parent
     *                          or not.
     * @return returns a {@code WebViewLayoutBinding} instance.
     */
    @NonNull
    public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below.
        View root = inflater.inflate(2131492928, parent, false);
        if(attachToRoot) {
            // The parent must be non-null whenever attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to {@code WebViewLayoutBinding}
     *
     * @param rootView  the root view of the layout
     * @return returns a {@code WebViewLayoutBinding} instance
     */
    @NonNull
    public static WebViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before checking the result, so the exception names the first
        // view that was not found.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root view must be a RelativeLayout. Any other root type fails this cast with a
            // ClassCastException.
            return new WebViewLayoutBinding((RelativeLayout) rootView, button, webView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
