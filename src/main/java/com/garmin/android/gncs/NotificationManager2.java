/*
 * Keeps a cache of notifications and tells registered listeners when entries are posted, updated
 * or removed. postNotification sorts each incoming info by status. It stores dismissed, removed
 * and DNS infos directly. For the rest it assigns cache ids and keys, merges incoming calls with
 * the own placeholder, suppresses repeated raw SMS and handles group summaries, then caches the
 * info and notifies listeners. Removals go through removeNotificationInternal, which marks or
 * deletes cache entries, cascades to whole groups through removeGroup and may later prune
 * duplicate own SMS entries. Cache ids come from a static counter seeded in the constructor, and
 * delayed checks run on a private HandlerThread.
 */
package com.garmin.android.gncs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.ancs.ANCSMessageManager;
import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.datamappers.DataMapper;
import com.garmin.android.gncs.persistence.NotificationCache;
import com.garmin.android.gncs.settings.PackageSettings;
import com.garmin.android.util.TraceLog;
import notification.NotificationInfoFactory;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public class NotificationManager2 {
    private static final String logTag = "GNCSNotificationManager: ";
    /**
     * Next cache id to hand out; it is static, and each construction overwrites it from the
     * cache's highest stored id.
     */
    private static int nextId = 0;
    /**
     * Registration order is the order in which listeners are called; registerListener keeps out
     * entries that are equal to one already present.
     */
    private List<GNCSNotificationListener> listeners = new ArrayList();
    /**
     * Bound to the looper of a background thread started in the constructor, so the delayed
     * runnables below run off the caller's thread.
     */
    private Handler handler;

    /**
     * Binds a singleton provider, so Injector.getSingleton(NotificationManager2.class), which this
     * class itself uses for some removals, returns one shared instance.
     */
    public static class NotificationManagerModule extends InjectModule {
        @Override
        public void configure() {
            bindSingletonProvider(NotificationManager2.class, new Provider<NotificationManager2>() {
                @Override
                public NotificationManager2 get() {
                    return new NotificationManager2();
                }
            });
        }
    }

    /**
     * Post-increment under the lock: with nextId at 7, this call returns 7 and the next one
     * returns 8.
     */
    private synchronized int nextCacheId() {
        int i;
        i = nextId;
        nextId = i + 1;
        return i;
    }

    protected NotificationManager2() {
        // Seeding past the stored maximum keeps new ids from colliding with persisted ones; if the
        // cache's max is 41, the first id handed out is 42.
        int maxCacheId = Injector.getSingleton(NotificationCache.class).getMaxCacheId();
        nextId = maxCacheId + 1;
        HandlerThread ht = new HandlerThread("GNCSNotificationManager");
        // The thread must be started before getLooper is called, or there is no looper to bind the
        // handler to; the thread is never quit here.
        ht.start();
        this.handler = new Handler(ht.getLooper());
    }

    public int getSmsDeviceCount() {
        return Injector.getSingleton(ANCSMessageManager.class).getSmsDeviceCount();
    }

    /**
     * Returns the subscribed device count from the message manager, as the code below shows.
     */
    public int getAncsPendingCount() {
        return Injector.getSingleton(ANCSMessageManager.class).getSubscribedDeviceCount();
    }

    @Nullable
    private GNCSNotificationInfo findDuplicate(String phone, String text, String displayName) {
        // All three values must be non-empty; otherwise no duplicate lookup is attempted and null
        // is returned.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(text) || TextUtils.isEmpty(displayName)) {
            return null;
        }
        for (GNCSNotificationInfo item : Injector.getSingleton(NotificationCache.class).getAll()) {
            // The cached channelId is matched to phone, matchTitle to text and matchText to
            // displayName, and the first hit in getAll order is returned.
            if (!TextUtils.isEmpty(item.channelId) && item.channelId.equals(phone) && !TextUtils.isEmpty(item.matchTitle) && item.matchTitle.equals(text) && !TextUtils.isEmpty(item.matchText) && item.matchText.equals(displayName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Fills only unset fields: a cacheId of -1 gets the next counter value, an empty key is built
     * from priority, displayName and packageName, and a notificationId of 0 becomes the current
     * time.
     */
    public void cacheNotification(GNCSNotificationInfo ni) {
        if (ni.cacheId == -1) {
            ni.cacheId = nextCacheId();
        }
        if (TextUtils.isEmpty(ni.key)) {
            ni.key = GNCSNotificationInfo.buildKey(ni.priority, ni.displayName, ni.packageName);
        }
        if (ni.notificationId == 0) {
            ni.notificationId = System.currentTimeMillis();
        }
        Injector.getSingleton(NotificationCache.class).insert(ni);
        TraceLog.logDebug(logTag + "cacheNotification [" + ni.packageName + "]");
    }

    /**
     * The fresh timestamp in notificationId marks when the dismissal happened; the cache is
     * updated before listeners hear of the removal.
     */
    public void dismiss(GNCSNotificationInfo info) {
        info.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
        info.notificationId = System.currentTimeMillis();
        Injector.getSingleton(NotificationCache.class).update(info);
        removeFromListeners(info);
    }

    @SuppressLint("NewApi")
    public void postNotification(@NonNull final GNCSNotificationInfo p, @Nullable final GNCSNotificationInfo existing) {
        boolean newNotification;
        TraceLog.logDebug(logTag + "postNotification [" + p.packageName + "] -> status " + p.status.name());
        // These terminal statuses are only stored, updating the matched entry or inserting a new
        // one, and no listener is told.
        if (p.status == GNCSNotificationInfo.NotificationStatus.DISMISSED || p.status == GNCSNotificationInfo.NotificationStatus.REMOVED || p.status == GNCSNotificationInfo.NotificationStatus.DNS) {
            if (existing != null) {
                Injector.getSingleton(NotificationCache.class).update(p);
            } else {
                Injector.getSingleton(NotificationCache.class).insert(p);
            }
            return;
        }
        // When a third-party app reports a call, p takes the channelId of any active own
        // placeholder call, which is then removed. It also takes the channelId of an active call
        // from its own package.
        if (p.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL && !p.packageName.equals("com.garmin.gncs.phone.incoming")) {
            List<GNCSNotificationInfo> actives = Injector.getSingleton(NotificationCache.class).getActiveByType(GNCSNotificationInfo.NotificationType.INCOMING_CALL);
            if (actives != null && actives.size() > 0) {
                for (GNCSNotificationInfo n : actives) {
                    if (n.packageName.equals("com.garmin.gncs.phone.incoming")) {
                        TraceLog.logDebug(logTag + "postNotification [" + p.packageName + "] -> removing unneeded incoming call notification because another app posted one");
                        p.channelId = n.channelId;
                        Injector.getSingleton(NotificationManager2.class).removeNotification(n);
                    } else if (n.packageName.equals(p.packageName)) {
                        p.channelId = n.channelId;
                    }
                }
            }
        }
        // An UPDATED status is reported to listeners as an update and gets visibility 1.
        if (p.status == GNCSNotificationInfo.NotificationStatus.UPDATED) {
            newNotification = false;
            p.visibility = 1;
        } else {
            newNotification = true;
        }
        // Reusing the existing cacheId and key makes a repost replace its cache entry; without a
        // match, p gets a fresh id and a built key. NEW gets visibility 2 and NEW_SILENT gets 1.
        if (p.status == GNCSNotificationInfo.NotificationStatus.NEW || p.status == GNCSNotificationInfo.NotificationStatus.NEW_SILENT) {
            if (existing != null) {
                p.cacheId = existing.cacheId;
                p.key = existing.key;
            } else {
                p.cacheId = nextCacheId();
                p.key = GNCSNotificationInfo.buildKey(p.priority, p.displayName, p.packageName);
            }
            p.visibility = p.status == GNCSNotificationInfo.NotificationStatus.NEW ? 2 : 1;
        }
        // An odd color value, for example 3, since 3 & 1 is 1, takes the raw SMS path. A dismissed
        // duplicate stops the post before anything is cached, a live duplicate turns it into an
        // update, and no duplicate means a fresh cacheId.
        if ((p.color & 1) == 1) {
            GNCSNotificationInfo dup = findDuplicate(p.channelId, p.matchTitle, p.matchText);
            if (dup != null) {
                if (dup.isDismissed()) {
                    TraceLog.logDebug(logTag + "postNotification [" + p.packageName + "] -> not posting dismissed raw SMS notification");
                    return;
                } else {
                    p.visibility = 1;
                    newNotification = false;
                }
            } else {
                p.cacheId = nextCacheId();
            }
        }
        // A missing or non-positive post time is replaced by the current time.
        if (p.postTime <= 0) {
            p.postTime = System.currentTimeMillis();
        }
        // Caching happens before listeners are told, so the delayed incoming-call post below can
        // find p again by key.
        cacheNotification(p);
        // category is used as the group name in every group lookup.
        boolean hasGroup = p.category != null;
        // 0x200 marks a group summary
        boolean isSummary = (p.flags & 0x200) == 512;
        // Flags of 0x210 give 0x210 & 0x200 = 512, so that entry counts as a summary.
        if (hasGroup) {
            if (isSummary) {
                // A summary for a group with several members is stored as dismissed and never
                // posted to listeners.
                if (Injector.getSingleton(NotificationCache.class).hasMultipleInGroup(p.category)) {
                    if (p.status != GNCSNotificationInfo.NotificationStatus.DNS) {
                        p.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        p.notificationId = System.currentTimeMillis();
                    }
                    Injector.getSingleton(NotificationCache.class).update(p);
                    return;
                }
            } else {
                // A child arriving dismisses an active summary. The summary is written back and a
                // removal is sent either way.
                GNCSNotificationInfo summary = Injector.getSingleton(NotificationCache.class).findGroupSummary(p.category);
                if (summary != null) {
                    if (summary.isActive()) {
                        summary.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        summary.notificationId = System.currentTimeMillis();
                    }
                    Injector.getSingleton(NotificationCache.class).update(summary);
                    removeFromListeners(summary);
                }
            }
        }
        if (p.status == GNCSNotificationInfo.NotificationStatus.DNS && existing.isAlive()) {
            removeFromListeners(existing);
        }
        // Only active infos allowed by the package settings reach listeners; otherwise a matched
        // existing entry is removed instead.
        if (p.isActive() && PackageSettings.getInstance().shouldNotify(p)) {
            if (p.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL && !p.packageName.equals("com.garmin.gncs.phone.incoming")) {
                // The flag is copied into a final local so the runnable can capture it.
                final boolean notifyAsNew = newNotification;
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the one-second delay the info is reread by key, so listeners get
                        // its current cached state, and nothing is posted if it has gone.
                        GNCSNotificationInfo incoming = Injector.getSingleton(NotificationCache.class).findByKey(p.key);
                        if (incoming != null) {
                            NotificationManager2.this.postToListeners(incoming, notifyAsNew);
                        }
                    }
                }, 1000);
                return;
            }
            postToListeners(p, newNotification);
        } else if (existing != null) {
            removeNotification(existing);
        }
    }

    public void removeMissedCallNotifications() {
        // Matches are gathered first and removed in a second loop, so no removal runs during the
        // scan of getAll.
        List<GNCSNotificationInfo> missedCalls = new ArrayList<>();
        for (GNCSNotificationInfo n : Injector.getSingleton(NotificationCache.class).getAll()) {
            if (n.packageName.equals("com.garmin.gncs.phone.missed")) {
                missedCalls.add(n);
            }
        }
        for (GNCSNotificationInfo i : missedCalls) {
            removeNotification(i);
        }
    }

    public void postToListeners(GNCSNotificationInfo ni, boolean isNew) {
        // With no listeners the notification stays cached and only a log line is written.
        if (this.listeners.size() == 0) {
            TraceLog.logDebug(logTag + "postToListeners [" + ni.packageName + "] -> cached notification but no one is listening");
            return;
        }
        for (GNCSNotificationListener listener : this.listeners) {
            if (isNew) {
                // Listeners receive only the cacheId and must look the entry up themselves, for
                // example through getCachedNotification.
                listener.onNotificationPosted(ni.cacheId);
                TraceLog.logDebug(logTag + "postToListeners [" + ni.packageName + "] -> NEW notification");
            } else {
                listener.onNotificationUpdated(ni.cacheId);
                TraceLog.logDebug(logTag + "postToListeners [" + ni.packageName + "] -> UPDATED notification");
            }
        }
    }

    public void removeFromListeners(GNCSNotificationInfo info) {
        if (this.listeners.size() == 0) {
            TraceLog.logDebug(logTag + "removeFromListeners [" + info.packageName + "] -> removed notification but no one is listening");
            return;
        }
        for (GNCSNotificationListener listener : this.listeners) {
            // Unlike posting, removal hands listeners the whole info object.
            listener.onNotificationRemoved(info);
        }
    }

    public void removeNotification(GNCSNotificationInfo ni) {
        // A non-forced removal lets a child stay dismissed while its group summary is still alive.
        removeNotificationInternal(ni, false);
    }

    public void removeNotificationInternal(GNCSNotificationInfo ni, boolean forceRemove) {
        // The lookup uses the cached copy, so the status written and sent to listeners is the
        // stored one, not the caller's.
        final GNCSNotificationInfo cached = Injector.getSingleton(NotificationCache.class).findById(ni.cacheId);
        if (cached != null) {
            if (TextUtils.isEmpty(cached.category)) {
                // Without a group, own entries, whose package starts with the prefix, are deleted,
                // while other apps' entries are kept as REMOVED with a timestamp.
                if (cached.packageName.startsWith("com.garmin.gncs")) {
                    Injector.getSingleton(NotificationCache.class).delete(cached);
                } else {
                    cached.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                    cached.notificationId = System.currentTimeMillis();
                    Injector.getSingleton(NotificationCache.class).update(cached);
                }
            } else {
                // A summary or the last member of a group takes the whole group down through
                // removeGroup.
                boolean itsTheLastOne = Injector.getSingleton(NotificationCache.class).isSoleInGroup(ni);
                // 0x200 marks a group summary
                boolean isSummary = (0x200 & cached.flags) != 0;
                if (isSummary || itsTheLastOne) {
                    cached.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                    cached.notificationId = System.currentTimeMillis();
                    Injector.getSingleton(NotificationCache.class).update(cached);
                    removeGroup(cached.category);
                } else if (forceRemove) {
                    cached.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                    cached.notificationId = System.currentTimeMillis();
                    Injector.getSingleton(NotificationCache.class).update(cached);
                } else {
                    // A plain child becomes REMOVED only if its summary is missing or already
                    // removed; otherwise it is DISMISSED with notificationId 0.
                    GNCSNotificationInfo summary = Injector.getSingleton(NotificationCache.class).findGroupSummary(ni.category);
                    if (summary == null || summary.status == GNCSNotificationInfo.NotificationStatus.REMOVED) {
                        cached.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                        cached.notificationId = System.currentTimeMillis();
                    } else {
                        cached.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        cached.notificationId = 0L;
                    }
                    Injector.getSingleton(NotificationCache.class).update(cached);
                    TraceLog.logDebug(logTag + "postToListeners [" + ni.packageName + "] -> dismissed child group notification");
                }
            }
            // Reached in every branch where the entry was found in the cache.
            removeFromListeners(cached);
            if (cached.type == GNCSNotificationInfo.NotificationType.SMS && !cached.packageName.equals("com.garmin.gncs.sms")) {
                // The two-second wait lets the app repost the same key. If an active entry with
                // that key exists by then, the own SMS entries are kept; otherwise own entries
                // with another priority that duplicate it are removed.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GNCSNotificationInfo hasSmsNow = Injector.getSingleton(NotificationCache.class).findByKey(cached.key);
                        if (hasSmsNow == null || !hasSmsNow.isActive()) {
                            // the app's SMS is gone, so drop the own SMS notifications that duplicate it
                            for (GNCSNotificationInfo info : Injector.getSingleton(NotificationCache.class).getActiveByType(GNCSNotificationInfo.NotificationType.SMS)) {
                                if (info.packageName.equals("com.garmin.gncs.sms")) {
                                    if (info.priority != cached.priority && info.isDuplicateSms(cached)) {
                                        Injector.getSingleton(NotificationManager2.class).removeNotification(info);
                                    }
                                }
                            }
                        }
                    }
                }, 2000);
            }
        } else if (ni.category != null && (ni.flags & 512) == 512) {
            // An entry missing from the cache still clears its group when it carries the summary
            // flag.
            removeGroup(ni.category);
        }
    }

    public synchronized void removeGroup(String group) {
        List<GNCSNotificationInfo> toRemove = new ArrayList<>();
        for (GNCSNotificationInfo n : Injector.getSingleton(NotificationCache.class).getAll()) {
            if (n.category != null && n.category.equals(group)) {
                toRemove.add(n);
            }
        }
        for (GNCSNotificationInfo i : toRemove) {
            // Active members go through the forced removal so listeners hear of them; inactive
            // ones are only marked REMOVED with a timestamp.
            if (i.isActive()) {
                removeNotificationInternal(i, true);
            } else {
                i.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                i.notificationId = System.currentTimeMillis();
                Injector.getSingleton(NotificationCache.class).update(i);
            }
        }
    }

    public synchronized void removeByPackage(String packageName) {
        List<GNCSNotificationInfo> children = new ArrayList<>();
        for (GNCSNotificationInfo n : Injector.getSingleton(NotificationCache.class).getAll()) {
            // The match is an exact package name, and every match is removed with force.
            if (n.packageName.equals(packageName)) {
                children.add(n);
            }
        }
        for (GNCSNotificationInfo i : children) {
            removeNotificationInternal(i, true);
        }
    }

    public void removeMissedCallsIfAny() {
        // The package removal only runs when the cache reports at least one missed call.
        if (Injector.getSingleton(NotificationCache.class).sumCountByType(GNCSNotificationInfo.NotificationType.MISSED_CALL) > 0) {
            removeByPackage("com.garmin.gncs.phone.missed");
        }
    }

    @Nullable
    public GNCSNotificationInfo getCachedNotification(long nid) {
        return Injector.getSingleton(NotificationCache.class).findById(nid);
    }

    public boolean isGroupSummary(@Nullable GNCSNotificationInfo notification) {
        // True only when the group counts exactly two entries and a summary exists; the
        // notification's own flags are not checked.
        return notification != null && notification.category != null && Injector.getSingleton(NotificationCache.class).countByGroup(notification.category) == 2 && Injector.getSingleton(NotificationCache.class).findGroupSummary(notification.category) != null;
    }

    public boolean containsPhoneNumber(String contactsData) {
        // Whitespace is stripped from the input first. A key "34567@%Z5551234" splits into "34567"
        // and "5551234", and the input "555 1234" then contains the second part.
        String contactsData2 = contactsData.replaceAll("\\s+", "");
        for (GNCSNotificationInfo ni : Injector.getSingleton(NotificationCache.class).getAll()) {
            if (ni instanceof PhoneNotificationInfo) {
                String entry = ((PhoneNotificationInfo) ni).getLookupKey();
                if (!TextUtils.isEmpty(entry)) {
                    // String.split drops trailing empty parts, so a key with nothing after the
                    // separator yields only its first part.
                    String[] nums = entry.split("@%Z");
                    for (String num : nums) {
                        if (contactsData2.contains(num)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @SuppressLint({"NewApi"})
    public List<String> getPackagesHoldingPermissions2(Context context, String[] permissions) {
        List<String> packageNames = new ArrayList<>();
        // Package names are returned in the order the package manager lists them.
        for (PackageInfo installedPackage : context.getPackageManager().getPackagesHoldingPermissions(permissions, 4096)) {
            packageNames.add(installedPackage.packageName);
        }
        return packageNames;
    }

    public boolean isListenerServiceRunning() {
        return GNCSListenerService.isInitialized();
    }

    public boolean hasListener(GNCSNotificationListener anotherListener) {
        for (GNCSNotificationListener item : this.listeners) {
            // Identity comparison, whereas registerListener's contains check uses equals.
            if (anotherListener == item) {
                return true;
            }
        }
        return false;
    }

    public boolean registerListener(GNCSNotificationListener newListener) {
        if (!this.listeners.contains(newListener)) {
            this.listeners.add(newListener);
            TraceLog.logDebug(logTag + "registerListener -> " + this.listeners.size() + " listener(s)");
        }
        // Returns true even when the listener was already registered.
        return true;
    }

    public void unregisterListener(GNCSNotificationListener listener) {
        if (this.listeners.remove(listener)) {
            TraceLog.logDebug(logTag + "unregisterListener -> " + this.listeners.size() + " listener(s)");
        }
    }

    @SuppressLint({"NewApi"})
    @NonNull
    public NotificationResult buildNotificationResult(@NonNull Context context, @NonNull StatusBarNotification sbn) {
        // A null notification yields an empty result whose info is null.
        if (sbn == null) {
            return new NotificationResult();
        }
        NotificationResult result = new NotificationInfoFactory().createNotificationInfo(context, sbn);
        GNCSNotificationInfo info = result.info;
        NotificationCache notificationCache = Injector.getSingleton(NotificationCache.class);
        GNCSNotificationInfo built = result.info;
        // The key is built from priority, displayName and packageName, as cacheNotification does,
        // so a repost matches its cached entry. Copying cacheId and key makes postNotification
        // update that entry instead of adding one.
        GNCSNotificationInfo cached = built == null ? null : notificationCache.findByKey(GNCSNotificationInfo.buildKey(built.priority, built.displayName, built.packageName));
        if (cached != null) {
            result.existingInfo = cached;
            result.info.cacheId = cached.cacheId;
            result.info.key = cached.key;
        }
        if (info != null) {
            DataMapper mapper = DataMapper.create(context, result, TraceLog.checkPackageInstalled(context, info.packageName));
            // DataMapper.create may return null, in which case the result is returned unmapped.
            if (mapper != null) {
                mapper.mapNotification(context, result);
            }
        }
        return result;
    }
}
