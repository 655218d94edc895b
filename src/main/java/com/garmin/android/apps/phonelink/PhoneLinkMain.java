/*
 * Runs the app's main screen, which shows the link state to a paired device, a feature tile list,
 * a local search box and a Bluetooth service toggle. Broadcast receivers, a repeating UI poll and
 * button handlers update the shared connectState field through setConnectState.
 * updateConnectStatusView then renders that state from createStateView into the status line. Tiles
 * come from buildBaseTiles plus addFeatureTiles and are pushed into the TileFragment by
 * refreshTiles. The messages tile follows a chain: loadServerMessage reads a stored message,
 * sendCurrentLocationRequest queries the server, onComplete parses in the background, and
 * onMessage stores the result and refreshes the tiles. onCreate must get past the consent check
 * before any other method may use the binding, preferences or billing fields.
 */
package com.garmin.android.apps.phonelink;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.android.api.btlink.util.InstallationId;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothShareService;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.access.db.tables.ServiceSubscriptionTable;
import com.garmin.android.apps.phonelink.access.file.SerializableFileStore;
import com.garmin.android.apps.phonelink.access.gcs.PNDServerReceiver;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.PromotionsDelegate;
import com.garmin.android.apps.phonelink.access.inappbilling.AbstractPurchaseObserver;
import com.garmin.android.apps.phonelink.access.inappbilling.BillingService;
import com.garmin.android.apps.phonelink.access.inappbilling.Consts;
import com.garmin.android.apps.phonelink.access.inappbilling.ResponseHandler;
import com.garmin.android.apps.phonelink.activities.ConnectAnotherPNDActivity;
import com.garmin.android.apps.phonelink.activities.ExternalAccountsPromptActivity;
import com.garmin.android.apps.phonelink.activities.FirstTimeStartup;
import com.garmin.android.apps.phonelink.activities.GoogleAccountPromptActivity;
import com.garmin.android.apps.phonelink.activities.LocalSearchActivity;
import com.garmin.android.apps.phonelink.activities.Preferences;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentTextFetchTask;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentUploadTask;
import com.garmin.android.apps.phonelink.activities.gdpr.initial_consent.InitialConsentActivity;
import com.garmin.android.apps.phonelink.activities.gpx.Gpx;
import com.garmin.android.apps.phonelink.bussiness.accounts.AccountSyncHelper;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.bussiness.content.LiveContentManager;
import com.garmin.android.apps.phonelink.bussiness.parsers.ServerMessageParser;
import com.garmin.android.apps.phonelink.databinding.MainScreenBinding;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.model.ServerMessage;
import com.garmin.android.apps.phonelink.model.TileData;
import com.garmin.android.apps.phonelink.model.notif.BluetoothOffState;
import com.garmin.android.apps.phonelink.model.notif.ConnectedDataDisabledState;
import com.garmin.android.apps.phonelink.model.notif.ConnectedState;
import com.garmin.android.apps.phonelink.model.notif.NoBluetoothConnectionState;
import com.garmin.android.apps.phonelink.model.notif.NoDataConnectionState;
import com.garmin.android.apps.phonelink.model.notif.NotificationState;
import com.garmin.android.apps.phonelink.ui.fragments.TileFragment;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.IntervalFormatter;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.apps.phonelink.util.MessageHandler;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.lib.authtokens.accounts.AuthAccount;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.lib.authtokens.accounts.AuthProvider;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.location.SingleShotLocation;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.util.CompletionListener;
import com.garmin.proto.generated.MyGarminMessagesProto;
import com.garmin.util.EnvironmentCheck;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import handler.ToggleBindingHandler;
import model.DataModel;

/**
 * The activity is its own callback for search-field editor actions, live content updates, dialog
 * buttons, the messages query future, the message parser, file loads, the tile fragment's message
 * lookups and the data-binding click handlers, so most control flow comes back into methods of
 * this class.
 */
public class PhoneLinkMain extends Gpx
        implements TextView.OnEditorActionListener,
        LiveContentManager.LiveContentListener,
        DialogUtils.DialogListener,
        CompletionListener<MyGarminMessagesProto.MyGarminMessagesResponse>,
        ServerMessageParser.MessageCallback,
        SerializableFileStore.LoadCallback,
        TileFragment.ServerMessageProvider,
        DataModel,
        ToggleBindingHandler
{
    private static final String LOG_TAG2 = "PhoneLinkMain";

    /**
     * Permission request codes passed to ActivityCompat.requestPermissions;
     * onRequestPermissionsResult switches on the location and Bluetooth codes, while the storage
     * and notification codes get no handling here.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1;
    private static final int SECOND_REQUEST_CODE = 2;
    private static final int STORAGE_PERMISSION_REQUEST = 3;
    private static final int BLUETOOTH_PERMISSION_REQUEST = 4;
    private static final int NOTIFICATION_PERMISSION_REQUEST = 5;
    /**
     * Used as the what value of uiHandler's self-reposting poll message rather than as an activity
     * request code.
     */
    private static final int LOCATION_SETTINGS_RESULT_CODE = 1001;

    /**
     * Fragment tags for the dialogs shown here; onButtonClicked branches on them. NO_LOCATION_TAG
     * is also looked up to avoid a toast while that dialog is on screen.
     */
    private static final String NO_LOCATION_TAG = "no_location";
    private static final String SELECT_GOOGLE_ACCOUNT_TAG = "select_google_account";
    private static final String NO_GOOGLE_ACCOUNT_TAG = "no_google_account";
    private static final String ENHANCED_PEDESTRIAN_TAG = "enhanced_pedestrian";
    private static final String NO_NEARBY_DEVICES_TAG = "no_nearby_devices";
    /**
     * Bundle key under which startedService is saved in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String STATE_STARTED_SERVICE_KEY = "state.started.service";

    /**
     * Each value maps to exactly one NotificationState subclass in createStateView, which supplies
     * the status title, icon and tap dialog.
     */
    private enum ConnectState
    {
        BluetoothOff,               /* The Bluetooth adapter is turned off */
        NoBluetoothConnection,      /* Bluetooth adapter is on, but the Bluetooth link is not connected */
        NoDataConnection,           /* The Bluetooth link is up, but the network is unavailable */
        ConnectedToDevice,          /* The Bluetooth link is up and the network is available */
        ConnectedWithDataDisabled   /* The Bluetooth link is up, network is available, but data is off */
    }

    /**
     * Inflated in onCreate only after the consent check passes; when onCreate returns early it
     * stays null, so code that touches it assumes the full onCreate has run.
     */
    private MainScreenBinding binding;

    /**
     * Default shared preferences, assigned in onCreate and assigned again in result case 30 before
     * the device address is stored.
     */
    private SharedPreferences preferences;
    /**
     * Null on hardware without Bluetooth; initBluetoothState, requestBluetoothEnable and
     * refreshConnectState all check for that.
     */
    BluetoothAdapter bluetoothAdapter;
    /**
     * Created and attached in onCreate, used by checkBilling and restoreBillingTransactions, then
     * stopped and disposed in onDestroy.
     */
    private BillingService billingService;
    private PurchaseObserver purchaseObserver;

    private ToggleButton toggleButton;
    
    private PNDServerReceiver pndServerReceiver;

    /**
     * Receives the messages forwarded by serviceCallback and is also handed to PurchaseObserver as
     * its handler.
     */
    private Handler serviceHandler;

    /**
     * Kept across recreation through the instance-state bundle under STATE_STARTED_SERVICE_KEY.
     */
    boolean startedService = false;
    /**
     * Null means no messages tile. Set by onFileLoaded and onMessage, cleared by every failure
     * path of onComplete, and read by addFeatureTiles, sendCurrentLocationRequest and
     * getServerMessage.
     */
    private ServerMessage serverMessage;

    /**
     * An AIDL stub: remote calls land on a binder thread, so the data is handed to serviceHandler
     * instead of being handled in place.
     */
    final IRemoteServiceCallback serviceCallback = new IRemoteServiceCallback.Stub()
    {
        @Override
        public void onDataReceived(int datatype,
                                   int param1,
                                   int param2,
                                   byte[] data) throws RemoteException
        {
            // The datatype becomes the message's what, param1 and param2 become arg1 and arg2, and
            // the byte array rides along as obj.
            serviceHandler.sendMessage(
                    serviceHandler.obtainMessage(datatype, param1, param2, data));
        }
    };

    /**
     * Starts as BluetoothOff. initBluetoothState in onCreate corrects it from the adapter before
     * any broadcast arrives.
     */
    private ConnectState connectState = ConnectState.BluetoothOff;
    /**
     * Set false in onPause and true in onResume. It gates the dialogs, toasts and reloads that
     * should only run while the screen is in front.
     */
    private boolean resumed = true;

    /**
     * Registered in onCreate for the Bluetooth wrapper's status actions plus a fatal error action.
     * It maps each broadcast to a ConnectState and then redraws the status line with an optional
     * device indicator.
     */
    final BroadcastReceiver serviceStateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context,
                                    Intent intent)
        {
            final String action = intent.getAction();
            // Stays null except when connecting with a network, where it holds the device name,
            // and when disconnecting, where it holds the last-connection text.
            Object statusIndicator = null;

            Log.d(LOG_TAG2, "intent.action=" + action);

            // Service start and stop both leave the state at NoBluetoothConnection, because
            // neither event says that a device link is up.
            if ("com.garmin.android.private.event.phonelink.service.CONNECTED".equals(action))
            {
                setConnectState(ConnectState.NoBluetoothConnection);
            }
            else if ("com.garmin.android.private.event.phonelink.service.DISCONNECTED".equals(action))
            {
                setConnectState(ConnectState.NoBluetoothConnection);
            }
            else if ("com.garmin.android.private.event.phonelink.bt.CONNECTED".equals(action))
            {
                // Records the connect time that getLastConnectionText later formats for the
                // disconnected status.
                preferences.edit().putLong("last.connection.timestamp",
                        System.currentTimeMillis()).apply();

                // For example, a network with data enabled gives ConnectedToDevice plus the device
                // name; a network with data off gives ConnectedWithDataDisabled plus the name; no
                // network gives NoDataConnection and no indicator.
                if (PhoneLinkApp.isNetworkConnected())
                {
                    if (BluetoothWrapperService.isDataEnabled())
                    {
                        setConnectState(ConnectState.ConnectedToDevice);
                    }
                    else
                    {
                        setConnectState(ConnectState.ConnectedWithDataDisabled);
                    }
                    statusIndicator = intent.getStringExtra("extra.connected.device.name");
                }
                else
                {
                    setConnectState(ConnectState.NoDataConnection);
                }

                // Every device connection retries auth if it has not yet succeeded, as
                // fetchLocation and onResume also do.
                if (!MobileAppAuthService.authSucceeded)
                {
                    MobileAppAuthService.startAuth(context);
                }
            }
            else if ("com.garmin.android.private.event.phonelink.bt.DISCONNECTED".equals(action))
            {
                setConnectState(ConnectState.NoBluetoothConnection);
                // Shows how long ago the last connection was, or the never-connected text if no
                // timestamp has been stored.
                statusIndicator = getLastConnectionText();
            }
            else if ("com.garmin.android.private.event.phonelink.bt.DISABLED".equals(action))
            {
                setConnectState(ConnectState.BluetoothOff);
            }
            
            // Runs for every action, including the fatal error action that matches no branch; in
            // that case the current state is redrawn with a null indicator.
            updateConnectStatusView(statusIndicator);
        }
    };
    
    /**
     * Registered in onCreate for the share service's connection actions plus a routes-sent action.
     * It updates the favorites badge and, for client connect events, the connect state; it does
     * not redraw the status line itself.
     */
    final BroadcastReceiver sppReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context,
                                    Intent intent)
        {
            final String action = intent.getAction();
            Log.d(LOG_TAG2, "intent.action=" + action);

            // Placed before the action checks so that every received action, including
            // routes-sent, refreshes the pending-route badge.
            refreshFavoriteCount();

            if ("com.garmin.android.private.action.SPP_CLIENT_CONNECT_FAILED".equals(action))
            {
                // Passes a null tag, so the OK button reaches onButtonClicked with no matching tag
                // and is handed to the superclass.
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newOptionsDialog(context,
                                R.string.phonelink_TEXT_ADVANCED_ONLY_STATIC_LIST_OF_POIS,
                                R.string.phonelink_ERROR_WIFI_SHARE_FAILED_TEXT,
                                R.string.phonelink_BUTTON_OK,
                                true), null);
            }
            else if ("com.garmin.android.private.action.SPP_CLIENT_CONNECTED".equals(action))
            {
                // The extra defaults to false, so a broadcast without it counts as having a
                // network.
                final boolean hasNetwork = !intent.getBooleanExtra(
                        ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

                // Example: the wrapper is connected and there is a network but data is off, which
                // gives ConnectedWithDataDisabled. If the wrapper is not connected, the state
                // becomes NoBluetoothConnection whatever the network is.
                if (BluetoothWrapperService.isConnected())
                {
                    if (hasNetwork)
                    {
                        ConnectState newState = ConnectState.ConnectedToDevice;
                        if (!BluetoothWrapperService.isDataEnabled())
                        {
                            newState = ConnectState.ConnectedWithDataDisabled;
                        }

                        setConnectState(newState);
                    }
                    else if (connectState != ConnectState.NoDataConnection)
                    {
                        setConnectState(ConnectState.NoDataConnection);
                    }
                }
                else
                {
                    setConnectState(ConnectState.NoBluetoothConnection);
                }
            }
        }
    };

    /**
     * Created on the main thread along with the activity. onResume sends the first message, and
     * each handled message refreshes the connect state and posts the next one, so it polls while
     * resumed until onPause removes the pending message.
     */
    private final Handler uiHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // Returning false for other what values lets the Handler fall through to its own
            // handleMessage.
            if (msg.what != LOCATION_SETTINGS_RESULT_CODE)
            {
                return false;
            }

            refreshConnectState();

            // 10_000 ms, so the state is re-read every ten seconds.
            uiHandler.sendEmptyMessageDelayed(LOCATION_SETTINGS_RESULT_CODE, 10_000);

            return true;
        }
    });

    /**
     * Registered in onResume and unregistered in onPause, so only connectivity changes seen while
     * in front move the state.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            final String action = intent.getAction();

            Log.d(LOG_TAG2, "intent.action=" + action);

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
            {
                // A missing extra defaults to false, so the absence of the extra is read as having
                // a network.
                boolean hasNetwork = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                Log.d(LOG_TAG2, "hasNetwork=" + hasNetwork);
                if (hasNetwork)
                {
                    // A returning network only changes the state if it was NoDataConnection.
                    // Example: wrapper connected with data off gives ConnectedWithDataDisabled;
                    // wrapper not connected gives NoBluetoothConnection. Other states stay as they
                    // are.
                    if (connectState == ConnectState.NoDataConnection)
                    {
                        ConnectState newState = BluetoothWrapperService.isConnected() ? ConnectState.ConnectedToDevice : ConnectState.NoBluetoothConnection;
                        if (newState == ConnectState.ConnectedToDevice && !BluetoothWrapperService.isDataEnabled())
                        {
                            newState = ConnectState.ConnectedWithDataDisabled;
                        }

                        setConnectState(newState);
                    }
                }
                else if (connectState != ConnectState.NoDataConnection)
                {
                    // A lost network sets NoDataConnection whatever the previous state was.
                    setConnectState(ConnectState.NoDataConnection);
                }

                // Redraws for every connectivity broadcast and passes no device indicator.
                updateConnectStatusView(null);
            }
        }
    };

    /**
     * Registered in onCreate once for each of three auth and position actions, and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver authReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Runs for each of the three actions, before the branch on the action.
            updateLocalSearchVisibility();

            final String action = intent.getAction();

            if ("com.garmin.android.private.EVENT_AUTH_RESPONSE".equals(action))
            {
                // Loads the stored message or, if one is already in memory, goes straight to the
                // server query.
                loadServerMessage();

                // Only with live tracking enabled. The consent upload always uses the livetrack
                // label, while the fetched consent text uses the dispatch-and-track label when
                // dispatch is enabled.
                if (((PhoneLinkApp) getApplication()).isLiveTrackingEnabled())
                {
                    Locale currentLocale = getResources().getConfiguration().locale;
                    // Built as language, hyphen, country; for example a locale of en_US yields
                    // "en-US".
                    String country = currentLocale.getLanguage() + "-" + currentLocale.getCountry();

                    // Each task runs on its own new single-thread executor, off the main thread.
                    Executors.newSingleThreadExecutor().execute(new ConsentUploadTask(PhoneLinkMain.this, null, "OMT_AUTOMOTIVE_LIVETRACK", InstallationId.getInstallationId(PhoneLinkMain.this), country));

                    String consentLabel = ((PhoneLinkApp) getApplication()).isLiveTrackDispatchEnabled() ? "OMT_AUTOMOTIVE_DISPATCH_AND_TRACK" : "OMT_AUTOMOTIVE_LIVETRACK";

                    Executors.newSingleThreadExecutor().execute(new ConsentTextFetchTask(PhoneLinkMain.this, (Handler) null, consentLabel, country));
                }
            }
            else if ("com.garmin.android.private.EVENT_AUTH_FAILED".equals(action))
            {
                // An auth failure shows a generic error dialog only while resumed, so no dialog is
                // started from the background.
                if (resumed)
                {
                    DialogUtils.showDialog(getSupportFragmentManager(),
                            DialogUtils.newOptionsDialog(PhoneLinkMain.this,
                                    DialogUtils.unsetValue,
                                    R.string.phonelink_GENERIC_ERROR,
                                    R.string.phonelink_BUTTON_OK,
                                    true), null);
                }
            }
            else if ("com.garmin.android.private.EVENT_NO_GPS_POSITION".equals(action))
            {
                // When no GPS position is available, the tiles are rebuilt and the user is told
                // when the system location mode is off.
                if (resumed)
                {

                    refreshTiles();

                    // Defaults to LOCATION_MODE_OFF, so a missing setting is treated as location
                    // disabled.
                    int locationDisabled = Settings.Secure.LOCATION_MODE_OFF;
                    try
                    {
                        locationDisabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                    }
                    catch (Settings.SettingNotFoundException ignored)
                    {
                    }

                    if (resumed)
                    {
                        // Skips the toast if the no-location dialog is already shown, so the user
                        // does not get two messages for the same cause.
                        if (locationDisabled == Settings.Secure.LOCATION_MODE_OFF
                                && getSupportFragmentManager().findFragmentByTag(NO_LOCATION_TAG) == null)
                        {
                            Toast.makeText(PhoneLinkMain.this, R.string.phonelink_LOCATION_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
                        }
                        refreshConnectState();
                    }
                }
            }
        }
    };

    /**
     * Mutates mainTiles in place. Example: with base tiles [home, favorites], a server message
     * present and services for weather and traffic outside the China build scope, the result is
     * [messages, home, favorites, weather, traffic, info].
     */
    private void addFeatureTiles(ArrayList<TileData> mainTiles)
    {
        List<LiveService> liveServices = ((ServiceSubscriptionTable) PhoneLinkApp.getInstance().getDatabase().getTable(LiveService.class)).getBackgroundServices();

        ArrayList<TileData> baseTiles = new ArrayList<>();

        // Prepends the messages tile by rebuilding the list through a temporary list, since the
        // caller's list object must keep its identity.
        if(serverMessage != null)
        {
            TileData messagesTile = new TileData(R.id.feature_item_messages, getResources().getString(R.string.phonelink_MESSAGE_BUTTON_MESSAGES), R.drawable.ic_notification_unread, true);
            baseTiles.add(messagesTile);
            baseTiles.addAll(mainTiles);
            mainTiles.clear();
            mainTiles.addAll(baseTiles);
        }

        // Weather gets its own fixed tile. Fuel price is skipped, dynamic parking needs a
        // subscription, and traffic is dropped in the China build scope. Every other category uses
        // its own tile id, name and icon.
        for(LiveService service : liveServices)
        {
            if(service.getCategory() == LiveServiceCategory.WEATHER_CONDITIONS)
            {
                TileData weatherTile = new TileData(R.id.feature_item_weather_forecast, getString(R.string.feature_name_weather_conditions), R.drawable.ic_feature_weather_forecast, true);

                // contains relies on TileData equality, so several services in one category add a
                // single tile.
                if (!mainTiles.contains(weatherTile))
                {
                    mainTiles.add(weatherTile);
                }
            }
            else if (service.getCategory().getTileId() != R.id.feature_item_fuel_price &&
                    !(service.getCategory() == LiveServiceCategory.DYNAMIC_PARKING && !service.isSubscribed()) &&
                    !(PhoneLinkApp.buildScope == PhoneLinkApp.BUILD_SCOPE.CHINA && service.getCategory() == LiveServiceCategory.TRAFFIC))
            {
                TileData tile = new TileData(service.getCategory().getTileId(), getResources().getString(service.getCategory().getNameResId()), service.getCategory().getIconResId(), false);
                if (!mainTiles.contains(tile))
                {
                    mainTiles.add(tile);
                }
            }
        }

        // The info tile is always last among the fixed tiles. The VIRB and Connect IQ tiles follow
        // only when their boolean preferences, defaulting to false, are set.
        mainTiles.add(new TileData(R.id.feature_item_garmin_info, getResources().getString(R.string.phonelink_MENU_GARMIN_INFO), R.drawable.ic_feature_garmin_info, false));
        if (preferences.getBoolean(LocalFeatureCategory.VIRB_MOBILE.getStringKey(), false))
        {
            mainTiles.add(new TileData(R.id.feature_item_virb, getResources().getString(R.string.phonelink_VIRB_MOBILE), R.drawable.ic_feature_remote_camera, false));
        }
        if (preferences.getBoolean(LocalFeatureCategory.CONNECT_IQ_ALERTS.getStringKey(), false))
        {
            mainTiles.add(new TileData(R.id.feature_item_connectiq, getResources().getString(R.string.connect_iq_connect_iq), R.drawable.ic_feature_connectiq, true));
        }
    }

    /**
     * Asks for one network location asynchronously. A non-null fix is stored in LocationHelper and
     * then triggers auth if needed; a null fix or any exception is dropped with no retry.
     */
    private void fetchLocation()
    {
        CallbackFuture<Location> future = SingleShotLocation.getNetworkLocationWithin(this, 2000L, 15000L);

        future.addListener(new CompletionListener<Location>()
        {
            @Override
            public void onComplete(CallbackFuture<? extends Location> result)
            {
                try
                {
                    Location loc = result.get();
                    if (loc != null)
                    {
                        Log.d(LOG_TAG2, "asyncTaskComplete(): loc + " + loc.getLatitude() + ", " + loc.getLongitude());
                        LocationHelper.setLastLocation(loc);
                        startAuthIfNeeded();
                    }
                }
                catch (Exception ignored)
                {
                }
            }
        });

        future.start();
    }
    
    /**
     * Reads the static success flag, so repeated calls while auth is still pending can start it
     * more than once.
     */
    private void startAuthIfNeeded()
    {
        if (!MobileAppAuthService.authSucceeded)
        {
            MobileAppAuthService.startAuth(this);
        }
    }

    /**
     * Requests both scan and connect together if either is missing. The answer arrives under
     * BLUETOOTH_PERMISSION_REQUEST, which starts the wrapper service if at least one is granted.
     */
    private void requestBluetoothPermissions()
    {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT}, BLUETOOTH_PERMISSION_REQUEST);
        }
    }

    /**
     * Registers the observer on each call before querying support. Called from onCreate and after
     * an account is chosen or signed in.
     */
    private void checkBilling()
    {
        ResponseHandler.registerObserver(purchaseObserver);
        // Without billing support a dialog is shown; otherwise purchases are restored, and their
        // outcome reaches PurchaseObserver.
        if (!billingService.isBillingSupported())
        {
            DialogUtils.showDialog(getSupportFragmentManager(),
                    DialogUtils.newOptionsDialog(this, R.string.phonelink_INAPP_HINT_NO_BILLING,
                            R.string.phonelink_INAPP_BUY_FAILED, R.string.phonelink_BUTTON_OK, true), null);
        }
        else
        {
            billingService.restorePurchases();
        }
    }

    /**
     * Prompts at most once. It needs at least one external account, the auth.tokens preference
     * (default true) and no earlier prompt.
     */
    private void showExternalAccountsPrompt()
    {
        if (AuthManager.getAllAccounts(getApplicationContext()).size() > 0 && preferences.getBoolean("auth.tokens", true)
                && !preferences.getBoolean("asked.for.accounts", false))
        {
            // The flag is written before launching, so cancelling the prompt does not bring it
            // back. A successful result returns as request 100.
            preferences.edit().putBoolean("asked.for.accounts", true).apply();
            startActivityForResult(new Intent(this, ExternalAccountsPromptActivity.class).
                    putExtra("extra.initial.setup", true), 100);
        }
    }

    /**
     * Posted through a new Handler on the calling thread, so the views change after the current
     * work finishes. This can override the build-scope visibility set in onCreate.
     */
    private void updateLocalSearchVisibility()
    {
        new Handler().post(new Runnable()
        {
            public void run()
            {
                if (LiveServiceCategory.MOBILE_LOCAL_SEARCH.getProvider() == null)
                {
                    findViewById(R.id.unified_search_options).setVisibility(View.GONE);
                    findViewById(R.id.start_voice_recognition).setVisibility(View.GONE);
                }
                else
                {
                    findViewById(R.id.unified_search_options).setVisibility(View.VISIBLE);

                    PackageManager pm = getPackageManager();
                    // The voice button is shown only if some installed activity handles the speech
                    // recognition action.
                    List<ResolveInfo> resolveActivities = pm.queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0);
                    if (resolveActivities.size() == 0)
                    {
                        findViewById(R.id.start_voice_recognition).setVisibility(View.GONE);
                    }
                    else
                    {
                        findViewById(R.id.start_voice_recognition).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns true when a permission request was started, in which case the answer comes later
     * through onRequestPermissionsResult. Returns false when both permissions are already held,
     * after the location work below has run.
     */
    private boolean requestLocationPermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return true;
        }
        else
        {
            fetchLocation();

            // A missing setting counts as location off, which opens the dialog offering the
            // location settings screen.
            int locationDisabled = Settings.Secure.LOCATION_MODE_OFF;
            try
            {
                locationDisabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            }
            catch (Settings.SettingNotFoundException ignored)
            {}

            // The dialog and refresh are skipped while paused. onResume's poll refreshes the state
            // again later.
            if(resumed)
            {
                if (locationDisabled == Settings.Secure.LOCATION_MODE_OFF)
                {
                    DialogUtils.showDialog(getSupportFragmentManager(),
                            DialogUtils.newDialog(this,
                                    DialogUtils.unsetValue,
                                    R.string.phonelink_LOCATION_NOT_AVAILABLE,
                                    R.string.phonelink_BUTTON_OPEN_SETTINGS),
                            NO_LOCATION_TAG);
                }
                refreshConnectState();
            }

            return false;
        }
    }
    /**
     * Called from onCreate only on API 33 and above, where notifications need a runtime
     * permission.
     */
    private void requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST);
        }
    }

    /**
     * Both paths end in sendCurrentLocationRequest. With no message in memory, the stored file is
     * loaded first, and onFileLoaded or onLoadFailed continue the chain.
     */
    private void loadServerMessage()
    {
        if (serverMessage == null)
        {
            SerializableFileStore.getInstance().loadFile(this, "server_message_file_name", true, this);
        }
        else
        {
            sendCurrentLocationRequest();
        }
    }

    /**
     * Called from onCreate and after location is granted; no result for this request code is
     * handled here.
     */
    private void requestStoragePermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
        }
    }

    /**
     * Base tiles are always built. Feature tiles need the database to be ready, and without a
     * TileFragment in the container nothing is shown.
     */
    private void refreshTiles()
    {
        ArrayList<TileData> baseTiles = buildBaseTiles();

        if (PhoneLinkApp.getInstance().isDatabaseReady())
        {
            addFeatureTiles(baseTiles);
        }

        TileFragment baseTileFragment = getTileListFragment();

        if (baseTileFragment != null) 
        {
            baseTileFragment.populateList(baseTiles);
        }
    }

    /**
     * Starts sign-in only when no default account name is stored. The result returns as request
     * 302, and handleSignInResult saves the email.
     */
    private boolean ensureGoogleAccount()
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String accountName = sp.getString("default.user.account", null);

        if (accountName == null)
        {
            // Email is requested so that handleSignInResult can read the account's address.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            GoogleSignInClient client = GoogleSignIn.getClient(this, gso);
            startActivityForResult(client.getSignInIntent(), 302);
        }
        return false;
    }

    /**
     * Home and favorites always come first. At most one live-track tile follows, and the
     * dispatch-and-track preference wins over ride or drive, each with its own title and icon.
     */
    private ArrayList<TileData> buildBaseTiles()
    {
        ArrayList<TileData> baseTiles = new ArrayList<>();

        baseTiles.add(new TileData(R.id.feature_item_geo_location, getResources().getString(R.string.phonelink_HOME), R.drawable.ic_feature_home, true));
        baseTiles.add(new TileData(R.id.feature_item_favorite, getResources().getString(R.string.phonelink_MAIN_MENU_FAVORITES_HEADERBAR), R.drawable.ic_feature_favorites, true));

        if (preferences.getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false))
        {
            baseTiles.add(new TileData(R.id.feature_item_phone_link_track, getResources().getString(R.string.livetrack_LIVETRACK_INTRO_TITLE_DISPATCH_TRACK_TOR), R.drawable.ic_feature_live_tracking, true));
        }
        else if (preferences.getBoolean(LocalFeatureCategory.LIVE_TRACK_RIDE.getStringKey(), false) || preferences.getBoolean(LocalFeatureCategory.LIVE_TRACK_DRIVE.getStringKey(), false))
        {
            baseTiles.add(new TileData(R.id.feature_item_phone_link_track, getResources().getString(R.string.livetrack_LIVETRACK_INTRO_TITLE_TRACK_ONLY_TOR), R.drawable.ic_feature_live_tracking_track_only, true));
        }
        return baseTiles;
    }
    
    private String getLastConnectionText()
    {
        // -1 marks never connected. Otherwise the stored time and the current time are passed to
        // the interval formatter.
        long lastTime = preferences.getLong("last.connection.timestamp", -1);
        
        return lastTime != -1 ?
                IntervalFormatter.getInstance(getApplicationContext()).formatInterval(
                        new Date(lastTime), new Date())
                : getString(R.string.phonelink_NEVER_CONNECTED);
    }

    /**
     * Returns null when the container is empty or holds another fragment type. Because
     * showTileFragment commits asynchronously, early callers may also see null.
     */
    private TileFragment getTileListFragment()
    {
        TileFragment tileListFragment = null;
        try
        {
            tileListFragment = (TileFragment) getSupportFragmentManager().findFragmentById(R.id.MainContent_Fragment);
        }
        catch (ClassCastException e)
        {
            Log.d(LOG_TAG2, " getBaseTileFragment(): ClassCastException " + e.getMessage());
        }

        return tileListFragment;
    }

    /**
     * Every value gets a new state object built with the application context.
     */
    private NotificationState createStateView(ConnectState state)
    {
        Context cx = getApplicationContext();

        NotificationState stateView = null;

        switch (state)
        {
            case BluetoothOff:
                stateView = new BluetoothOffState(cx);
                break;

            case NoBluetoothConnection:
                stateView = new NoBluetoothConnectionState(cx);
                break;

            case NoDataConnection:
                stateView = new NoDataConnectionState(cx);
                break;

            case ConnectedToDevice:
                stateView = new ConnectedState(cx);
                break;

            case ConnectedWithDataDisabled:
                stateView = new ConnectedDataDisabledState(cx);
                break;
        }

        return stateView;
    }

    /**
     * getResult throws ApiException on failure, which is only logged with its status code. On
     * success the same steps as request 50 run: store the account, start auth and check billing.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask)
    {
        try
        {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            preferences.edit().putString("default.user.account", account.getEmail()).apply();

            MobileAppAuthService.startAuth(this);

            checkBilling();
        }
        catch (ApiException e)
        {
            Log.w(LOG_TAG2, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    public void onCancelled2(String key)
    {
    }

    /**
     * Assumes the stored file holds a ServerMessage. The loaded message is then passed into the
     * server query by sendCurrentLocationRequest.
     */
    @Override
    public void onFileLoaded(Serializable result, String filename)
    {
        serverMessage = (ServerMessage) result;

        sendCurrentLocationRequest();
    }

    @Override
    public void onContentError(int requestId, Throwable error)
    {
        error.getMessage();
    }

    /**
     * This binding click handler opens the Preferences screen.
     */
    @Override
    public void onSearchClick()
    {
        startActivity(new Intent(this, Preferences.class));
    }

    /**
     * Called when the server message has been loaded; the message is null if loading failed.
     *
     * @param message the loaded message, or null
     */
    @Override
    public void onMessage(final ServerMessage message)
    {
        // The field is assigned inside the runnable, so it changes on the UI thread together with
        // the tile rebuild.
        Runnable refresh = new Runnable()
        {
            @Override
            public void run()
            {
                serverMessage = message;
                refreshTiles();
            }
        };

        // A null message is not written to the file; it only clears the field and rebuilds the
        // tiles without a messages tile.
        if (message != null)
        {
            try
            {
                // Persists the message before the UI update, so a later loadServerMessage finds it
                // on disk.
                SerializableFileStore.getInstance().writeFile(this, message, "server_message_file_name");
                runOnUiThread(refresh);
            }
            catch (IOException e)
            {
                // A failed write still updates the screen from the in-memory message.
                runOnUiThread(refresh);
            }
            catch (Throwable t)
            {
                // Any other failure also schedules the tile update first and then rethrows.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        serverMessage = message;
                        refreshTiles();
                    }
                });

                throw t;
            }
        }
        else
            runOnUiThread(refresh);
    }

    /**
     * Starts the system enable request if the adapter is off; an OK result comes back as request
     * 10, which calls this method again. The permission request and service start run either way.
     */
    void requestBluetoothEnable()
    {
        if (bluetoothAdapter != null)
        {
            if (!bluetoothAdapter.isEnabled())
            {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
            }

            requestBluetoothPermissions();

            BluetoothWrapperService.start(this);
        }
    }

    /**
     * With no adapter the initial BluetoothOff stays. Later broadcasts and resendLastBroadcast
     * refine the state.
     */
    private void initBluetoothState()
    {
        if (bluetoothAdapter != null)
        {
            if (bluetoothAdapter.isEnabled())
            {
                setConnectState(ConnectState.NoBluetoothConnection);
            }
            else
            {
                setConnectState(ConnectState.BluetoothOff);
            }
        }
    }

    /**
     * A failed load still queries the server, with serverMessage left as it was.
     */
    @Override
    public void onLoadFailed(Exception object)
    {
        sendCurrentLocationRequest();
    }

    /**
     * Kick off the associated task to listen for voice search input.
     */
    public void startSpeechRecognition()
    {
        // Request code 1 is handled in onActivityResult, which fills the search field from the
        // first match.
        startActivityForResult(IntentUtils.createSpeechRecognitionIntent(this), 1);
    }

    private void restoreBillingTransactions()
    {
        // Confirms notifications until markBillingDbInitialized sets the flag, which happens only
        // on an OK restore response.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("billing.db.initialized", false))
        {
            if (billingService != null)
            {
                billingService.confirmNotifications();
            }
        }
    }

    private void markBillingDbInitialized()
    {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("billing.db.initialized", true).apply();
    }

    /**
     * Only assigns and logs. Callers that want the status line updated must call
     * updateConnectStatusView themselves.
     */
    private void setConnectState(ConnectState newState)
    {
        connectState = newState;

        Log.d(LOG_TAG2, "mConnectState=" + connectState);
    }

    private void initFragments()
    {
        getSupportActionBar().hide();
    }

    /**
     * Adds the transaction to the back stack. commitAllowingStateLoss avoids an exception if the
     * instance state was already saved.
     */
    private void showTileFragment()
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.MainContent_Fragment, new TileFragment());
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void showConnectAnotherDevice(Context context)
    {
        startActivityForResult(new Intent(context, ConnectAnotherPNDActivity.class), 90);
    }

    /**
     * Dispatches on the dialog tag. Any tag not matched here, including null, goes to the
     * superclass.
     */
    @Override
    public void onButtonClicked(String tag, int button, Bundle args)
    {
        if (ENHANCED_PEDESTRIAN_TAG.equals(tag))
        {
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
                startActivity(storeIntent);
            }
            else if (button == DialogInterface.BUTTON_NEGATIVE)
            {
                // The negative button opens the service models screen only after auth has
                // succeeded; otherwise it shows the generic error dialog.
                if (!MobileAppAuthService.authSucceeded)
                {
                    DialogUtils.showDialog(getSupportFragmentManager(),
                            DialogUtils.newOptionsDialog(this,
                                    DialogUtils.unsetValue,
                                    R.string.phonelink_GENERIC_ERROR,
                                    R.string.phonelink_BUTTON_OK,
                                    true), null);
                }
                else
                {
                    startActivity(IntentUtils.createIntentForAction(R.id.action_models_of_service, this));
                }
            }
        }
        else if ("bluetooth_off".equals(tag))
        {
            // Opens the system settings screen for the matching problem. Request codes 60 and 80
            // only reach AuthManager and the superclass in onActivityResult.
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivityForResult(intent, 60);
            }
        }
        else if ("no_data_connection".equals(tag))
        {
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
                startActivityForResult(intent, 80);
            }
        }
        else if ("connected_data_distabled".equals(tag))
        {
            // Turns data on and moves straight to ConnectedToDevice, then redraws with the
            // connected device from the application.
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                BluetoothWrapperService.setDataEnabled(getApplicationContext(), true);
                setConnectState(ConnectState.ConnectedToDevice);
                updateConnectStatusView(PhoneLinkApp.getInstance().getConnectedDevice());
            }
        }
        else if ("no_bluetooth_connection".equals(tag))
        {
            // Starts the service if it is not running; otherwise asks the running service to
            // reconnect to the stored address, which may be null if none has been saved.
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                if (!BluetoothWrapperService.isRunning())
                {
                    requestBluetoothPermissions();
                    BluetoothWrapperService.start(this);
                }
                else
                {
                    BluetoothWrapperService service = BluetoothWrapperService.getInstance();
                    service.connectToAddress(preferences.getString("connected.device.addr", null));
                }
            }
        }
        else if (NO_GOOGLE_ACCOUNT_TAG.equals(tag))
        {
            // Any button on this dialog finishes the activity.
            finish();
        }
        else if (SELECT_GOOGLE_ACCOUNT_TAG.equals(tag))
        {
            // Reopens the account prompt, whose result returns as request 50.
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                startActivityForResult(
                        new Intent(PhoneLinkMain.this, GoogleAccountPromptActivity.class),
                        50);
            }
        }
        else if (NO_LOCATION_TAG.equals(tag))
        {
            // Opens location settings only if an activity can handle the intent. Coming back
            // triggers request 120.
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                Intent settings = new Intent (Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if(settings.resolveActivity(getPackageManager()) != null)
                {
                    startActivityForResult(settings, 120);
                }
            }
        }
        else
        {
            super.onButtonClicked(tag, button, args);
        }
    }
    
    private void sendCurrentLocationRequest()
    {    
        Location currentLocation = LocationHelper.getLastKnownLocation(this);
        // With no known location the query is skipped, and the tiles keep their previous contents.
        if (currentLocation == null)
        {
            return;
        }
        
        Place place = new Place(Place.PlaceType.COORDINATE, currentLocation.getLatitude(), currentLocation.getLongitude());

        // The current serverMessage, possibly null, goes into the delegate together with a
        // coordinate place built from the location.
        PromotionsDelegate delegate = new PromotionsDelegate(this, place, serverMessage);
        ProtoQuery<MyGarminMessagesProto.MyGarminMessagesResponse> query = new ProtoQuery<>(this, delegate, true);
        CallbackFuture<MyGarminMessagesProto.MyGarminMessagesResponse> get = new CallbackFuture<>(query, null);
        // This activity is the listener, so the response arrives in onComplete.
        get.addListener(this);
        get.start();
    }  

    @Override
    public void onContentUpdated(int result)
    {
        // Only a result value of 1 while resumed reloads the message, and the reload is posted to
        // the UI thread.
        if (resumed && result == 1)
        {
            this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    loadServerMessage();
                }
            });
        }
    }
    
    @Override
    public void onNotificationAction()
    {
        // The tag is the NotificationState stored by updateConnectStatusView; it is null before
        // the first redraw.
        NotificationState notification = (NotificationState) binding.unifiedSearchLayout.statusText.getTag();

        if(notification != null)
        {
            notification.showDialog(this);
        }
    }

    @Override
    public void onDismissed(String tag)
    {
    }
    
    /**
     * Handles results in three stages: an OK-only switch, cancel handling for requests 50 and 30,
     * then requests 120 and 302 whatever the result code. AuthManager and the superclass see every
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 1:
                    // The first recognizer match fills the search field.
                    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (matches.size() > 0)
                    {
                        binding.notificationLayout.searchText.setText(matches.get(0));
                        binding.notificationLayout.searchText.requestFocus();
                        // Local search opens only when a location is already known; otherwise the
                        // text just stays in the field.
                        if (LocationHelper.getLastKnownLocation(this) != null)
                        {
                            Intent i = new Intent(this, LocalSearchActivity.class);
                            i.putExtra("local_search_therm", binding.notificationLayout.searchText.getText().toString());
                            startActivity(i);
                        }
                    }
                    break;

                // The system enable dialog returned OK, so requestBluetoothEnable now finds the
                // adapter on and goes on to permissions and the service start.
                case 10:
                    requestBluetoothEnable();
                    break;

                // First-time setup finished. The flag is set so onCreate skips setup from now on.
                case 30:
                    preferences.edit().putBoolean("first.time.screen.shown", true).apply();

                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // Bluetooth permissions need a runtime request on API 31 and above, and the
                    // service starts now only if one of them is already held.
                    if (adapter != null && adapter.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    {
                        requestBluetoothPermissions();
                        int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT);
                        int permissionCheck2 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN);
                        if (permissionCheck == PackageManager.PERMISSION_GRANTED ||
                                permissionCheck2 == PackageManager.PERMISSION_GRANTED)
                        {
                            BluetoothWrapperService.start(getApplicationContext());
                        }
                    }

                    // The device is recorded only when both the name and the address extras are
                    // present.
                    final String deviceName = data != null ? data.getStringExtra("extra.connected.device.name") : null;
                    final String deviceAddr = data != null ? data.getStringExtra("extra.connected.device.addr") : null;

                    if (deviceName != null && deviceAddr != null)
                    {
                        Toast.makeText(this, getString(R.string.phonelink_TOAST_INITIALSETUP_CONNECTED, deviceName), Toast.LENGTH_SHORT).show();


                        preferences = PreferenceManager.getDefaultSharedPreferences(this);
                        preferences.edit().putString("connected.device.addr", deviceAddr).apply();
                    }

                    // Continues the same chain that onCreate runs directly on later launches:
                    // location, state refresh, account prompt and sign-in.
                    requestLocationPermission();

                    refreshConnectState();
                    showExternalAccountsPrompt();
                    ensureGoogleAccount();
                    break;
                // A chosen account is stored as the default, then billing and auth run.
                case 50:
                    final String accountName = data.getStringExtra("extra.account.name");
                    if (accountName != null)
                    {
                        preferences.edit().putString("default.user.account", accountName).apply();
                        checkBilling();
                        MobileAppAuthService.startAuth(this);
                    }
                    break;

                // Syncs the accounts chosen in the prompt and marks the prompt as done.
                case 100:
                    AccountSyncHelper.syncSelectedAccounts(this, data);
                    preferences.edit().putBoolean("asked.for.accounts", true).apply();
                    break;
            }
        }
        else if (requestCode == 50)
        {
            // Cancelling the account prompt shows an OK/Cancel dialog tagged for account
            // selection; its positive button reopens the prompt.
            DialogUtils.showDialog(getSupportFragmentManager(),
                    DialogUtils.newOptionsDialog(this,
                            R.string.phonelink_REQUIRE_GOOGLE_PLAY_TITLE,
                            R.string.phonelink_REQUIRE_GOOGLE_PLAY_TEXT,
                            R.string.phonelink_BUTTON_OK,
                            R.string.phonelink_BUTTON_CANCEL,
                            true),
                    SELECT_GOOGLE_ACCOUNT_TAG);
        }
        else if (requestCode == 30)
        {
            // Cancelling first-time setup stops the Bluetooth service and closes the account and
            // external-account prompts.
            BluetoothWrapperService.stop(getApplicationContext());
            
            finishActivity(100);
            finishActivity(50);

            // Setup is relaunched when no data came back or the button extra is true, but only if
            // the first-time flag is already set.
            if((data == null || data.getBooleanExtra("button_pressed", false)) && preferences.getBoolean("first.time.screen.shown", false))
            {
                startActivityForResult(new Intent(this, FirstTimeStartup.class), 30);
            }

            // The activity always finishes after a cancelled setup.
            this.finish();
        }

        // These codes are handled regardless of resultCode, because returning from settings or
        // sign-in does not carry RESULT_OK.
        switch (requestCode)
        {
            case 120:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                {
                    // Reuses the permission-result path by building a one-entry granted array, so
                    // returning from settings with permission behaves like a fresh grant.
                    onRequestPermissionsResult(LOCATION_PERMISSION_REQUEST, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]
                            {
                                    PackageManager.PERMISSION_GRANTED
                            });
                }
                else
                {
                    requestLocationPermission();
                }
                break;
            case 302:
                // A failed sign-in shows up as an ApiException inside handleSignInResult.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                break;
        }

        AuthManager.dispatchActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key finishes the activity instead of popping the tile fragment transaction from the
     * back stack.
     */
    @Override
    public void onBackPressed()
    {
        this.finish();
    }
    
    /**
     * The order matters: the consent check, then the layout, then the environment check. After
     * that come the preferences, receivers, billing and the initial state, and finally the
     * permission chain and the tile fragment.
     */
    @Override 
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Returning before the binding and fields are set is why onDestroy repeats this check.
        if(!PreferenceHelper.isEmailConsentGiven(this))
        {
            startActivity(new Intent(this, InitialConsentActivity.class));
            finish();
            return;
        }

        PreferenceHelper.getLiveTrackConsent(this);

        // Data binding wires the notification and search layouts to this activity's click
        // handlers.
        binding = DataBindingUtil.setContentView(this, R.layout.main_screen);
        binding.notificationLayout.setListener(this);
        binding.unifiedSearchLayout.setListener(this);
        initFragments();

        // The process ends if the app is debuggable, the signature check fails or it is running on
        // an emulator.
        if ((EnvironmentCheck.getAppInfoFlags(this) & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
                !EnvironmentCheck.checkSignature(this) ||
                EnvironmentCheck.isRunningOnEmulator(this))
        {
            finish();
            Process.killProcess(Process.myPid());
            System.exit(0);
            return;
        }

        // The preferences are read here, after the process checks.
        preferences = PreferenceManager.getDefaultSharedPreferences(PhoneLinkMain.this);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        serviceHandler = new MessageHandler(null, null);

        IntentFilter filter = BluetoothWrapperService.createStatusIntentFilter();
        filter.addAction("com.garmin.android.private.action.EVENT_BT_FATAL_ERROR");
        // Not exported, so only broadcasts from inside this app reach the receiver.
        registerReceiver(serviceStateReceiver, filter, RECEIVER_NOT_EXPORTED);

        IntentFilter sppFilter = BluetoothShareService.createConnectionFilter();
        sppFilter.addAction("com.garmin.android.apps.phonelink.private.EVENT_ROUTES_SENT");
        registerReceiver(sppReceiver, sppFilter, RECEIVER_NOT_EXPORTED);

        billingService = new BillingService();
        billingService.attachContext(this);
        purchaseObserver = new PurchaseObserver(serviceHandler);
        initBluetoothState();

        // The receivers are registered above first, so a resent broadcast from the running service
        // sets the current state right away.
        if(BluetoothWrapperService.isRunning())
        {
            BluetoothWrapperService.resendLastBroadcast(this);
        }
        // Billing is checked on every creation that gets this far.
        checkBilling();

        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both permissions held lets a location fetch start now; otherwise the request result goes
        // through onRequestPermissionsResult.
        if(permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED)
        {
            fetchLocation();
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }

        // Tokens are refreshed for each external account whose provider reports it needs a
        // refresh, with no callback.
        for(AuthAccount account : AuthManager.getAllAccounts(getApplicationContext()))
        {
            AuthProvider authProvider = AuthManager.getProviderFor(account);
            if (authProvider != null && authProvider.needsRefresh(this))
            {
                authProvider.refreshToken(this, null);
            }
        }

        // Search and voice are hidden in the China build scope. updateLocalSearchVisibility can
        // change this later on auth events.
        if (PhoneLinkApp.buildScope != PhoneLinkApp.BUILD_SCOPE.CHINA)
        {
            findViewById(R.id.unified_search_options).setVisibility(View.VISIBLE);
            findViewById(R.id.start_voice_recognition).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.unified_search_options).setVisibility(View.GONE);
            findViewById(R.id.start_voice_recognition).setVisibility(View.GONE);
        }
        
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resolveActivities = pm.queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0);
        if (resolveActivities.size() == 0)
        {
            // Posted so the button is hidden after the current setup work finishes.
            new Handler().post(new Runnable()
            {
                public void run()
                {
                    binding.notificationLayout.voiceButton.setVisibility(View.GONE);
                }
            });
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            requestNotificationPermission();
        }

        // Sets the keyboard action to search and routes it to onEditorAction.
        binding.notificationLayout.searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.notificationLayout.searchText.setOnEditorActionListener(this);

        // The same receiver is registered once for each action.
        registerReceiver(authReceiver, new IntentFilter("com.garmin.android.private.EVENT_AUTH_RESPONSE"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(authReceiver, new IntentFilter("com.garmin.android.private.EVENT_AUTH_FAILED"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(authReceiver, new IntentFilter("com.garmin.android.private.EVENT_NO_GPS_POSITION"), Context.RECEIVER_NOT_EXPORTED);

        // On the first launch the setup screen runs, and the permission chain continues in result
        // case 30. Later launches request the permissions directly.
        if (!preferences.getBoolean("first.time.screen.shown", false))
        {
            startActivityForResult(new Intent(this, FirstTimeStartup.class), 30);
        }
        else
        {
            requestLocationPermission();
            ensureGoogleAccount();
            requestStoragePermission();
            requestBluetoothPermissions();
        }
        // Always shown, even while first-time setup is in front.
        showTileFragment();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Mirrors onCreate's early return: without consent the billing service and receivers were
        // never set up.
        if (!PreferenceHelper.isEmailConsentGiven(this))
        {
            return;
        }

        billingService.stopSelf();
        billingService.disposeBilling();

        // All three receivers share one try, so a failure on one skips the rest.
        try
        {
            unregisterReceiver(sppReceiver);
            unregisterReceiver(serviceStateReceiver);
            unregisterReceiver(authReceiver);
        }
        catch (IllegalArgumentException e)
        {
            // If the receiver's not registered, it will throw this exception. We don't care.
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // IME_NULL covers the Enter key on hardware keyboards, so both start a local search with
        // the current text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)
        {
            Intent i = new Intent(this, LocalSearchActivity.class);
            i.putExtra("local_search_therm", binding.notificationLayout.searchText.getText().toString());
            startActivity(i);
        }

        // Returns true for every action, so the editor never applies its own default handling.
        return true;
    }

    /**
     * A parse error keeps the current serverMessage and only rebuilds the tiles on the UI thread.
     */
    @Override
    public void onError(Exception e)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                refreshTiles();
            }
        });
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Cleared first so callbacks arriving during pause skip their dialogs and reloads.
        resumed = false;

        // Stops the ten-second poll loop that onResume starts.
        uiHandler.removeMessages(LOCATION_SETTINGS_RESULT_CODE);

        PhoneLinkApp.getInstance().getLiveContentManager().unregisterListener(this);

        try
        {
            unregisterReceiver(connectivityReceiver);
        }
        catch (IllegalArgumentException e)
        {
            // If the receiver's not registered, it will throw this exception. We don't care.
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST:
                // Only the first entry is checked; in both request arrays used here that is the
                // fine location permission. A denial or an empty result opens the no-location
                // dialog.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                {
                    DialogUtils.showDialog(getSupportFragmentManager(),
                            DialogUtils.newDialog(this,
                                    DialogUtils.unsetValue,
                                    R.string.phonelink_LOCATION_NOT_AVAILABLE,
                                    R.string.phonelink_BUTTON_OPEN_SETTINGS),
                            NO_LOCATION_TAG);
                }
                else
                {
                    // On a grant the state is refreshed and the storage permission is requested
                    // next.
                    refreshConnectState();

                    if (requestCode == LOCATION_PERMISSION_REQUEST)
                    {
                        requestStoragePermission();
                    }
                }
                break;
            case BLUETOOTH_PERMISSION_REQUEST:
                // Reads the current permission state instead of grantResults. Either scan or
                // connect being granted starts the wrapper service.
                int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN);
                int permissionCheck2 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED || permissionCheck2 == PackageManager.PERMISSION_GRANTED)
                {
                    BluetoothWrapperService.start(getApplicationContext());
                }
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads the flag written by onSaveInstanceState.
        startedService = savedInstanceState.getBoolean(STATE_STARTED_SERVICE_KEY);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // A fresh location fix is requested on every resume.
        fetchLocation();

        if (binding.notificationLayout.searchText != null)
        {
            binding.notificationLayout.searchText.setText("");
        }

        // Live content updates reach onContentUpdated only between this registration and the one
        // removed in onPause.
        PhoneLinkApp.getInstance().getLiveContentManager().registerListener(this, null);

        if (!MobileAppAuthService.authSucceeded)
        {
            MobileAppAuthService.startAuth(this);
        }
        // Set after the auth start and before the connectivity receiver, so broadcasts arriving
        // from here on are treated as resumed.
        resumed = true;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter, RECEIVER_NOT_EXPORTED);

        // The first poll runs right away and then repeats every ten seconds.
        uiHandler.sendEmptyMessage(LOCATION_SETTINGS_RESULT_CODE);

        PhoneLinkApp.navigateTo(getClass());

        // Tiles are rebuilt on every resume.
        refreshTiles();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putBoolean(STATE_STARTED_SERVICE_KEY, startedService);
    }

    /**
     * Lets the TileFragment read the message shown in the messages tile.
     */
    @Override
    public ServerMessage getServerMessage()
    {
        return serverMessage;
    }

    /**
     * Hides the keyboard over the search field before starting speech recognition.
     */
    @Override
    public void onVoiceClick()
    {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.notificationLayout.searchText.getWindowToken(), 0);
        startSpeechRecognition();
    }
    
    @Override
    public void toggleBluetoothService()
    {
        boolean running = BluetoothWrapperService.isRunning();

        if (running)
        {
            BluetoothWrapperService.stop(getApplicationContext());

            // Stopping the service drops ConnectedToDevice to NoBluetoothConnection; other states
            // stay.
            if (connectState == ConnectState.ConnectedToDevice)
            {
                setConnectState(ConnectState.NoBluetoothConnection);
            }
        }
        else
        {
            requestBluetoothPermissions();
            BluetoothWrapperService.start(getApplicationContext());
        }

        // The toggle reflects isRunning as read right after the start or stop call.
        updateConnectStatusView(null);
    }

    @Override
    public void onComplete(CallbackFuture<? extends MyGarminMessagesProto.MyGarminMessagesResponse> result)
    {
        MyGarminMessagesProto.MyGarminMessagesResponse response = null;
        
        try
        {
            // Any failure of the future leaves response null, which clears the message below.
            response = result.get();
        }
        catch (InterruptedException | ExecutionException e)
        {
            this.serverMessage = null;
            refreshTiles();
        }
        
        if(response != null)
        {
            if(response.getStatus() == MyGarminMessagesProto.MyGarminMessagesResponseStatus.OK)
            {
                MyGarminMessagesProto.GenericFileDownloadResponse fileResponse = response.getGenericFileDownloadResponse();
                // A new file is parsed in the background, and its result reaches onMessage or
                // onError.
                if(fileResponse.getStatus() == MyGarminMessagesProto.GenericFileDownloadResponseStatus.OK_NEW_FILE_AVAILABLE)
                {
                    
                    ServerMessageParser parser = new ServerMessageParser();
                    
                    String content = fileResponse.getContent().toStringUtf8();
                    
                    Bundle extras = new Bundle();
                    // The file's last-modified value in seconds is stored in the parser extras
                    // under this key.
                    extras.putInt("has.time.in.milliseconds", fileResponse.getLastModifiedInSeconds());
                    parser.setExtras(extras);
                    parser.parseInBackground(this, content);
                }
                else if(fileResponse.getStatus() == MyGarminMessagesProto.GenericFileDownloadResponseStatus.OK_DOWNLOADED_FILE_UP_TO_DATE)
                {
                    // An up-to-date file keeps the current message and stores its last-modified
                    // seconds as text in the message body.
                    if (serverMessage != null)
                    {
                        serverMessage.setBody(String.valueOf(fileResponse.getLastModifiedInSeconds()));
                    }
                    refreshTiles();
                }
                else
                {
                    // Any other file status, an error status or a null response clears the message
                    // so no messages tile is shown.
                    this.serverMessage = null;
                    refreshTiles();
                }
            }
            else
            {
                this.serverMessage = null;
                refreshTiles();
            }
        }
        else
        {
            this.serverMessage = null;
            refreshTiles();
        }
    }
    
    /**
     * Counts the favorites with pending routes and updates the tile fragment's badge text
     * accordingly.
     */
    private void refreshFavoriteCount()
    {
        List<FavoriteLocation> locations = null;
        // The table lookup is done through the application database; with no table the badge is
        // left unchanged.
        FavoriteLocationTable table = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
        if (table != null)
        {
            locations = table.findByPendingRoute(true);
            TileFragment fragment = getTileListFragment();

            if (fragment != null && locations != null)
            {
                // Example: three pending routes give "3", and no pending routes give null.
                fragment.setBadgeText(locations.size() > 0 ? Integer.toString(locations.size()) : null);
            }
        }
    }

    private void updateConnectStatusView(Object indicator)
    {
        // Builds a new state object on every redraw instead of reusing the previous one.
        NotificationState statusState = createStateView(connectState);
        
        if (statusState != null)
        {
            // The indicator may be a device name, last-connection text or null, depending on the
            // caller.
            statusState.setDevice(indicator);

            int icon = statusState.getIconRes();
            String title = statusState.getTitle();

            binding.unifiedSearchLayout.statusText.setText(title);
            binding.unifiedSearchLayout.statusText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            binding.unifiedSearchLayout.statusText.setSelected(true);
        }
        else
        {
            binding.unifiedSearchLayout.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        
        // Stored so that onNotificationAction can open this state's dialog when the status line is
        // tapped.
        binding.unifiedSearchLayout.statusText.setTag(statusState);

        // The toggle always mirrors whether the wrapper service is running, whatever the connect
        // state is.
        binding.unifiedSearchLayout.bluetoothToggle.setChecked(BluetoothWrapperService.isRunning());
    }

    private void refreshConnectState()
    {
        // A missing or disabled adapter forces BluetoothOff. An adapter turned back on only lifts
        // BluetoothOff to NoBluetoothConnection; the link and network states are left to the
        // broadcasts.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled())
        {
            setConnectState(ConnectState.BluetoothOff);
        }
        else if (connectState == ConnectState.BluetoothOff)
        {
            setConnectState(ConnectState.NoBluetoothConnection);
        }

        // Redraws with no device indicator and refreshes the pending-route badge.
        updateConnectStatusView(null);
        refreshFavoriteCount();
    }

    /**
     * Registered through ResponseHandler in checkBilling. It restores transactions once billing is
     * supported and marks the billing store ready after an OK restore; other callbacks only log.
     */
    private class PurchaseObserver extends AbstractPurchaseObserver
    {
        public PurchaseObserver(Handler handler)
        {
            super(PhoneLinkMain.this, handler);
        }

        @Override
        public void onBillingSupported(boolean supported)
        {
            // Restores only while the initialization preference is still unset.
            if (supported)
            {
                restoreBillingTransactions();
            }
        }

        @Override
        public void onPurchaseIntent(PendingIntent purchaseIntent)
        {
        }

        @Override
        public void onPurchaseStateChanged(Consts.PurchaseState purchaseState,
                                           String itemId,
                                           int quantity,
                                           long purchaseTime,
                                           String developerPayload)
        {
            Log.d(LOG_TAG2,
                    "onPurchaseStateChange(): itemId=" + itemId +
                            " purchaseState=" + purchaseState);
        }

        @Override
        public void onPurchaseResponse(BillingService.PurchaseTask task, Consts.ResponseCode responseCode)
        {
            Log.d(LOG_TAG2, "onRequestPurchaseResponse(): responseCode=" + responseCode);
        }

        @Override
        public void onRestoreResponse(BillingService.ConfirmNotificationTask task, Consts.ResponseCode response)
        {
            Log.d(LOG_TAG2,
                    "onRestoreTransactionsResponse(): Response code is " +
                            response.name());

            // Only an OK response sets the flag, so any other response leaves
            // restoreBillingTransactions to try again later.
            if (response == Consts.ResponseCode.RESULT_OK)
            {
                markBillingDbInitialized();
            }
        }
    }
}
