package com.garmin.android.apps.phonelink.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentSanitizer;
import androidx.fragment.app.DialogFragment;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.model.LinkEntry;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.StringLocalizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity shown upon first application start up.
 * 
 * It shows the EULA and lets the user open the Bluetooth settings.
 */
public class FirstTimeStartup extends AppCompatActivity implements View.OnClickListener, DialogUtils.DialogListener {

    // -------------------------------- CONSTANTS -------------------------------------------------
    //region Constants
    public static final String TAG = "FirstTimeStartup";

    /**
     * Set to true in the RESULT_CANCELED intent when the EULA is declined.
     */
    public static final String EXTRA_BUTTON_PRESSED = "button_pressed";

    /**
     * The request code matched in onRequestPermissionsResult.
     */
    static final int PERMISSION_REQUEST_BLUETOOTH = 1004;

    public static final String EULA_TAG = "eula";
    //endregion

    // -------------------------------- MEMBER VARIABLES ------------------------------------------
    //region Members
    private SharedPreferences preferences;
    //endregion

    // -------------------------------- INNER CLASSES ---------------------------------------------
    //region Inner Classes
    /** Fragment dialog for the EULA */
    public static final class EulaDialogFragment extends DialogUtils.BaseDialog {

        /**
         * Builds the EULA dialog as a list of tappable link titles. The dialog cannot be
         * cancelled, so only accept or decline closes it.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(final Bundle icicle) {
            final LayoutInflater lnflater = LayoutInflater.from(getContext());
            final View layoutLinksView = lnflater.inflate( R.layout.eula_dialog, null );
            final LinearLayout linkLayout = (LinearLayout)layoutLinksView.findViewById(R.id.eula_link_layout);

            final List<LinkEntry> linkEntries = new ArrayList<LinkEntry>();
            final String[] titlesInEnglish = getResources().getStringArray( R.array.eula_labels_array );
            final String[] urlsInEnglish = getResources().getStringArray( R.array.eula_urls_array );
            // Titles and URLs are paired by index, and the longer array's extra entries are
            // dropped. For example, 5 labels and 4 URLs give 4 links.
            for( int i = 0; i < titlesInEnglish.length && i < urlsInEnglish.length; i++ ) {
                linkEntries.add( new LinkEntry( titlesInEnglish[i], urlsInEnglish[i] ) );
            }

            for( final LinkEntry entry : linkEntries )
            {
                final TextView textView = (TextView)lnflater.inflate(R.layout.eula_link_text_view, null);
                textView.setText(entry.title);
                // Each view carries its own LinkEntry as its tag, so one listener shape serves
                // every link.
                textView.setTag(entry);
                textView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(android.view.View v) {
                        LinkEntry linkEntry = (LinkEntry) v.getTag();
                        if (linkEntry != null) {
                            // load up the appropriate url
                            Intent intent = new Intent(getContext(), SimpleWebViewActivity.class);
                            // The URL is localized before it is handed to the web view under the
                            // "http_link" extra.
                            intent.putExtra("http_link", StringLocalizer.localize( getContext(), linkEntry.url ) );
                            startActivity( intent );
                        }
                    }
                });
                linkLayout.addView( textView );
            }

            return new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.eula_title)
                .setView(layoutLinksView)
                .setPositiveButton(R.string.accept_label, this)
                .setNegativeButton(R.string.decline_label, this)
                .setCancelable(false)
                .create();
        }
    }
    //endregion

    // -------------------------------- BROADCAST RECEIVERS ---------------------------------------
    /**
     * A broadcast receiver used to listen for changes to the BT connection status. When that
     * happens in this activity flow then the activity should finish.
     */
    final BroadcastReceiver connectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
                // Sanitize the incoming intent before using it
                Intent dealiasedIntent = new IntentSanitizer.Builder()
                        .allowPackage("com.garmin.android.apps.phonelink")
                        .allowAction("com.garmin.android.private.event.phonelink.bt.CONNECTED")
                        .allowAnyComponent()
                        .build()
                        .sanitizeByFiltering(intent);
                // The flags are read before the grant flags are stripped, so the check below sees
                // the flags as they were received.
                int flags = dealiasedIntent.getFlags();
                // Strip URI permission grants from the intent handed back as result
                if (Build.VERSION.SDK_INT >= 26)
                    dealiasedIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // Ignore intents that carried URI permission grants
                if(((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) || ((flags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0))
                    return;

		final String action = dealiasedIntent.getAction();
            // Validate
            if ("com.garmin.android.private.event.phonelink.bt.CONNECTED".equals(action)) {

                // Only the connected action finishes this screen, handing the sanitized intent
                // back as the result.
                FirstTimeStartup.this.setResult(RESULT_OK, dealiasedIntent);
                finish();
            }
        }
    };

    /**
     * This receiver waits for a 'db.ready' intent to close with success once the database is
     * ready during first-time startup
     */
    final BroadcastReceiver dbReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Unregisters itself first, so a second broadcast cannot finish the activity twice.
            // The later unregister in onDestroy then throws, and that exception is caught there.
            unregisterReceiver(dbReadyReceiver);
            FirstTimeStartup.this.setResult(RESULT_OK);
            finish();
        }
    };

    //endregion

    // -------------------------------- EVENTS ----------------------------------------------------
    //region Events

    @Override
    protected void onActivityResult( final int requestCode, final int resultCode, final Intent intent ) {
        // Only a result code of 120 starts the Bluetooth service. The request code is not checked.
        if( resultCode == 120 ) {
            // Start the Bluetooth service
            BluetoothWrapperService.start( this );
        }
        super.onActivityResult( requestCode, resultCode, intent );
    }



    public void onBluetoothSettingsClick(android.view.View view) {
        Intent intent2 = new Intent();
        intent2.setAction("android.settings.BLUETOOTH_SETTINGS");
        // Request code 60 is not inspected by onActivityResult.
        startActivityForResult(intent2, 60);
    }

    @Override
    public void onButtonClicked(final String tag, final int which, final Bundle data) {

        if ( EULA_TAG.equals( tag ) ) {
            // Accepting persists "eula.shown". The service starts only if a Bluetooth adapter
            // exists and is enabled.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // User accept EULA
                preferences.edit().putBoolean("eula.shown", true).apply();

			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if( adapter !=  null && adapter.isEnabled() ) {
				BluetoothWrapperService.start( getApplicationContext() );
            		}
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                // Declining resets "first.time.screen.shown", stops the service, and reports
                // RESULT_CANCELED with EXTRA_BUTTON_PRESSED set to true.
                preferences.edit().putBoolean("first.time.screen.shown", false).apply();
                BluetoothWrapperService.stop( PhoneLinkApp.getInstance() );

                // notify the calling program that we bailed
                final Intent intent = new Intent();
                intent.putExtra( EXTRA_BUTTON_PRESSED, true );
                setResult( RESULT_CANCELED, intent );
                finish();
            }
        }
    }



    @Override
    public void onClick(final View view) {
        // Validate
        if (view.getId() == R.id.button_scan) {
            // Both Bluetooth permissions must be granted to go straight to the settings screen.
            // Below Android 12 these runtime permissions do not exist, so settings open without a
            // request.
            if (ContextCompat.checkSelfPermission( this, Manifest.permission.BLUETOOTH_CONNECT ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission( this, Manifest.permission.BLUETOOTH_SCAN ) == PackageManager.PERMISSION_GRANTED ) {
                onBluetoothSettingsClick( view );
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Permission not granted - request it
                    ActivityCompat.requestPermissions( this, new String[]{ Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN }, PERMISSION_REQUEST_BLUETOOTH );
                }
                else {
                    onBluetoothSettingsClick( view );
                }
            }

        }
        else if (view.getId() == R.id.done_button) {

            onContinueClick( view );
        }
    }


    public void onContinueClick( View view ) {

        // Registering before the readiness check means a "db.ready" broadcast sent between the two
        // cannot be missed. If the database is already ready, the receiver stays registered until
        // onDestroy.
        registerReceiver( dbReadyReceiver, new IntentFilter( "db.ready" ) , Context.RECEIVER_NOT_EXPORTED);
        boolean isDbReady = PhoneLinkApp.getInstance().isDatabaseReady();
        if( isDbReady ) {
            setResult( RESULT_OK );
            finish();
        }
        else {
            // present a progress dialog while we wait for the DB init
            ProgressDialog pDialog = new ProgressDialog( this );
            // The dialog cannot be cancelled, so the user waits until dbReadyReceiver finishes the
            // activity.
            pDialog.setCancelable( false );
            pDialog.show();
        }
    }


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.first_time_screen );

        // Build the disclaimer text, dropping a trailing copy of the privacy policy text
        String localTemplate = getString(R.string.disclaimer_text, getString(R.string.terms_urls_regex), getString(R.string.privacy_policy_urls_regex));
        String urlExtension = getString(R.string.privacy_policy_urls_regex);
        // If the formatted text ends with characters contained in the privacy policy string, that
        // trailing length is cut off. For a 120-character text and a 30-character string,
        // characters 90 to 119 are checked and dropped. The text must be at least as long as that
        // string, or substring throws.
        if (urlExtension.contains(localTemplate.substring(localTemplate.length() - urlExtension.length()))) {
            localTemplate = localTemplate.substring(0, localTemplate.length() - urlExtension.length());
        }

        // Fetch the disclaimer view, load it with the text
        TextView disclaimerText = (TextView) findViewById(R.id.disclaimer_text);
        disclaimerText.setText(Html.fromHtml(localTemplate));
        // Needed for the links inside the HTML to respond to taps.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());

        // listen for connection
        registerReceiver( connectedReceiver, BluetoothWrapperService.createStatusIntentFilter(), Context.RECEIVER_NOT_EXPORTED );

        preferences = PreferenceManager.getDefaultSharedPreferences( this );
        // show EULA if this is the first time the user has run the app or if the user has a saved instance to
        // bring back with an EULA not accepted
        if( !preferences.getBoolean( "eula.shown", false ) &&  ( savedInstanceState == null || !savedInstanceState.getBoolean( "eula.shown" ) ) ) {
            // EULA not yet accepted, show it
            DialogFragment frag = new EulaDialogFragment();
            frag.setCancelable( false );
            DialogUtils.showDialog( getSupportFragmentManager(), frag, EULA_TAG );
        }

        Button btn = (Button) findViewById( R.id.button_scan );
        // The buttons are null-checked in case the layout lacks them.
        if( btn != null ) {
            btn.setOnClickListener( this );
        }
        btn = (Button) findViewById( R.id.done_button );
        if( btn != null ) {
            btn.setOnClickListener( this );
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // connectedReceiver is unregistered first, so it is always released even when
            // dbReadyReceiver was never registered or is already gone and the second call throws.
            unregisterReceiver( connectedReceiver );
            // if fall through here after a DB READY, we don't care about the intent anymore
            unregisterReceiver( dbReadyReceiver );
        } catch( IllegalArgumentException ex ) {
            // if get here, unregister already called
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        if( requestCode == PERMISSION_REQUEST_BLUETOOTH ) {
            // Only the first result, BLUETOOTH_CONNECT, is checked. The null view is unused by
            // onBluetoothSettingsClick.
            if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                // Permission granted
                onBluetoothSettingsClick( null );
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        PhoneLinkApp app = PhoneLinkApp.getInstance();
        BluetoothDevice bd = app.getConnectedDevice();
        // if already connected, we must have dismissed the splash dialog and had
        // this Activity resume again
        if( bd != null ) {
            Intent intent = new Intent();
            intent.putExtra( "extra.connected.device.addr", bd.getAddress() )
                    .putExtra( "extra.connected.device.name", bd.getName() );

            setResult( RESULT_OK, intent );
            finish();
        }
        else {
            PhoneLinkApp.navigateTo( getClass() );
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        /* if this method is being called and EULA isn't accepted, flag that we are showing */
        if(!preferences.getBoolean("eula.shown", false)) {
            outState.putBoolean("eula.shown", true);
        }
        super.onSaveInstanceState(outState);
    }
    //endregion

    // -------------------------------- METHODS ---------------------------------------------------
    //region Methods

    @Override
    public void onCancelled2( final String tag ) {
        // Do nothing
    }

    @Override
    public void onDismissed( final String tag ) {
        // Do nothing
    }

    //endregion

}
