/*
 * Binds the web page layout: a RelativeLayout root holding text views, a progress bar, layouts, a
 * ScrollView and a WebView. inflate builds the tree from web_page and passes it to bind. bind
 * resolves sixteen children by id, nesting each check inside the last, and throws naming the first
 * one not found. All references are final and fixed when the binding is built. getRoot returns the
 * root for the caller to display.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * titleText, labelText and statusText are looked up under web-prefixed ids (web_title_text,
     * web_label_text, web_status_text). The other text views use unprefixed ids such as
     * subtitle_text and value_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    /**
     * loadingProgress, errorText and messageText are ordinary required children. bind does nothing
     * to their visibility or content, so the caller owns their initial state.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextView hintText;

    /**
     * Holding this binding keeps the WebView, and with it the whole inflated tree, reachable for
     * as long as the binding itself is referenced.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView errorText;

    /**
     * Unlike the other bindings in this package, which use status_text, this field comes from
     * web_status_text.
     */
    @NonNull
    public final TextView statusText;

    private WebPageBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
                           @NonNull TextView descriptionText, @NonNull LinearLayout detailsLayout, @NonNull TextView labelText,
                           @NonNull TextView valueText, @NonNull TextView footerText, @NonNull ProgressBar loadingProgress,
                           @NonNull TextView messageText, @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollContainer,
                           @NonNull LinearLayout actionsLayout, @NonNull TextView hintText, @NonNull WebView webView,
                           @NonNull TextView errorText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.detailsLayout = detailsLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.loadingProgress = loadingProgress;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.actionsLayout = actionsLayout;
        this.hintText = hintText;
        this.webView = webView;
        this.errorText = errorText;
        this.statusText = statusText;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View root) {
        // Lookups run top to bottom in the order of the fields above. id always holds the one
        // being tried, so a failure at, for example, web_view reports web_view, even though the
        // fifteen earlier lookups succeeded.
        int id = R.id.web_title_text;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = R.id.description_text;
                TextView descriptionText = ViewBindings.findChildViewById(root, id);
                if (descriptionText != null) {
                    id = R.id.details_layout;
                    LinearLayout detailsLayout = ViewBindings.findChildViewById(root, id);
                    if (detailsLayout != null) {
                        id = R.id.web_label_text;
                        TextView labelText = ViewBindings.findChildViewById(root, id);
                        if (labelText != null) {
                            id = R.id.value_text;
                            TextView valueText = ViewBindings.findChildViewById(root, id);
                            if (valueText != null) {
                                id = R.id.footer_text;
                                TextView footerText = ViewBindings.findChildViewById(root, id);
                                if (footerText != null) {
                                    id = R.id.loading_progress;
                                    ProgressBar loadingProgress = ViewBindings.findChildViewById(root, id);
                                    if (loadingProgress != null) {
                                        id = R.id.message_text;
                                        TextView messageText = ViewBindings.findChildViewById(root, id);
                                        if (messageText != null) {
                                            id = R.id.content_layout;
                                            LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
                                            if (contentLayout != null) {
                                                id = R.id.scroll_container;
                                                ScrollView scrollContainer = ViewBindings.findChildViewById(root, id);
                                                if (scrollContainer != null) {
                                                    id = R.id.actions_layout;
                                                    LinearLayout actionsLayout = ViewBindings.findChildViewById(root, id);
                                                    if (actionsLayout != null) {
                                                        id = R.id.hint_text;
                                                        TextView hintText = ViewBindings.findChildViewById(root, id);
                                                        if (hintText != null) {
                                                            id = R.id.web_view;
                                                            // The found view is cast to WebView on assignment. A
                                                            // layout that uses another view type under web_view
                                                            // fails with ClassCastException rather than the
                                                            // missing-view exception.
                                                            WebView webView = ViewBindings.findChildViewById(root, id);
                                                            if (webView != null) {
                                                                id = R.id.error_text;
                                                                TextView errorText = ViewBindings.findChildViewById(root, id);
                                                                if (errorText != null) {
                                                                    id = R.id.web_status_text;
                                                                    TextView statusText = ViewBindings.findChildViewById(root, id);
                                                                    if (statusText != null) {
                                                                        // The root cast is attempted only after all sixteen
                                                                        // children are found. A root that is not a
                                                                        // RelativeLayout fails here.
                                                                        return new WebPageBinding((RelativeLayout) root, titleText,
                                                                                subtitleText, descriptionText, detailsLayout,
                                                                                labelText, valueText, footerText, loadingProgress,
                                                                                messageText, contentLayout, scrollContainer,
                                                                                actionsLayout, hintText, webView, errorText,
                                                                                statusText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/name form. The message therefore ends with a
        // name such as the package followed by :id/web_view, not a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout parameters and left
        // unattached; the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater. When attachToParent is true, the view is added
        // on the next line, so parent must then be non-null.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new tree right away, so a web_page layout lacking any of the sixteen
        // ids throws here instead of later when a field is used.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root that bind received, cast once in bind.
        return rootLayout;
    }
}
