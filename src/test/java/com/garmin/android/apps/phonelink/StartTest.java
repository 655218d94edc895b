/*
 * Drives the program's start under Robolectric: the application object the runner builds, the
 * launcher's redirect to the consent screen, and the sign-in result that sends the user on to the
 * home screen. It also covers the home screen's server-message request against a local server and
 * the signature and emulator checks. Each test builds its own activities. The message test skips
 * the home screen's onCreate and fills its preferences field by reflection so that onComplete can
 * be called directly.
 */
package com.garmin.android.apps.phonelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.gcs.PromotionsDelegate;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.activities.gdpr.initial_consent.InitialConsentActivity;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.proto.generated.MyGarminMessagesProto;
import com.garmin.util.EnvironmentCheck;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

import standin.GcsServer;

/**
 * The program's start: the application's onCreate, the consent gate of the launcher and the
 * integrity check that the home screen runs behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theApplicationCreatesItsDatabaseAndWiresItsServices() {
        // RuntimeEnvironment returns the application Robolectric created before the test body ran,
        // so its onCreate is already over. Under this runner it is TestPhoneLinkApp, whose
        // location and map layer binds are answered, and the cast holds because that class extends
        // PhoneLinkApp.
        PhoneLinkApp app = (PhoneLinkApp) RuntimeEnvironment.getApplication();

        // The table lookup and the ready flag together show that onCreate opened the database as
        // well as constructing it.
        assertNotNull(app.getDatabase().getTable(LiveService.class));
        assertTrue(app.isDatabaseReady());
        assertNotNull(AuthManager.getProvider("com.facebook.auth.login"));
        assertNotNull(AuthManager.getProvider("com.twitter.android.auth.login"));
        assertNotNull(GarminMobileApplication.getGarminLocationManager());
        assertNotNull(ConnectIqManager.getInstance());
        assertNotNull(app.getApiClient());
    }

    @Test
    public void aFirstStartWithoutConsentOpensTheConsentScreenAndASignInLeadsOnToTheHomeScreen() {
        // create() alone is enough. Fresh preferences hold no consent, so the launcher finishes
        // during onCreate and starts the consent screen instead of showing itself.
        Activity main = Robolectric.buildActivity(PhoneLinkMain.class).create().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InitialConsentActivity.class.getName(), next.getComponent().getClassName());

        // The consent screen is built with the very intent the launcher sent, so any extras it
        // carried arrive. setup() takes the screen through resume so its views exist for the
        // click.
        InitialConsentActivity consent = Robolectric.buildActivity(InitialConsentActivity.class, next).setup().get();
        consent.findViewById(R.id.submit).performClick();
        // Submitting only asks for sign-in under request code 302; the next assert checks that
        // consent is not stored until that result comes back.
        ShadowActivity.IntentForResult signIn = shadowOf(consent).getNextStartedActivityForResult();
        assertEquals(302, signIn.requestCode);
        assertFalse(PreferenceHelper.isEmailConsentGiven(consent));

        // The result carries what the sign-in screen returns: an account under googleSignInAccount
        // and the success status under googleSignInStatus.
        Intent result = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("ann@example.com", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // receiveResult matches the pending request by its intent and delivers this result with
        // RESULT_OK to the consent screen.
        shadowOf(consent).receiveResult(signIn.intent, Activity.RESULT_OK, result);

        // Only a successful result records the consent, stores the account name under
        // default.user.account, starts the home screen and finishes the consent screen.
        assertTrue(PreferenceHelper.isEmailConsentGiven(consent));
        assertEquals("ann@example.com", PreferenceManager.getDefaultSharedPreferences(consent).getString("default.user.account", null));
        assertEquals(PhoneLinkMain.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void aFirstStartAsksTheServerForItsMessageWhereItHasOneOrNone() throws Exception {
        // defaultServerUrl is a static, so every request later in this process goes to the local
        // server until it is set again.
        GcsServer server = GcsServer.start();
        GcsUtil.defaultServerUrl = server.getUrl();
        // Behind the integrity check: the home screen holds the preferences that its onCreate sets after the check.
        PhoneLinkMain main = Robolectric.buildActivity(PhoneLinkMain.class).get();
        // Reflection fills the private field that onCreate would otherwise have set.
        Field preferences = PhoneLinkMain.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(main, PreferenceManager.getDefaultSharedPreferences(main));
        try {
            // No message is cached on a first start; the request from Tokyo finds none, from Chicago the region's.
            main.onComplete(messageQuery(main, 35.68, 139.69));
            assertNull(main.getServerMessage());
            main.onComplete(messageQuery(main, 41.883, -87.625));
            // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper each
            // round so anything posted to it runs. If no message appears in time, the next line
            // throws on the null message.
            for (int i = 0; i < 500 && main.getServerMessage() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Traffic cameras", main.getServerMessage().getSender());
        } finally {
            // The server is stopped even when an assert fails, so its port is not left open.
            server.stop();
        }
    }

    /** The home screen's message request at the phone's position, run to its answer. */
    private static CallbackFuture<MyGarminMessagesProto.MyGarminMessagesResponse> messageQuery(PhoneLinkMain main, double lat, double lon) throws Exception {
        // Builds the request the way the home screen does, with the phone's position given as a
        // coordinate Place.
        PromotionsDelegate delegate = new PromotionsDelegate(main, new Place(Place.PlaceType.COORDINATE, lat, lon), null);
        CallbackFuture<MyGarminMessagesProto.MyGarminMessagesResponse> answer = new CallbackFuture<>(new ProtoQuery<>(main, delegate, true), null);
        // call() runs the query through to its answer, so the future handed to onComplete already
        // holds the response.
        answer.call();
        return answer;
    }

    @Test
    public void theIntegrityCheckRefusesWithoutTheReleaseCertificateAndOnAnEmulator() {
        PhoneLinkApp app = (PhoneLinkApp) RuntimeEnvironment.getApplication();
        // The test build is not signed with the release certificate, so the signature check fails.
        assertFalse(EnvironmentCheck.checkSignature(app));

        // Robolectric's default build fingerprint does not pass as an emulator; setting an
        // emulator image's fingerprint flips the check, which shows that the check reads
        // Build.FINGERPRINT.
        assertFalse(EnvironmentCheck.isRunningOnEmulator(app));
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        assertTrue(EnvironmentCheck.isRunningOnEmulator(app));
    }
}
