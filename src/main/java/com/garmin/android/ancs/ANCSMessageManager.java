/*
 * Relays phone notifications to remote devices and answers their ANCS requests. A device
 * subscribes with a transport listener, which restarts a background AsyncTask that drains a shared
 * queue of notification sources. The task sends each source to every subscribed device through the
 * transport's onDataSent and filters SMS sources per device. Requests enter through
 * processMessage, which picks a command from the first byte, validates it, reports a status code,
 * and then dispatches to a handler. Handlers read the injected notification cache and reply
 * through onDataReceived, broadcast an action intent, or queue a removal source.
 */
package com.garmin.android.ancs;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;
import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationListener;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.gncs.SmartNotificationsModule;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.persistence.NotificationCache;
import com.garmin.android.gncs.settings.GncsConfig;
import com.garmin.android.util.CallHandler;
import com.garmin.android.util.TraceLog;

import javax.inject.Provider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ANCSMessageManager {

    private static final String LOG_PREFIX = "ANCSMessageManager: ";
    /**
     * Device IDs that receive queued notification sources. The set is synchronized because
     * subscribe and unsubscribe change it on the caller's thread while QueueTask iterates it on a
     * pool thread. Emptying it through unsubscribe stops the listener and cancels the task.
     */
    private final Set<Long> subscribedDeviceIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Subset of subscribed devices that declared raw SMS capability, which shouldSendToDevice uses
     * to pick which copy of an SMS source each device gets. subscribeInternal clears and re-adds
     * an entry, so subscribing again without the capability removes it.
     */
    private final Set<Long> smsCapableDeviceIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Listener currently registered with NotificationManager2. registerListener replaces it and
     * stopNotificationListening clears it, so at most one listener is registered from here at a
     * time.
     */
    private GNCSNotificationListener notificationListener;

    /**
     * Consumer of notificationQueue. Being an inner class, it reads the queue, the subscriber set
     * and the transport of the enclosing manager directly. registerListener creates a new instance
     * on every subscribe, and the previous one is cancelled first.
     */
    @SuppressLint ("StaticFieldLeak")
    private class QueueTask extends AsyncTask<Void, Void, Void> {

        // Pause after each poll cycle. With the 100 ms value passed by registerListener, a backlog
        // drains at about ten sources per second at most.
        private long dequeueIntervalMs;
        public QueueTask (long dequeueRate) {

            this.dequeueIntervalMs = dequeueRate;

        }

        // Loops until cancelled. Each pass waits up to 60 seconds for a source, then sends it to
        // each subscribed device that shouldSendToDevice accepts, and then sleeps. A source is
        // taken off the queue even if the transport is null or the task was cancelled during the
        // poll, and that source is then dropped.
        @Override
        protected Void doInBackground(Void... params) {

            ANCSNotificationSource source;
            while (!isCancelled()) {

                try {

                     /* Poll will return when a NotificationSource is available or when it times out.
                      * The timeout value is the parameter. If a notification is already available, it
                      * will be returned immediately.
                      *
                      * Thread.Sleep will always sleep for the specified time.
                      */

                    source = notificationQueue.poll(60, TimeUnit.SECONDS);
                    // Checked again after the blocking poll so that a task cancelled while it
                    // waited neither sends nor sleeps. Any source just polled is discarded here.
                    if (!isCancelled()) {

                        if (source != null) {

                            // The transport is read anew for each source, so a transport set by a
                            // later subscribe applies to sources already waiting in the queue.
                            if (ANCSMessageManager.this.transport != null) {

                                // Only one notification source exists, but there are possibly multiple devices
                                // subscribed to notifications and we need to send
                                // each device a copy of the notification source.
                                for (Long deviceId : subscribedDeviceIds.toArray(new Long[0])) {

                                    // if notification is SMS, check to see if the device that it is being sent to
                                    // is SMS capable
                                    boolean sendToDevice = shouldSendToDevice(deviceId, source);
                                    if (sendToDevice) {

                                        // The logged value is this task's hashCode, because the
                                        // unqualified call resolves to QueueTask.
                                        TraceLog.logDebug(LOG_PREFIX + "QueueTask -> sending notification source hash (" + hashCode() + ")");
                                        // build is called once per receiving device, so each
                                        // device gets its own byte array built from the same
                                        // source.
                                        ANCSMessageManager.this.transport.onDataSent(source.build(), deviceId);
                                    }
                                }
                            }
                        }

                        // The sleep runs after an empty timeout too. cancel(true) interrupts
                        // either the poll or this sleep, and the catch below then loops back to
                        // the isCancelled test, which ends the task.
                        Thread.sleep(dequeueIntervalMs);
                    }

                } catch (InterruptedException ie) {
                    // The interrupt is swallowed. The loop ends only through isCancelled, so an
                    // interrupt that does not come from cancel just starts the next poll.
                    continue;
                }
            }

            return null;
        }
    }

    /**
     * Unbounded FIFO shared between enqueueNotificationSource and QueueTask. It is never cleared,
     * so sources queued while no task runs are sent once registerListener starts a new task.
     */
    private LinkedBlockingQueue<ANCSNotificationSource> notificationQueue = new LinkedBlockingQueue<>();
    private QueueTask notificationTask;
    /**
     * Single transport shared by all subscribed devices. Each subscribeInternal call overwrites
     * it, and unsubscribe never resets it.
     */
    private ANCSDataListener transport;

    /**
     * Protected so that instances come from ANCSMessageManagerModule's provider, and callers reach
     * the shared one through getInstance.
     */
    protected ANCSMessageManager() {}

    /**
     * Parses a get-app-attributes request and accepts it only when the app identifier is present
     * and non-empty and every requested attribute is DisplayName, the only attribute
     * handleGetAppAttributes fills. An empty attribute list passes. Parse failures map to
     * INVALID_ANCS_COMMAND for format or command errors, and to INVALID_ANCS_PARAMETER for
     * parameter errors.
     */
    private byte validateAppAttributesRequest(byte[] ancsMessage) {

        byte errorCode = ANCSMessageBase.AncsError.NO_ERROR.getValue();
        try {

            final ANCSGetAppAttributesRequest request = new ANCSGetAppAttributesRequest(ancsMessage);
            request.logDetails();

            final String packageName = request.getAppIdentifier();
            if (packageName == null || packageName.isEmpty()) {
                errorCode =  ANCSMessageBase.AncsError.INVALID_ANCS_PARAMETER.getValue();
            } else {

                final List<AppAttribute> attributes = request.getAttributes();
                for (AppAttribute attribute : attributes) {
                    // The first attribute that is not DisplayName fails the whole request, so a
                    // request for DisplayName plus any other attribute is rejected.
                    if (attribute.getAttributeId() != ANCSMessageBase.AppAttributeID.DisplayName) {
                        errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_PARAMETER.getValue();
                        break;
                    }
                }
            }

        } catch (ANCSInvalidFormatException | ANCSInvalidCommandException ife) {

            ife.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_COMMAND.getValue();

        } catch (ANCSInvalidParameterException ipe) {

            ipe.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_PARAMETER.getValue();
        }

        return errorCode;
    }

    /**
     * Parses a get-notification-attributes request and checks its attribute IDs only when the UID
     * is still in the cache. An unknown UID returns NO_ERROR, so handleGetNotificationAttributes
     * runs next and queues a removal source for it.
     */
    private byte validateNotificationAttributesRequest(byte[] ancsMessage) {

        byte errorCode = ANCSMessageBase.AncsError.NO_ERROR.getValue();
        try {

            final ANCSGetNotificationAttributesRequest request = new ANCSGetNotificationAttributesRequest(ancsMessage);
            request.logDetails();

            long notificationUid = request.getNotificationUID();
            NotificationManager2 ppm = Injector.getSingleton(NotificationManager2.class);
            GNCSNotificationInfo notification = ppm.getCachedNotification(notificationUid);

            if (notification != null) {

                final List<ANCSNotificationAttribute> attrs = request.getAttributes();
                for (ANCSNotificationAttribute a : attrs) {
                    // check for invalid attributes
                    switch (a.getAttributeId()) {
                        case AppIdentifier:
                        case Date:
                        case Message:
                        case MessageSize:
                        case Subtitle:
                        case Title:
                        case PositiveActionLabel:
                        case NegativeActionLabel:
                        case PhoneNumber:
                        case Actions:
                            break;
                        default:
                            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_PARAMETER.getValue();
                            break;
                    }

                    if (errorCode != ANCSMessageBase.AncsError.NO_ERROR.getValue()) {
                        break;
                    }
                }

            }

        } catch (ANCSInvalidFormatException | ANCSInvalidCommandException ife) {

            ife.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_COMMAND.getValue();

        } catch (ANCSInvalidParameterException ipe) {

            ipe.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_PARAMETER.getValue();
        }

        return errorCode;
    }

    /**
     * Perform validation of the received perform Android action message.
     *
     * @param ancsMessage the perform Android action message to validate.
     * @return an error code generated by the validation process.
     */
    private byte validatePerformAndroidActionRequest(byte[] ancsMessage) {

        // Only checks that the request parses. Whether the UID still exists is settled later in
        // handlePerformAndroidAction.
        byte errorCode = ANCSMessageBase.AncsError.NO_ERROR.getValue();
        try {

            final ANCSPerformAndroidActionRequest request = new ANCSPerformAndroidActionRequest(ancsMessage);
            request.logDetails();

        } catch (ANCSInvalidFormatException | ANCSInvalidCommandException ife) {

            ife.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_COMMAND.getValue();

        } catch (ANCSInvalidParameterException ipe) {

            ipe.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_PARAMETER.getValue();
        }

        return errorCode;
    }

    /**
     * Perform validation of the received perform notification action message.
     *
     * @param ancsMessage the perform notification action message to validate.
     * @return an error code generated by the validation process.
     */
    private byte validatePerformNotificationActionRequest(byte[] ancsMessage) {

        // Like the Android-action validator, this only checks that the request parses. The
        // notification lookup happens in handlePerformNotificationAction.
        byte errorCode = ANCSMessageBase.AncsError.NO_ERROR.getValue();
        try {
            final ANCSPerformNotificationActionRequest request = new ANCSPerformNotificationActionRequest(ancsMessage);
            request.logDetails();
        } catch (ANCSInvalidFormatException | ANCSInvalidCommandException ife) {

            ife.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_COMMAND.getValue();

        } catch (ANCSInvalidParameterException ipe) {

            ipe.getMessage();
            errorCode = ANCSMessageBase.AncsError.INVALID_ANCS_PARAMETER.getValue();
        }

        return errorCode;
    }

    /**
     * Broadcasts a positive or negative action intent for a cached notification. Any other
     * ActionID leaves the intent null, and nothing is sent.
     */
    private void sendActionIntent(Context context, ANCSMessageBase.ActionID action, GNCSNotificationInfo info) {

        Intent intent = null;
        if (action == ANCSMessageBase.ActionID.Negative) {
            // negative action
            intent = new Intent("com.garmin.android.gncs.ACTION_HANDLE_NEGATIVE_NOTIFICATION_ACTION");
        } else if (action == ANCSMessageBase.ActionID.Positive) {
            intent = new Intent("com.garmin.android.gncs.ACTION_HANDLE_POSITIVE_NOTIFICATION_ACTION");
        }

        if (intent != null) {

            // The cache ID is written under both the notificationCacheID and notificationUID
            // extras. The tag and key extras carry the ticker and displayName fields.
            intent.putExtra("notificationCacheID", info.cacheId);
            intent.putExtra("notificationUID", info.cacheId);
            intent.putExtra("packageName", info.packageName);
            intent.putExtra("tag", info.ticker);
            intent.putExtra("key", info.displayName);

            // Passing a receiver permission restricts delivery to receivers that hold the
            // permission TraceLog returns for this context.
            context.sendBroadcast(intent, TraceLog.getPermission(context));
        }
    }

    /**
     * Decides whether a queued source goes to one device. Non-SMS sources always go. With no
     * SMS-capable devices, an SMS source goes only if it is not pre-existing. Otherwise an
     * SMS-capable device gets only pre-existing SMS sources, and any other device gets only the
     * rest. For example, with device 7 SMS-capable and device 9 not, a pre-existing SMS source
     * reaches only 7, and a new one reaches only 9.
     */
    private boolean shouldSendToDevice(Long remoteDeviceId, ANCSNotificationSource source)
    {
        if (source.getCategoryId() != ANCSMessageBase.CategoryID.SMS) {
            return true;
        }

        if (smsCapableDeviceIds.isEmpty()) {
            return !source.isPreExisting();
        }

        return smsCapableDeviceIds.contains(remoteDeviceId) ?
            source.isPreExisting() :
            !source.isPreExisting();
    }

    /**
     * Fills each DisplayName attribute with the application name that ActionUtils resolves for the
     * requested package. It then replies to the requesting device through sendPayload. Attributes
     * are changed in place, and the response is built from the same list. A parse failure sends no
     * reply.
     */
    private void handleGetAppAttributes(Context context, byte[] ancsMessage, long remoteDeviceId) {

        try {
            final ANCSGetAppAttributesRequest request = new ANCSGetAppAttributesRequest(ancsMessage);

            final String packageName = request.getAppIdentifier();
            final List<AppAttribute> attributes = request.getAttributes();

            for (AppAttribute appAttribute : attributes) {
                if (appAttribute.getAttributeId() == ANCSMessageBase.AppAttributeID.DisplayName) {
                    String displayName = Injector.getSingleton(ActionUtils.class).getApplicationName(context, packageName);
                    // getBytes without a charset uses the platform default encoding. The same
                    // holds for every string encoded in this class.
                    appAttribute.setData(displayName.getBytes());
                }
            }

            // build the response
            final ANCSGetAppAttributesResponse response = new ANCSGetAppAttributesResponse(request.getAppIdentifier(), attributes);
            response.logDetails();

            sendPayload(response.build(), remoteDeviceId);

        } catch (ANCSInvalidFormatException | ANCSInvalidParameterException | ANCSInvalidCommandException e) {
            e.getMessage();
        }
    }

    /**
     * Answers a notification-attributes request from the cached notification. Each requested
     * attribute gets its value in place, and the response goes through sendPayload to the
     * requester. A UID that is missing or no longer active gets no reply. Instead a
     * NotificationRemoved source is queued for all subscribed devices.
     */
    private void handleGetNotificationAttributes(byte[] ancsMessage, long remoteDeviceId) {

        try {

            final ANCSGetNotificationAttributesRequest request = new ANCSGetNotificationAttributesRequest(ancsMessage);

            long notificationUid = request.getNotificationUID();
            NotificationManager2 ppm = Injector.getSingleton(NotificationManager2.class);
            GNCSNotificationInfo notification = ppm.getCachedNotification(notificationUid);

            if ((notification != null) && notification.isActive()) {

                final List<ANCSNotificationAttribute> attrs = request.getAttributes();
                for (ANCSNotificationAttribute a : attrs) {

                    switch (a.getAttributeId()) {
                        case AppIdentifier: {
                            a.setData(notification.packageName.getBytes());
                            break;
                        }
                        case Date: {
                            // An update time of zero is sent as an empty value rather than as a
                            // formatted epoch. Other times use the fixed 15-character pattern in
                            // Locale.US, so the digits do not depend on the phone's locale.
                            if (notification.updateTime != 0) {

                                Date notificationDate = new Date(notification.updateTime);
                                String parsedDate = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(notificationDate);
                                a.setData(parsedDate.getBytes());

                            } else {
                                a.setData(new byte[0]);
                            }
                            break;
                        }
                        case Message: {
                            a.setData(notification.matchTitle.getBytes());
                            break;
                        }
                        case MessageSize: {
                            // The size is the decimal character count of matchTitle, the same
                            // string sent for Message. For a 42-character title the value is the
                            // two ASCII bytes of "42", not a binary length.
                            a.setData(String.format(Locale.US, "%d", notification.matchTitle.length()).getBytes());
                            break;
                        }
                        case Subtitle: {
                            a.setData(notification.matchTextAlt.getBytes());
                            break;
                        }
                        case Title: {
                            a.setData(notification.matchText.getBytes());
                            break;
                        }
                        case PositiveActionLabel: {
                            // PositiveActionLabel and NegativeActionLabel carry the groupKey and
                            // sortKey fields. sendExistingNotifications checks the same two fields
                            // when it sets class flags 8 and 16.
                            a.setData(notification.groupKey.getBytes());
                            break;
                        }
                        case NegativeActionLabel: {
                            a.setData(notification.sortKey.getBytes());
                            break;
                        }
                        case PhoneNumber: {
                            a.setData(notification.channelId.getBytes());
                            break;
                        }
                        case Actions: {
                            // Keeps notification actions in order until the request's maxActions
                            // is reached. For example, with maxActions 2 and three actions that
                            // need no input, only the first two are kept.
                            int count = 0;
                            List<GNCSNotificationAction> actions = new ArrayList<>();
                            if (notification.actions != null) {
                                if (notification.actions.size() > 0) {
                                    for (GNCSNotificationAction unreadAction : notification.actions) {

                                        // do not include actions with input if remote input is not supported
                                        if (!unreadAction.requiresInput ||
                                            !GncsConfig.getInstance().isNoReplyActionPackage(notification.packageName) &&
                                            (a.getActionFlags() & 0x01) != 0) {

                                            actions.add(unreadAction);
                                            count++;
                                        }

                                        // The limit is tested after every action, whether or not
                                        // it was kept.
                                        if (count >= a.getMaxActions()) {
                                            break;
                                        }
                                    }
                                }
                            }

                            // The chosen actions are serialized with the request's length and
                            // count limits. The kept count is recorded separately so the response
                            // can report it.
                            a.setData(new ANCSNotificationActions(a.maxLength,
                                                                  a.maxActions,
                                                                  actions).build());

                            a.setActionCount(actions.size());
                            break;
                        }
                        default:
                            break;
                    }
                }

                final ANCSGetNotificationAttributesResponse response =
                        new ANCSGetNotificationAttributesResponse(request.getNotificationUID() , attrs);
                response.logDetails();

                byte[] msg = response.build();
                TraceLog.logDebug(LOG_PREFIX + "handleNotificationAttributes [" + notification.packageName + "] -> sending attributes data source");
                sendPayload(msg, remoteDeviceId);

            } else {

                // A missing or inactive notification is announced as removed through the queue, so
                // every subscribed device is told, not only the one that asked.
                sendRemovalNotification(notificationUid);

                ArrayList<ANCSNotificationAttribute> attrs = new ArrayList<>(1);
                attrs.add(new ANCSNotificationAttribute(ANCSMessageBase.NotificationAttributeID.Date));
            }

        } catch (ANCSInvalidFormatException | ANCSInvalidParameterException | ANCSInvalidCommandException e) {

            e.getMessage();
        }
    }

    /**
     * Processes a perform Android action request.
     *
     * @param context the context used to send the broadcast
     * @param ancsMessage the received request
     */
    private void handlePerformAndroidAction(Context context, byte[] ancsMessage) {

        // Turns an Android-action request into a broadcast carrying the action ID and any reply
        // text. Only a UID missing from the cache counts as removed here. Unlike
        // handlePerformNotificationAction, an inactive cached notification is still acted on.
        try {
            final ANCSPerformAndroidActionRequest request = new ANCSPerformAndroidActionRequest(ancsMessage);
            final long notificationUid = request.getNotificationUid();
            final NotificationManager2 ppm = Injector.getSingleton(NotificationManager2.class);
            final GNCSNotificationInfo info = ppm.getCachedNotification(notificationUid);

            if (info == null) {
                // notification has been removed
                sendRemovalNotification(notificationUid);

            } else {
                // ask for the action to be performed
                final Intent intent = new Intent("com.garmin.android.gncs.ACTION_HANDLE_ANDROID_ACTION");

                intent.putExtra("notificationCacheID", info.cacheId);
                intent.putExtra("notificationUID", info.cacheId);
                intent.putExtra("packageName", info.packageName);
                intent.putExtra("tag", info.ticker);
                intent.putExtra("action", request.getActionId());

                // The textReply extra is added only when the request carries text, so receivers
                // must treat it as optional.
                if (null != request.getText()) {
                    intent.putExtra("textReply", request.getText());
                }

                intent.putExtra("key", info.displayName);
                context.sendBroadcast(intent, TraceLog.getPermission(context));
            }

        } catch (ANCSInvalidFormatException | ANCSInvalidParameterException | ANCSInvalidCommandException e) {
            e.getMessage();
        }
    }

    /**
     * Process a perform notification action request.
     *
     * @param context the context used to send the broadcast
     * @param ancsMessage the received request
     */
    private void handlePerformNotificationAction(Context context, byte[] ancsMessage) {

        // Carries out a positive or negative action on an active cached notification. Incoming
        // calls without visible actions are answered or ended through CallHandler. Missed calls
        // act only when they have visible actions. The listed content types always go through
        // sendActionIntent. Any other type does nothing. A missing or inactive notification gets a
        // removal source instead.
        try {
            final ANCSPerformNotificationActionRequest request = new ANCSPerformNotificationActionRequest(ancsMessage);
            final long notificationUid = request.getNotificationUid();
            final ANCSMessageBase.ActionID actionId = request.getActionId();
            final NotificationManager2 ppm = Injector.getSingleton(NotificationManager2.class);
            final GNCSNotificationInfo info = ppm.getCachedNotification(notificationUid);

            if ((info != null) && info.isActive()) {
                switch (info.type) {
                    case INCOMING_CALL:
                        // When the call notification exposes visible actions, they are used in
                        // preference to the direct CallHandler answer or end path.
                        if (info.getVisibleActions().size() > 0) {
                            sendActionIntent(context, actionId, info);
                        } else {
                            if (actionId == ANCSMessageBase.ActionID.Negative) {
                                // Negative means we're hanging up/rejecting call
                                Injector.getSingleton(CallHandler.class).endCall(context);
                            } else if (actionId == ANCSMessageBase.ActionID.Positive) {
                                // Positive means we're accepting/answering call
                                Injector.getSingleton(CallHandler.class).answerCall(context);
                            }
                        }
                        break;
                    case MISSED_CALL:
                        if (info.getVisibleActions().size() > 0) {
                            sendActionIntent(context, actionId, info);
                        }
                        break;
                    case EMAIL:
                    case SMS:
                    case VOICEMAIL:
                    case HEALTH_AND_FITNESS:
                    case BUSINESS_AND_FINANCE:
                    case LOCATION:
                    case ENTERTAINMENT:
                    case NEWS:
                    case SCHEDULE:
                    case SOCIAL:
                    case OTHER:
                        sendActionIntent(context, actionId, info);
                        break;
                    default:
                        break;
                }
            } else {
                // notification has been removed
                sendRemovalNotification(notificationUid);
            }

        } catch (ANCSInvalidFormatException | ANCSInvalidCommandException | ANCSInvalidParameterException e) {
            e.getMessage();
        }
    }

    /**
     * Resolves the instance bound by ANCSMessageManagerModule. The same injector lookup is used
     * inside processMessage.
     */
    public static ANCSMessageManager getInstance() {

        return com.garmin.android.framework.util.inject.Injector.getSingleton(ANCSMessageManager.class);
    }

    /**
     * Encodes the string in the platform default charset and appends one zero byte, so "abc"
     * becomes four bytes ending in 0. An empty string yields a one-byte array holding only the
     * terminator.
     */
    public static byte[] getNullTerminatedBytes(String source) {

        byte[] strBytes = source.getBytes();
        byte[] terminated = new byte[strBytes.length + 1];

        // Skipping the copy for an empty string leaves the new array as just the zero byte set
        // below.
        if (strBytes.length > 0) {
            System.arraycopy(strBytes, 0, terminated, 0, strBytes.length);
        }
        terminated[terminated.length - 1] = (byte) 0;
        return terminated;
    }

    /**
     * Sends all active notifications that are being tracked to the connected device.
     */
    private void sendExistingNotifications() {

        // Brings the cache up to date before announcing it. Listeners drop removed entries,
        // entries are pruned, and redundant ongoing group summaries are dismissed. Each remaining
        // active notification is then queued as a NotificationAdded source for all subscribed
        // devices.
        NotificationCache cache = Injector.getSingleton(NotificationCache.class);
        Collection<GNCSNotificationInfo> removed = cache.getRemoved();

        // Remove the notifications the cache reports as removed from the listeners:
        for (GNCSNotificationInfo info : removed) {

            Injector.getSingleton(NotificationManager2.class).removeFromListeners(info);
        }

        // prune out notifications that are older than one minute:
        cache.prune(System.currentTimeMillis() - 60000);

        // dismiss ongoing group summaries whose group holds more than one notification:
        List<GNCSNotificationInfo> recent = cache.getAll();
        for (GNCSNotificationInfo info : recent) {

            if ((info.ongoing) && ((info.flags & Notification.FLAG_GROUP_SUMMARY) != 0)) {

                // The group count is keyed by the summary's category field. A summary is dismissed
                // only when that count is above one.
                if (cache.countByGroup(info.category) > 1) {
                    Injector.getSingleton(NotificationManager2.class).dismiss(info);
                }
            }
        }

        List<GNCSNotificationInfo> active = cache.getActive();
        for (GNCSNotificationInfo info : active) {

            TraceLog.logDebug(LOG_PREFIX + "sendExistingNotifications -> " + info.packageName);

            // Bit 1 is always set. Bit 8 is added when groupKey is non-empty and bit 16 when
            // sortKey is non-empty, so a notification with both gets 1|8|16 = 25.
            int classFlag = 1;
            if (info.groupKey != null && !info.groupKey.isEmpty()) {
                classFlag |= 8;
            }

            if (info.sortKey != null && !info.sortKey.isEmpty()) {
                classFlag |= 16;
            }

            // The count sent is the cache total for this notification's type, not a running index,
            // so every active notification of one type carries the same number.
            int typeCount = cache.sumCountByType(info.type);
            ANCSNotificationSource source = new ANCSNotificationSource(ANCSMessageBase.EventID.NotificationAdded,
                    classFlag,
                    NotificationCategoryMapper.toCategoryId(info.type),
                    typeCount,
                    info.cacheId,
                    info.color);

            // queue the source for the subscribed devices.
            enqueueNotificationSource(source);
        }
    }

    /**
     * Direct replies go out through the transport's onDataReceived, unlike queued sources, which
     * use onDataSent. The field is copied to a local so the null check and the call see the same
     * transport.
     */
    private void sendPayload(byte[] payload, long remoteDeviceId) {

        ANCSDataListener transportLocal = transport;
        if (transportLocal != null) {
            transportLocal.onDataReceived(payload, remoteDeviceId);
        }
    }

    /**
     * Queues a notification source telling the devices that the notification was removed.
     *
     * @param notificationUID the uid of the removed notification
     */
    private void sendRemovalNotification(long notificationUID) {
        // Removal sources use class flag 1, category Other, count 0 and color 0. Only the UID
        // identifies the notification, and shouldSendToDevice passes them to every device because
        // the category is not SMS.
        ANCSNotificationSource removalSource =
                new ANCSNotificationSource(ANCSMessageBase.EventID.NotificationRemoved,
                        1,
                        ANCSMessageBase.CategoryID.Other,
                        0,
                        notificationUID,
                        0);

        TraceLog.logDebug(LOG_PREFIX + "sendRemovalNotificationSource -> notification no longer exists");
        enqueueNotificationSource(removalSource);
    }

    private void setTransport(ANCSDataListener transport) {

        this.transport = transport;
    }

    /**
     * Unregisters the listener and cancels the queue task. The task field is kept, and
     * registerListener cancels it again before replacing it. Queued sources stay in the queue.
     */
    public void stopNotificationListening() {

        if (notificationListener != null) {

            com.garmin.android.framework.util.inject.Injector.getSingleton(NotificationManager2.class).unregisterListener(notificationListener);
            notificationListener = null;
        }

        if (notificationTask != null) {
            notificationTask.cancel(true);
        }
    }

    /**
     * Drops the device from both sets and stops listening only when no subscribers remain. The
     * load-notifications broadcast is sent in either case.
     */
    public void unsubscribe(Context context, long remoteDeviceUnitId) {

        subscribedDeviceIds.remove(remoteDeviceUnitId);
        smsCapableDeviceIds.remove(remoteDeviceUnitId);

        if (subscribedDeviceIds.size() == 0) {

            TraceLog.logDebug(LOG_PREFIX + "unsubscribe -> device " + remoteDeviceUnitId);
            stopNotificationListening();
        }

        // ask for the notifications to be loaded again
        context.sendBroadcast(new Intent("com.garmin.android.gncs.ACTION_LOAD_NOTIFICATIONS"), TraceLog.getPermission(context));
    }

    /**
     * Returns a status byte for an incoming message. A null or empty array, or a first byte that
     * maps to no command, gives UNKNOWN_ANCS_COMMAND. Otherwise the command's validator decides.
     */
    public byte validateMessage(byte[] ancsMessage) {

        byte errorCode;

        if ((ancsMessage == null) || (ancsMessage.length == 0)) {

            errorCode = ANCSMessageBase.AncsError.UNKNOWN_ANCS_COMMAND.getValue();

        } else {

            ANCSMessageBase.CommandID commandId;
            try {
                TraceLog.logDebug(LOG_PREFIX + "validateMessage -> command with ID " + ancsMessage[0]);
                // Masking with 0xFF reads the first byte as unsigned, so a byte of -1 looks up key
                // 255 instead of a negative key.
                commandId = ANCSMessageBase.CommandID.getByKey(ancsMessage[0] & 0xFF);

            } catch (IndexOutOfBoundsException iergie) {

                // A lookup that throws IndexOutOfBoundsException is treated the same as one that
                // finds no command.
                commandId = null;
            }

            if (commandId == null) {

                errorCode = ANCSMessageBase.AncsError.UNKNOWN_ANCS_COMMAND.getValue();

            } else {

                switch (commandId) {
                    case GetAppAttributes:
                        TraceLog.logDebug(LOG_PREFIX + "validateMessage -> handling 'app' attributes request: " + Arrays.toString(ancsMessage));
                        errorCode = validateAppAttributesRequest(ancsMessage);
                        break;
                    case GetNotificationAttributes:
                        TraceLog.logDebug(LOG_PREFIX + "validateMessage -> handling 'notification' attributes request: " + Arrays.toString(ancsMessage));
                        errorCode = validateNotificationAttributesRequest(ancsMessage);
                        break;
                    case PerformAndroidAction:
                        TraceLog.logDebug(LOG_PREFIX + "validateMessage -> handling 'perform android action' request: " + Arrays.toString(ancsMessage));
                        errorCode = validatePerformAndroidActionRequest(ancsMessage);
                        break;
                    case PerformNotificationAction:
                        TraceLog.logDebug(LOG_PREFIX + "validateMessage -> handling 'perform notification action' request: " + Arrays.toString(ancsMessage));
                        errorCode = validatePerformNotificationActionRequest(ancsMessage);
                        break;
                    default:
                        errorCode = ANCSMessageBase.AncsError.UNKNOWN_ANCS_COMMAND.getValue();
                        break;
                }
            }
        }

        return errorCode;
    }

    public int getSmsDeviceCount() {

        return smsCapableDeviceIds.size();
    }

    public int getSubscribedDeviceCount() {

        return subscribedDeviceIds.size();
    }

    /**
     * Dispatches an already validated message by its first byte. Null or empty messages, unknown
     * IDs and commands without a case do nothing. Each handler parses the bytes again on its own.
     */
    public void handleMessage(Context context, byte[] ancsMessage, long remoteDeviceId) {

        if ((ancsMessage != null) && (ancsMessage.length != 0)) {

            ANCSMessageBase.CommandID commandId;
            try {
                commandId = ANCSMessageBase.CommandID.getByKey(ancsMessage[0] & 0xFF);

            } catch (IndexOutOfBoundsException iergie) {

                commandId = null;
            }

            if (commandId == null) {
                return;
            }

            switch (commandId) {
                case GetAppAttributes:
                    TraceLog.logDebug(LOG_PREFIX + "handleMessage -> handling 'app' attributes request: " + Arrays.toString(ancsMessage));
                    handleGetAppAttributes(context, ancsMessage, remoteDeviceId);
                    break;
                case GetNotificationAttributes:
                    TraceLog.logDebug(LOG_PREFIX + "handleMessage -> handling 'notification' attributes request: " + Arrays.toString(ancsMessage));
                    handleGetNotificationAttributes(ancsMessage, remoteDeviceId);
                    break;
                case PerformAndroidAction:
                    TraceLog.logDebug(LOG_PREFIX + "handleMessage -> handling 'perform android action' request: " + Arrays.toString(ancsMessage));
                    handlePerformAndroidAction(context, ancsMessage);
                    break;
                case PerformNotificationAction:
                    TraceLog.logDebug(LOG_PREFIX + "handleMessage -> handling 'perform notification action' request: " + Arrays.toString(ancsMessage));
                    handlePerformNotificationAction(context, ancsMessage);
                    break;
            }
        }
    }

    /**
     * Swaps in the new listener with NotificationManager2, then replaces any running QueueTask
     * with a new one that uses a 100 ms interval. Every subscribe goes through here, so each new
     * subscriber restarts the queue task.
     */
    public void registerListener(GNCSNotificationListener listener) {
        if (notificationListener != null) {
            Injector.getSingleton(NotificationManager2.class).unregisterListener(notificationListener);
        }

        notificationListener = listener;
        Injector.getSingleton(NotificationManager2.class).registerListener(notificationListener);

        if (notificationTask != null) {
            notificationTask.cancel(true);
        }

        notificationTask = new QueueTask(100);
        // THREAD_POOL_EXECUTOR lets this long-running loop run alongside other AsyncTasks instead
        // of blocking the default serial executor.
        notificationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Entry point for bytes from a device. With no transport set, the message is dropped without a
     * status. Otherwise the validation status is always reported. The message is handled only when
     * it is valid and the device ID is not -1.
     */
    public void processMessage(Context context, byte[] ancsMessage, long remoteDeviceId) {

        if (transport != null) {

            byte errorCode = Injector.getSingleton(ANCSMessageManager.class).validateMessage(ancsMessage);
            transport.onStatusChanged(errorCode, remoteDeviceId);

            if ((errorCode == ANCSMessageBase.AncsError.NO_ERROR.getValue()) && (remoteDeviceId != -1)) {
                Injector.getSingleton(ANCSMessageManager.class).handleMessage(context, ancsMessage, remoteDeviceId);
            }
        }
    }

    public void enqueueNotificationSource(ANCSNotificationSource source) {

        TraceLog.logDebug("ANCSMessageManager: sendGncsNotificationSource -> adding to queue for device");

        // add does not block on this unbounded queue. The source waits until QueueTask's next
        // poll.
        notificationQueue.add(source);
    }

    /**
     * Convenience form that uses the default listener, no SMS capability, and shows the
     * notification-access prompt when needed.
     */
    public void subscribe(@NonNull Context context, long remoteDeviceUnitId, @NonNull ANCSDataListener transport) {

        subscribeWithDefaultListener(context, remoteDeviceUnitId, transport, true);
    }

    /**
     * Builds the default GNCS listener from the context and subscribes the device as not
     * SMS-capable.
     */
    public void subscribeWithDefaultListener(@NonNull Context context, long remoteDeviceUnitId, @NonNull ANCSDataListener transport, boolean showNotificationAccessMessage) {

        GNCSNotificationListener listener = new GNCSNotificationListenerBuilder(context).build();
        subscribeInternal(context, remoteDeviceUnitId, false, listener, transport, showNotificationAccessMessage);
    }

    public void subscribeWithListener(@Nullable Context context, long remoteDeviceUnitId, boolean hasRawSmsCapability, @NonNull GNCSNotificationListener listener, @NonNull ANCSDataListener transport) {

        subscribeInternal(context, remoteDeviceUnitId, hasRawSmsCapability, listener, transport, true);
    }

    /**
     * Order matters here. The shared transport is replaced and the device is recorded before
     * registerListener restarts the queue task. Then a load broadcast goes out, and the listener
     * service is rebound when access is enabled but not yet allowed. Finally the user is either
     * prompted for access or existing notifications are queued and any missing permissions are
     * broadcast. With a null context, the broadcasts, the rebind and the prompt are skipped.
     */
    public void subscribeInternal(@Nullable Context context, long remoteDeviceUnitId, boolean hasRawSmsCapability, @NonNull GNCSNotificationListener listener, @NonNull ANCSDataListener transport, boolean showNotificationAccessMessage) {

        setTransport(transport);
        subscribedDeviceIds.add(remoteDeviceUnitId);
        // Removing first, then adding only when flagged, makes each subscribe set the device's SMS
        // capability anew instead of keeping an earlier true.
        smsCapableDeviceIds.remove(remoteDeviceUnitId);

        if (hasRawSmsCapability) {
            smsCapableDeviceIds.add(remoteDeviceUnitId);
        }

        TraceLog.logDebug(LOG_PREFIX + "subscribe -> device " + remoteDeviceUnitId);

        registerListener(listener);

        if (context != null) {

            // ask for the notifications to be loaded
            context.sendBroadcast(new Intent("com.garmin.android.gncs.ACTION_LOAD_NOTIFICATIONS"), TraceLog.getPermission(context));

            // Rebind the listener service when it is enabled but notification access is not allowed.
            if (Injector.getSingleton(ActionUtils.class).isNotificationAccessEnabled(context)) {

                if (!Injector.getSingleton(ActionUtils.class).isNotificationAccessAllowed()) {

                    GNCSListenerService.rebind(context);
                }
            }
        }

        // Test for notification access. If it is not granted, display prompt
        if (!Injector.getSingleton(ActionUtils.class).isNotificationAccessAllowed() && showNotificationAccessMessage) {

            if (context != null) {

                Injector.getSingleton(ActionUtils.class).showNotificationAccessPrompt(context);
            }

        } else {

            sendExistingNotifications();

            // Check if permissions are granted for the required permissions for this device
            ArrayList<String> permissionsNeeded = SmartNotificationsModule.getRequiredPermissions(context);
            if (!permissionsNeeded.isEmpty() && context != null) {

                // Broadcast the permissions that are still needed
                Intent intent = new Intent(SmartNotificationsModule.getRequiresPermissionAction(context));
                // The missing permissions travel as a string ArrayList extra. The broadcast goes
                // through the application context with no receiver permission, unlike the other
                // broadcasts here.
                intent.putExtra("com.garmin.android.gncs.PERMISSIONS_NEEDED", permissionsNeeded);
                Context appContext = context.getApplicationContext();
                appContext.sendBroadcast(intent);
            }
        }
    }

    /**
     * Injector module that supplies the manager instance. getInstance and processMessage resolve
     * it through Injector.getSingleton, and its provider calls the protected constructor.
     */
    public static class ANCSMessageManagerModule extends InjectModule {

        @Override
        public void configure() {

            bindSingletonProvider(ANCSMessageManager.class, new Provider<ANCSMessageManager>() {

                @Override
                public ANCSMessageManager get() {
                    return new ANCSMessageManager();
                }
            });
        }
    }
}
