package com.garmin.android.lib.legal;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Fragment that displays a given web document. Its action bar item, when selected, displays a locale
 * selection list.
 */
public class ViewWebDocumentFragment extends Fragment {

    public static final String CLASS_NAME = "com.garmin.android.lib.legal.ViewWebDocumentFragment";

    public static final String ARG_WEB_DOC_URL = ViewWebDocumentFragment.class.getName() + ".argWebDocURL";
    private static final String LOCALE_LIST_FRAGMENT_TAG = "fragTagLocaleList";
    private static final String ARG_FRAGMENT_CONTAINER_VIEW_ID = LocaleListFragment.class.getName() + ".argFragmentContainerViewID";
    private static final String ARG_ICON_ID = ViewWebDocumentFragment.class.getName() + ".argsIconId";
    private static final String DIALOG_TAG_LOADING = LocaleListFragment.class.getName() + ".dialogTagLoading";

    private String docUrl = null;
    private int containerViewId;
    private int iconId;
    /**
     * True while no page load is pending. onPageStarted and shouldOverrideUrlLoading clear it, and
     * only an onPageFinished call that is not skipped sets it again.
     */
    private boolean pageLoaded;
    /**
     * Set when a link is followed while a page is still loading. The finish call of the abandoned
     * load then leaves the dialog shown for the new one, and that call clears the flag.
     */
    private boolean ignoreNextPageFinish;
    private LoadingDialogFragment loadingDialog;

    /*
     * Dismisses the loading dialog, if it is shown, on the UI thread.
     */
    private void dismissLoadingDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The add commits its transaction asynchronously, so a dialog that was just
                    // shown may not be found by tag yet. The loadingDialog field covers that
                    // window.
                    DialogFragment dialog = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag(DIALOG_TAG_LOADING);
                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                    } else if (loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    /** Construct a new instance of this fragment to view the web document at the given URL */
    public static ViewWebDocumentFragment newInstance(String webDocURL, int containerViewID, int iconId) {

        ViewWebDocumentFragment fragment = new ViewWebDocumentFragment();

        // Store the web document URL as an argument
        Bundle args = new Bundle(1);
        // The two ints below are put after setArguments, and onCreate reads them back from this
        // same bundle.
        args.putString(ARG_WEB_DOC_URL, webDocURL);
        fragment.setArguments(args);
        // Also store the container view ID and the icon ID
        args.putInt(ARG_FRAGMENT_CONTAINER_VIEW_ID, containerViewID);
        args.putInt(ARG_ICON_ID, iconId);

        return fragment;
    }

    /** Show a loading dialog */
    private void showLoadingDialog() {
        if (getActivity() != null) {
            // The old dialog is removed in the same transaction that adds the new one, so at most
            // one dialog carries DIALOG_TAG_LOADING.
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            FragmentManager fm = getActivity().getFragmentManager();
            Fragment prev = fm.findFragmentByTag(DIALOG_TAG_LOADING);
            if (prev != null) {
                transaction.remove(prev);
            }
            loadingDialog = LoadingDialogFragment.newInstance();
            transaction.add(loadingDialog, DIALOG_TAG_LOADING);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Dismiss the loading dialog, if it is shown
        dismissLoadingDialog();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is never called and the locale item does not appear.
        setHasOptionsMenu(true);

        pageLoaded = true;
        ignoreNextPageFinish = false;

        // Recover the web document URL from the fragment args
        Bundle args = getArguments();
        if (args != null) {
            docUrl = args.getString(ARG_WEB_DOC_URL);
            // getInt yields 0 for a missing key, so without arguments both IDs are 0.
            containerViewId = args.getInt(ARG_FRAGMENT_CONTAINER_VIEW_ID);
            iconId = args.getInt(ARG_ICON_ID);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Add an action bar item with an empty title
        MenuItem item = menu.add("");

        // Use the icon passed in the arguments
        item.setIcon(iconId);

        // With an empty title the item can only be recognised by its icon, so it stays in the
        // action bar rather than the overflow menu.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the fragment manager attaches the view itself, and the layout's root
        // layout_ attributes are not applied.
        return inflater.inflate(LegalResources.Layouts.WEB_DOC_VIEW_SWIPE_FRAGMENT, null /* root view */);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Add the locale selection UI, if it hasn't already been added
        Fragment fragment = getActivity().getFragmentManager().findFragmentByTag(LOCALE_LIST_FRAGMENT_TAG);
        if (fragment == null) {
            // Create the locale list fragment from the intent's action and this fragment's ID
            fragment = LocaleListFragment.newInstance(getActivity().getIntent().getAction(), getId());

            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.replace(containerViewId, fragment);
            // Back pops this transaction and puts this fragment back in the container.
            transaction.addToBackStack(null);
            transaction.commit();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Dismiss the loading dialog, if it is shown
        dismissLoadingDialog();

        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recover the web view element from the view hierarchy
        WebView webView = ((WebView)getView().findViewById(LegalResources.Ids.WEB_VIEW /* webview */));

        // Assign a WebViewClient so that links are loaded within this web view
        webView.setWebViewClient(new WebViewClient() {

            /** The URL has been loaded. */
            @Override
            public void onPageFinished(WebView view, String url) {

                // Skip this call if a new load started before the previous one finished
                if(!ignoreNextPageFinish) {
                    pageLoaded = true;
                }

                // After the first check, this is true exactly when ignoreNextPageFinish is false,
                // so the else branch runs only for a skipped call and uses up the flag. Example: a
                // link is clicked while page A loads. A's finish only clears the flag, and B's
                // finish dismisses the dialog.
                if (pageLoaded && !ignoreNextPageFinish) {
                    // Loading is done so dismiss the loading dialog
                    dismissLoadingDialog();
                } else {
                    ignoreNextPageFinish = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageLoaded = false;

                // Show the loading dialog
                showLoadingDialog();
            }

            /**
             * Handles every URL about to be loaded in this WebView.
             *
             * @return always {@code true}, since the URL is handled here
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Hand mailto: links to an e-mail app
               if (url.startsWith("mailto:")) {
                   MailTo mt = MailTo.parse(url);
                   Intent i = new Intent(Intent.ACTION_SEND);
                   String to[] = { mt.getTo() };
                   i.putExtra(Intent.EXTRA_EMAIL,   to);
                   i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
                   i.putExtra(Intent.EXTRA_TEXT,    mt.getBody());
                   i.putExtra(Intent.EXTRA_CC,      mt.getCc());
                   // This MIME type limits the chooser to apps that handle e-mail messages.
                   i.setType("message/rfc822");
                   try {
                       startActivity(i);
                   } catch (ActivityNotFoundException e) {
                       // No app handles e-mail messages
                   }
               } else {
                   if (!pageLoaded) {
                       // A new load is starting before the previous one finished; skip the next
                       // onPageFinished call.
                       ignoreNextPageFinish = true;
                   }
                   pageLoaded = false;

                   // Load other links in this web view
                   view.loadUrl(url);
               }

               // Returning true stops the WebView from loading the URL itself. The else branch has
               // already loaded it, so it loads once.
               return true;
            }
        });

        // Navigate to the given web document
        webView.loadUrl(docUrl);
    }


}
