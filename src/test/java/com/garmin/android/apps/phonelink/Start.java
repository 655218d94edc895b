/*
 * Boots the app under Robolectric and prints what it shows. It first starts a GcsServer and points
 * GcsUtil at it, then opens the database. It builds the launcher activity from the manifest's
 * launch intent, follows the first activity that the launcher starts and prints that screen's
 * visible text. At the end it prints the three EnvironmentCheck results. The server must be
 * running and the URL set before any activity is built, so that the app's queries reach it.
 */
package com.garmin.android.apps.phonelink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.util.EnvironmentCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GcsServer;

/**
 * The README's start: the application and the launcher activity in Robolectric (the host), with
 * what the first screen shows printed. Run with {@code mvn -B -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        GcsServer server = GcsServer.start();
        // Set before any activity is built, so the app's requests go to this server.
        GcsUtil.defaultServerUrl = server.getUrl();
        System.out.println("Server stand-in: " + server.getUrl());
        PhoneLinkApp app = (PhoneLinkApp) RuntimeEnvironment.getApplication();
        // Called for its effect, so that the readiness printed next reflects the opened database.
        app.getDatabase();
        System.out.println("Application: " + app.getClass().getSuperclass().getName() + " created, database ready: " + app.isDatabaseReady());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only create() runs, because the launcher may finish at once and start another activity
        // instead.
        Activity main = Robolectric.buildActivity(PhoneLinkMain.class, launcher).create().get();
        // Takes the next queued start intent off the shadow; null means the launcher started
        // nothing.
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("Launcher: " + main.getClass().getName() + (main.isFinishing() ? " (finished)" : ""));
        if (next != null) {
            // setup() runs create, start, postCreate and resume and makes the activity visible, so
            // its views are laid out for printing.
            Activity first = Robolectric.buildActivity(classOf(next), next).setup().get();
            System.out.println("First screen: " + first.getClass().getName() + " \"" + first.getTitle() + "\"");
            print(first.getWindow().getDecorView(), "  ");
        }

        // The debuggable bit is masked out of the application flags; checkSignature runs a second
        // time only to choose the closing words.
        System.out.println("Behind the consent gate the home screen runs its integrity check: debuggable="
                + ((EnvironmentCheck.getAppInfoFlags(app) & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                + " signature=" + EnvironmentCheck.checkSignature(app)
                + " emulator=" + EnvironmentCheck.isRunningOnEmulator(app)
                + (EnvironmentCheck.checkSignature(app) ? "" : ": it refuses, so the home screen ends the process"));
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class name comes from the intent's component, so an intent without a component
            // throws NullPointerException here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views with non-empty text are printed, and every printed line shares the one
        // indent because the recursion passes it on unchanged.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
