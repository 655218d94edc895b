package com.garmin.android.gncs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telephony.SmsManager;

import com.garmin.android.ancs.ANCSDataListener;
import com.garmin.android.ancs.ANCSGetNotificationAttributesRequest;
import com.garmin.android.ancs.ANCSGetNotificationAttributesResponse;
import com.garmin.android.ancs.ANCSMessageBase.CategoryID;
import com.garmin.android.ancs.ANCSMessageBase.EventID;
import com.garmin.android.ancs.ANCSMessageBase.NotificationAttributeID;
import com.garmin.android.ancs.ANCSMessageManager;
import com.garmin.android.ancs.ANCSNotificationAttribute;
import com.garmin.android.ancs.ANCSNotificationSource;
import com.garmin.android.ancs.ANCSPerformAndroidActionRequest;
import com.garmin.android.ancs.GNCSNotificationListenerBuilder;
import com.garmin.android.apps.phonelink.access.bt.smartnotifications.NotificationFlagsGenerator;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.persistence.GNCSNotificationDatabase;
import com.garmin.android.gncs.persistence.NotificationCache;
import com.garmin.android.gncs.settings.GncsConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SmartNotificationsPipelineTest {
    private static final long DEVICE = 1024L;
    private Application app;
    private ServiceController<GNCSListenerService> controller;

    /** The device end of the link: records what the phone sends. */
    private static class RecordingDevice implements ANCSDataListener {
        final LinkedBlockingQueue<byte[]> sources = new LinkedBlockingQueue<>();
        final LinkedBlockingQueue<byte[]> data = new LinkedBlockingQueue<>();
        final LinkedBlockingQueue<Byte> statuses = new LinkedBlockingQueue<>();

        @Override public void onStatusChanged(byte status, long device) { statuses.add(status); }
        @Override public void onDataReceived(byte[] msg, long device) { data.add(msg); }
        @Override public void onDataSent(byte[] msg, long device) { sources.add(msg); }
    }

    @Before
    public void setUp() {
        Injector.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.SEND_SMS);
        GncsConfig.init(app, null);
    }

    @After
    public void tearDown() throws Exception {
        ANCSMessageManager.getInstance().stopNotificationListening();
        controller.get().onListenerDisconnected();
        controller.destroy();
        Field db = GNCSNotificationDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        ((GNCSNotificationDatabase) db.get(null)).close();
        db.set(null, null);
        Injector.reset();
    }

    private static void idleAllLoopers() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    private static Notification notification(String title, String text) {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title).setContentText(text).build();
    }

    @Test
    public void postedNotificationReachesTheDeviceAndADeviceReplyGoesOutBySms() throws Exception {
        controller = Robolectric.buildService(GNCSListenerService.class).create();
        GNCSListenerService service = controller.get();
        service.onListenerConnected();
        RecordingDevice device = new RecordingDevice();
        ANCSMessageManager manager = ANCSMessageManager.getInstance();
        // as TransportMessageReceiver subscribes the device
        manager.subscribeWithListener(app, DEVICE, false,
                new GNCSNotificationListenerBuilder(app).setFlagGenerator(new NotificationFlagsGenerator()).build(), device);

        // an SMS app's message is kept; com.google.android.gms has a suppress-all filter
        String smsKey = shadowOf(service).addActiveNotification("com.google.android.apps.messaging", 7, notification("+15551234567", "Are you there?"));
        shadowOf(service).addActiveNotification("com.google.android.gms", 8, notification("Backup", "Done"));
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            service.onNotificationPosted(sbn);
        }
        idleAllLoopers();

        ANCSNotificationSource source = new ANCSNotificationSource(device.sources.poll(5, TimeUnit.SECONDS));
        assertEquals(EventID.NotificationAdded, source.getEventId());
        assertEquals(CategoryID.SMS, source.getCategoryId());
        long uid = source.getNotificationId();
        NotificationCache cache = Injector.getSingleton(NotificationCache.class);
        assertEquals("com.google.android.apps.messaging", cache.findById(uid).packageName);
        GNCSNotificationInfo filtered = null;
        for (GNCSNotificationInfo info : cache.getAll()) {
            if (info.packageName.equals("com.google.android.gms")) {
                filtered = info;
            }
        }
        assertEquals(GNCSNotificationInfo.NotificationStatus.DNS, filtered.status);

        // the device asks for the notification's attributes
        manager.processMessage(app, new ANCSGetNotificationAttributesRequest(uid, Arrays.asList(
                new ANCSNotificationAttribute(NotificationAttributeID.Title, 32),
                new ANCSNotificationAttribute(NotificationAttributeID.Message, 64))).build(), DEVICE);
        assertEquals(0, (byte) device.statuses.poll());
        ANCSGetNotificationAttributesResponse attributes = new ANCSGetNotificationAttributesResponse(device.data.poll());
        assertEquals("+15551234567", new String(attributes.getAttribute(NotificationAttributeID.Title)));
        assertEquals("Are you there?", new String(attributes.getAttribute(NotificationAttributeID.Message)));

        // the device replies by SMS, which also dismisses the notification
        manager.processMessage(app, new ANCSPerformAndroidActionRequest(uid, SmartNotificationsModule.REPLY_TEXT_MESSAGE_ACTION_ID, "On my way").build(), DEVICE);
        idleAllLoopers();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertNotNull(sms);
        assertEquals("+15551234567", sms.getDestinationAddress());
        assertEquals("On my way", sms.getText());
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            assertFalse(sbn.getKey().equals(smsKey));
        }
        assertNull(device.sources.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aNotificationWithoutATitleShowsItsSubTextAsTheTitle() throws Exception {
        controller = Robolectric.buildService(GNCSListenerService.class).create();
        GNCSListenerService service = controller.get();
        service.onListenerConnected();
        RecordingDevice device = new RecordingDevice();
        ANCSMessageManager manager = ANCSMessageManager.getInstance();
        manager.subscribeWithListener(app, DEVICE, false,
                new GNCSNotificationListenerBuilder(app).setFlagGenerator(new NotificationFlagsGenerator()).build(), device);

        Notification untitled = new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setSubText("Team chat").setContentText("Lunch at noon").setTicker("New message").build();
        shadowOf(service).addActiveNotification("com.google.android.apps.messaging", 9, untitled);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            service.onNotificationPosted(sbn);
        }
        idleAllLoopers();

        long uid = new ANCSNotificationSource(device.sources.poll(5, TimeUnit.SECONDS)).getNotificationId();
        manager.processMessage(app, new ANCSGetNotificationAttributesRequest(uid, Arrays.asList(
                new ANCSNotificationAttribute(NotificationAttributeID.Title, 32),
                new ANCSNotificationAttribute(NotificationAttributeID.Message, 64))).build(), DEVICE);
        assertEquals(0, (byte) device.statuses.poll());
        ANCSGetNotificationAttributesResponse attributes = new ANCSGetNotificationAttributesResponse(device.data.poll());
        assertEquals("Team chat", new String(attributes.getAttribute(NotificationAttributeID.Title)));
        assertEquals("Lunch at noon", new String(attributes.getAttribute(NotificationAttributeID.Message)));
    }

    @Test
    public void aRingingCallKeepsTheDialersCallNotificationAndTagsItWithTheNumber() {
        controller = Robolectric.buildService(GNCSListenerService.class).create();
        GNCSNotificationInfo dialer = new GNCSNotificationInfo();
        dialer.key = GNCSNotificationInfo.buildKey(1, "call", "com.google.android.dialer");
        dialer.cacheId = 1;
        dialer.type = GNCSNotificationInfo.NotificationType.INCOMING_CALL;
        NotificationCache cache = Injector.getSingleton(NotificationCache.class);
        cache.insert(dialer);

        PhoneCallListener listener = Injector.getSingleton(PhoneCallListener.class);
        listener.enablePhoneListener(app);
        listener.onIncomingCallStarted("+15551234567", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idleAllLoopers();

        GNCSNotificationInfo kept = cache.findByKey(dialer.key);
        assertEquals("+15551234567", kept.channelId);
        assertEquals(95, kept.actions.get(0).id);
    }
}
