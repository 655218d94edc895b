/*
 * Static helpers that drive notification forwarding to the device over the active SPP client. The
 * filters read a saved set of supported categories from the default shared preferences, where each
 * entry has the form "<ordinal>-<flag>". Handshake sending and category saving share one static
 * Handler: each handshake schedules a resend after a timeout, and both saving categories and
 * unsubscribing remove every pending resend. Each send method looks up the active client on every
 * call, and it logs instead of throwing when the client is absent, disconnected, or the send
 * fails.
 */
package com.garmin.android.apps.phonelink.access.bt.smartnotifications;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.garmin.android.ancs.ANCSGetNotificationAttributesResponse;
import com.garmin.android.ancs.ANCSMessageBase;
import com.garmin.android.ancs.ANCSNotificationSource;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.client.requests.SmartNotificationDataRequest;
import com.garmin.android.apps.phonelink.access.bt.client.requests.SmartNotificationHandshakeRequest;
import com.garmin.android.apps.phonelink.access.bt.client.requests.SmartNotificationsDisabledRequest;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.util.TraceLog;

import java.util.HashSet;
import java.util.Set;

@TargetApi(11)
public class SmartNotificationManager {
	/**
	 * The wait before a normal handshake; the disabled message uses the same wait.
	 */
	private static final long HANDSHAKE_DELAY_MS  = 2000;
	/**
	 * Added to the preceding delay to time the resend. For example, a normal handshake is resent
	 * after 2000 + 20000 = 22000 ms.
	 */
	private static final long HANDSHAKE_TIMEOUT_MS = 20000;
	/**
	 * Shared by all calls. It is created on the first handshake and set to null when categories
	 * are saved or notifications are unsubscribed. new Handler() binds to the calling thread's
	 * Looper, so the first handshake must run on a thread that has one.
	 */
	private static Handler timeoutHandler;
	/**
	 * Sends a handshake with no delay. That send schedules the next resend, so resends repeat
	 * every 20000 ms until the handler's callbacks are removed.
	 */
	private static class HandshakeRunnable implements Runnable {
		@Override
		public void run() {
			sendHandshakeWithDelay(true);
		}
	}

	/**
	 * Returns true only for a cached notification from one specific package whose progress field
	 * is -2. An id with no cached notification returns false.
	 */
	public static boolean isMessengerNotification(long notificationIdentifier) {
		GNCSNotificationInfo cachedNotification =
				Injector.getSingleton(NotificationManager2.class).getCachedNotification(notificationIdentifier);
		if(cachedNotification != null && cachedNotification.packageName != null) {
			if(cachedNotification.packageName.equals("com.facebook.orca") &&
					cachedNotification.progress == -2) {
				return true;
			}
		}
		return false;
	}

	public static boolean isCategorySupported(Context context, ANCSMessageBase.CategoryID categoryID) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		Set<String> categories = new HashSet<String>();
		// This replaces the empty set created above, and it is null when the key has never been
		// saved.
		categories = preferences.getStringSet("notification_supported_categories", null);
		if (categories != null) {
			for (String category : categories) {
				// The text before the first hyphen must parse as an int, or NumberFormatException
				// propagates. A match is made on the enum ordinal: for example, entry "3-true"
				// matches the category whose ordinal is 3.
				String[] parts = category.split("-");
				int id = Integer.parseInt(parts[0]);
				if (categoryID.ordinal() == id) {
					return true;
				}
			}
		}
		return false;
	}

    public static boolean hasMultipleCategories(Context context)
    {
        if (!isFeatureEnabled()) {
            return false;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> categories = new HashSet<String>();
        categories = preferences.getStringSet("notification_supported_categories", null);
        // More than two saved entries count as multiple, so exactly two returns false.
        if (categories != null && categories.size() >2)
        {
            return true;
        }
        return false;
    }

	public static boolean isFeatureEnabled() {
        // This is a constant true, so each isFeatureEnabled guard in this class lets the call go
        // ahead.
        return true;
    }

	public static void saveSupportedCategories(Context context, Set<String> categories) {
		if (!isFeatureEnabled()) {
			return;
		}

		// Cancels any pending handshake resend before the new categories take effect.
		// removeCallbacksAndMessages(null) clears everything posted to this handler.
		if (timeoutHandler != null) {
			timeoutHandler.removeCallbacksAndMessages(null);
		}
		timeoutHandler = null;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// apply writes to disk asynchronously, but the in-memory preferences hold the new set at
		// once, so the read below and the later filters see it.
		preferences.edit().putStringSet("notification_supported_categories", categories).apply();

		SppClient client = BluetoothWrapperService.getActiveClient();
		boolean isConnected = client != null && client.isConnected();

		// The subscribe broadcast goes out only when the notifications toggle is set and a client
		// is connected. TransportMessageReceiver handles that action by registering the source
		// listener.
		if (preferences.getBoolean("key_notifications_toggle", false) && isConnected) {
			Injector.getSingleton(ActionUtils.class).showToast(R.string.notifications_listen);
			Intent intent = new Intent("com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_SUBSCRIBE");
			intent.putExtra("EXTRA_NAME_REMOTE_DEVICE_MAC_ADDRESS", "SPL_MAC_ADDRESS");
			context.sendBroadcast(intent);
		}
	}

	public static void sendHandshake() {
		sendHandshakeWithDelay(false);
	}

	public static void sendHandshakeWithDelay(boolean sendImmediately) {
		if (!isFeatureEnabled()) {
			return;
		}

		SppClient client = BluetoothWrapperService.getActiveClient();
		if (client != null && client.isConnected()) {
			try {
				// Passing true, as the resend task does, removes the 2000 ms wait.
				long precedingDelay = sendImmediately ? 0 : HANDSHAKE_DELAY_MS;
				client.send(new SmartNotificationHandshakeRequest(), 0, precedingDelay);

				// resend the handshake if it has not been cancelled in time
				if(timeoutHandler==null) timeoutHandler = new Handler();
				// Each successful call adds another resend and does not remove earlier ones; only
				// saveSupportedCategories or unsubscribeNotifications clear them.
				timeoutHandler.postDelayed(new HandshakeRunnable(), precedingDelay + HANDSHAKE_TIMEOUT_MS);
			} catch (Exception e) {
				TraceLog.logDebug("failed to send data to PND");
			}
		} else {
			TraceLog.logDebug("PND not connected somehow");
		}
	}

	public static void sendNotificationsDisabled() {
		if (!isFeatureEnabled()) {
			return;
		}

		SppClient client = BluetoothWrapperService.getActiveClient();
		if (client != null && client.isConnected()) {
			try {
				client.send(new SmartNotificationsDisabledRequest(), 0, HANDSHAKE_DELAY_MS);
			} catch (Exception e) {
				TraceLog.logDebug("failed to send data to PND");
			}
		} else {
			TraceLog.logDebug("PND not connected somehow");
		}
	}

    /**
     * Forwards an attribute response only for a category in the saved set. The part of the
     * matching entry after the hyphen sets the included flag passed to fromNotification.
     */
    public static void sendNotificationAttributes(byte[] attributes, ANCSMessageBase.CategoryID source, Context context) {
		if (!isFeatureEnabled()) {
			return;
		}

    	//get preferred attributes
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    	Set<String>categories = new HashSet<String>();
    	categories=preferences.getStringSet("notification_supported_categories", null);
    	boolean included = false;
		boolean enabled = false;
    	if(categories!=null) {
	    	for(String category : categories) {
	    		String[] parts = category.split("-");
	    		int id = Integer.parseInt(parts[0]);
	    		if(source.ordinal() == id) {
					enabled = true;
                    // A matching entry must have a part after the hyphen, or an
                    // ArrayIndexOutOfBoundsException is thrown. Only "true", in any letter case,
                    // sets included: "3-TRUE" counts, but "3-yes" does not.
                    if (parts[1].equalsIgnoreCase("true")) {
                        included = true;
                    }
                    break;
                }
            }
    	}

		// Nothing is sent when no set is saved or the category is missing from it.
		if (!enabled) { //user has not checked this category, don't send it on
			return;
		}


        SppClient client = BluetoothWrapperService.getActiveClient();
        if (client != null && client.isConnected()) {
            try {
                SmartNotificationDataRequest smartNotificationData = new SmartNotificationDataRequest();
                smartNotificationData.fromNotification(new ANCSGetNotificationAttributesResponse(attributes), source, context, included);
                client.send(smartNotificationData);
            } catch (Exception e) {
                TraceLog.logDebug("failed to send data to PND");
            }
        } else {
            TraceLog.logDebug("PND not connected somehow");
        }
    }

	/**
	 * When cached info is given, the request carries its match text, title, update time and keys
	 * along with the source's ids. When title is null, only the id, event and flags are sent.
	 */
	public static void sendNotificationSource(ANCSNotificationSource ancsNotification, GNCSNotificationInfo title){
		if (!isFeatureEnabled()) {
			return;
		}

		SppClient client = BluetoothWrapperService.getActiveClient();
		if (client != null && client.isConnected()) {
			try {
				SmartNotificationDataRequest smartNotificationData = new SmartNotificationDataRequest();
			    if (title != null) {
                    smartNotificationData.setNotificationData(title.matchText, title.matchTextAlt, title.matchTitle, ancsNotification.getCategoryId(),
                            ancsNotification.getNotificationId(), ancsNotification.getEventId(), ancsNotification.getFlags(),
                            title.updateTime, title.groupKey, title.sortKey);
                } else {
                    smartNotificationData.setEvent(ancsNotification.getNotificationId(), ancsNotification.getEventId(), ancsNotification.getFlags());
                }
				client.send(smartNotificationData);
			} catch (Exception e) {
				TraceLog.logDebug("failed to send data to PND");
			}
		} else {
			TraceLog.logDebug("PND not connected somehow");
		}
	}

	/**
	 * Clears any pending handshake resends, then broadcasts the unsubscribe action, which
	 * TransportMessageReceiver turns into an unsubscribe call.
	 */
	public static void unsubscribeNotifications(Context context) {
		if(timeoutHandler!=null) {
			timeoutHandler.removeCallbacksAndMessages(null);
		}
		timeoutHandler=null;
		Intent intent = new Intent("com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_UNSUBSCRIBE");
		intent.putExtra("EXTRA_NAME_REMOTE_DEVICE_MAC_ADDRESS", "SPL_MAC_ADDRESS");
		context.sendBroadcast(intent);
	}
}
