/*
 * Drives the legal-documents screen of a test activity under Robolectric. The activity first shows
 * a locale list fragment in the content container. A click on a row replaces that fragment with a
 * web document fragment, and the tests then read what its WebView loaded or how its WebViewClient
 * handles a mail link and page callbacks that arrive after the activity stopped. Fragment
 * transactions commit asynchronously, so every fragment lookup drains the main looper first. One
 * test maps OS locales onto the locale list entries without going through the UI.
 */
package com.garmin.android.lib.legal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.garmin.android.lib.legal.test.TestPrivacyPolicyFragmentActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewWebDocumentFragmentTest {

    /**
     * Idling the main looper runs pending fragment transactions before the container is queried;
     * without it the lookup would still return the previously shown fragment.
     */
    private static Fragment shown(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(LegalResources.Ids.CONTENT_CONTAINER_ID);
    }

    @Test
    public void choosingALocaleLoadsTheDocumentInItsLanguage() {
        Activity activity = Robolectric.buildActivity(TestPrivacyPolicyFragmentActivity.class).setup().get();
        ListView locales = ((LocaleListFragment) shown(activity)).getListView();
        // A locale's list position is its index in LocaleEnum.values(), so clicking that position
        // (passed again as the row id) selects that locale.
        int austria = Arrays.asList(LocaleEnum.values()).indexOf(LocaleEnum.AT);
        locales.performItemClick(null, austria, austria);

        ViewWebDocumentFragment document = (ViewWebDocumentFragment) shown(activity);
        WebView webView = document.getView().findViewById(LegalResources.Ids.WEB_VIEW);
        assertEquals("https://www.garmin.com/de-AT/privacy/global/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anOsLocaleIsMatchedByCountryOnlyAndFallsBackToUs() {
        assertEquals(LocaleEnum.DE, LocaleEnum.fromOsLocale(Locale.GERMANY));
        assertEquals(LocaleEnum.DE, LocaleEnum.fromOsLocale(new Locale("en", "DE")));
        assertEquals(LocaleEnum.US, LocaleEnum.fromOsLocale(new Locale("de", "CH")));
        assertEquals(LocaleEnum.US, LocaleEnum.fromOsLocale(Locale.GERMAN));
    }

    /**
     * Selects the first listed locale and returns the WebView of the document fragment that
     * replaces the list; shown drains the looper before each lookup.
     */
    private static WebView documentView(Activity activity) {
        ListView locales = ((LocaleListFragment) shown(activity)).getListView();
        locales.performItemClick(null, 0, 0);
        return shown(activity).getView().findViewById(LegalResources.Ids.WEB_VIEW);
    }

    @Test
    public void aMailLinkWithoutAMailAppLeavesTheDocumentOpen() {
        Activity activity = Robolectric.buildActivity(TestPrivacyPolicyFragmentActivity.class).setup().get();
        WebView webView = documentView(activity);
        // With activity checking on, starting an activity that nothing resolves throws, so the
        // test passes only if the mail link is handled without an exception escaping
        // shouldOverrideUrlLoading.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, "mailto:privacy@example.com");
    }

    @Test
    public void aPageLoadingAfterTheScreenWasLeftDoesNotCrash() {
        ActivityController<TestPrivacyPolicyFragmentActivity> controller =
                Robolectric.buildActivity(TestPrivacyPolicyFragmentActivity.class).setup();
        WebView webView = documentView(controller.get());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client is captured before the activity is paused, has its state saved and is
        // stopped, so the page callbacks below reach a fragment that is no longer resumed; the
        // final idle runs anything they posted.
        controller.pause().saveInstanceState(new Bundle()).stop();

        client.onPageStarted(webView, "https://www.garmin.com/en-US/privacy/global/", null);
        client.onPageFinished(webView, "https://www.garmin.com/en-US/privacy/global/");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
