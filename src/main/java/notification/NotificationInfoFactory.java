/*
 * Turns an Android StatusBarNotification into a NotificationResult. createNotificationInfo copies
 * fields from the notification into a GNCSNotificationInfo and builds numbered action lists from
 * the regular and wearable actions. It then resolves a type through PackageSettings and calls
 * fillTexts last. fillTexts inflates the notification's normal and expanded RemoteViews into real
 * view trees and walks them with extractTexts and collectTexts. Those two share the _truncated
 * flag, which stops the walk at the first button or "..." text. getInstance returns the one
 * instance.
 */
package notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.res.Resources;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationResult;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.persistence.StringList;
import com.garmin.android.gncs.settings.PackageSettings;
import com.garmin.android.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory class responsible for creating {@link NotificationResult} objects from status bar notifications.
 */
public class NotificationInfoFactory {
    /**
     * Created by getInstance on its first call and returned to every later caller.
     */
    private static NotificationInfoFactory _factory;
    /**
     * Set when the walk meets a Button or a "..." text; extractTexts clears it before each group,
     * and collectTexts checks it after each child to end its loop.
     */
    private boolean _truncated = false;

    /**
     * Walks the children depth first and adds TextView texts in order until a stop marker. A
     * nested group goes through extractTexts, which clears the flag on entry, but any stop found
     * inside it is still set on return, so every enclosing loop breaks too. Example: [TextView
     * "Hi", group[TextView "...", TextView "x"], TextView "y"] yields only ["Hi"].
     */
    private @NonNull List<String> collectTexts(ViewGroup group){
        List<String> texts = new ArrayList<String>();
        String text;
        ViewGroup childGroup;

        for(int i=0; i<group.getChildCount(); i++){
            // Gets the child view
            View view = group.getChildAt(i);

            // If view is a view group recursively gets its children views
            if (view instanceof ViewGroup){
                childGroup = (ViewGroup) view;
                texts.addAll(extractTexts(childGroup));
            }
            // If it is just a view and we find action buttons
            // do not gets text from them and cancels further processing
            else if (view instanceof Button){
                _truncated = true;
            }
            // Gets text from this view but first verify if view isn't a truncating view
            else if (view instanceof TextView){
                text = ((TextView) view).getText().toString();

                // Only an exact "..." stops the walk, and that text is dropped; longer texts that
                // end in dots are kept.
                if (text.equals("...")){
                    _truncated = true;
                }else{
                    texts.add(text);
                }
            }

            // Also reached right after a nested group returns, so a stop found deep in the tree
            // ends this level as well.
            if(_truncated){
                break;
            }
        }

        return texts;
    }

    /**
     * Builds a context for the posting package so the layout ids in its RemoteViews resolve
     * against that app's resources; if this throws, the exception is logged and pcontext stays
     * null.
     */
    private void fillTexts(@NonNull Context context, @NonNull NotificationResult info, @NonNull String packageName, @NonNull Notification notification){
        Context pcontext = null;

        try {
            Context ctx = context.getApplicationContext();
            pcontext = ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        }
        catch (Exception e) {
            TraceLog.logException(e);
        }

        // Both lists are replaced on every call, so they are non-null and empty even when the
        // notification has no content views or inflation fails.
        info.secondaryContact = new StringList();
        info.primaryContact = new StringList();

        // Falls back to the given context when the package context is unavailable
        LayoutInflater inflater = LayoutInflater.from(pcontext != null ? pcontext : context);
        ViewGroup group;
        int layoutId;

        if(notification.contentView != null) {
            layoutId = notification.contentView.getLayoutId();
            // Texts from the normal view go to secondaryContact, and texts from the expanded view
            // below go to primaryContact.
            group = inflateRemoteView(context, notification.contentView, layoutId, inflater, true);

            if(group != null){
                info.secondaryContact.addAll(extractTexts(group));
            }
        }

        if (notification.bigContentView != null){
            layoutId = notification.bigContentView.getLayoutId();
            group = inflateRemoteView(context, notification.bigContentView, layoutId, inflater, true);

            if(group != null){
                info.primaryContact.addAll(extractTexts(group));
            }
        }
    }

    /**
     * Clears the shared flag so that a stop left over from an earlier walk does not end this one
     * at its first child.
     */
    private List<String> extractTexts(ViewGroup group){
        _truncated = false;
        return collectTexts(group);
    }

    /**
     * Inflates the layout with no parent and replays the RemoteViews actions onto it.
     * InflateException and Resources.NotFoundException give null at once. An OutOfMemoryError or
     * any other Exception, including a ClassCastException when the root is not a ViewGroup,
     * triggers one garbage collection and a single second attempt with retry false. A failure on
     * that attempt gives null, so there are never more than two attempts.
     */
    private ViewGroup inflateRemoteView(Context context, RemoteViews remoteViews, int layoutId, LayoutInflater inflater, boolean retry){
        ViewGroup viewGroup = null;

        try
        {
            viewGroup = (ViewGroup) inflater.inflate(layoutId, null);

            if (viewGroup != null){
                remoteViews.reapply(context, viewGroup);
            }

            return viewGroup;
        }
        catch (InflateException ie)
        {
        }
        catch (Resources.NotFoundException rnfe)
        {
        }
        catch (OutOfMemoryError err)
        {
            if (retry){
                System.gc();
                return inflateRemoteView(context, remoteViews, layoutId, inflater, false);
            }
        }
        catch (Exception e)
        {
            if (retry){
                System.gc();
                return inflateRemoteView(context, remoteViews, layoutId, inflater, false);
            }
        }

        return null;
    }

    /**
     * Returns the singleton instance.
     * @return A singleton instance.
     */
    public static NotificationInfoFactory getInstance() {
        if (_factory == null) {
            _factory = new NotificationInfoFactory();
        }

        return _factory;
    }

    /**
     * Creates a {@link NotificationResult} instance from an Android {@link StatusBarNotification}
     * @param statusBarNotification The {@link StatusBarNotification} instance filled up by Android
     * @return A {@link NotificationResult} instance containing notification data
     */
    @SuppressLint("NewApi")
    public @NonNull NotificationResult createNotificationInfo(@NonNull Context context, @NonNull StatusBarNotification statusBarNotification) {
        NotificationResult result = new NotificationResult();

        GNCSNotificationInfo info = new GNCSNotificationInfo();
        // Fields are filled exactly as assigned here. For example, progressMax takes
        // Notification.number, progress takes Notification.priority, and sourceCategory takes the
        // ticker text, or an empty string when there is none.
        info.priority = statusBarNotification.getId();
        info.packageName = statusBarNotification.getPackageName();
        info.postTime = statusBarNotification.getPostTime();
        info.ticker = statusBarNotification.getTag();
        info.color = 0;

        Notification notification = statusBarNotification.getNotification();
        info.flags = notification.flags;
        info.progressMax = notification.number;
        info.progress = notification.priority;
        info.sourceCategory = notification.tickerText!=null?notification.tickerText.toString():"";
        info.updateTime = notification.when;

        result.actions = new ArrayList<>();
        Notification.Action[] notificationActions = notification.actions;
        // An action with a null title is skipped without using up an index, so indices stay
        // consecutive: titles [A, null, B] give A=0 and B=1.
        if (notificationActions != null && notificationActions.length > 0) {
            int index = 0;

            for (Notification.Action na : notificationActions) {
                // canReply becomes true when any of the action's RemoteInputs accepts free-form
                // input; a null input array leaves it false.
                boolean canReply = false;

                RemoteInput[] inputs = na.getRemoteInputs();
                if (inputs != null) {
                    for (RemoteInput ri: inputs) {
                        if (ri.getAllowFreeFormInput()) {
                            canReply = true;
                            break;
                        }
                    }
                }

                if (na.title == null) {
                    continue;
                }

                result.actions.add(new GNCSNotificationAction(
                        index++,
                        na.title.toString(),
                        canReply));
            }
        }

        // The wearable list numbers its entries from 0 on its own, independent of result.actions.
        result.secondaryActions = new ArrayList<>();

        try {
            Notification.WearableExtender w = new Notification.WearableExtender(statusBarNotification.getNotification());
            if (w.getActions() != null) {
                int index = 0;
                for (Notification.Action a : w.getActions()) {
                    boolean canReply = false;

                    RemoteInput[] inputs = a.getRemoteInputs();
                    if (inputs != null) {
                        for (RemoteInput ri: inputs) {
                            if (ri.getAllowFreeFormInput()) {
                                canReply = true;
                                break;
                            }
                        }
                    }

                    result.secondaryActions.add(new GNCSNotificationAction(
                            index++,
                            a.title.toString(),
                            canReply));
                }
            }
        } catch (Throwable tr) {
            // Any Throwable while reading wearable actions is logged, and secondaryActions keeps
            // only the entries added before it.
            TraceLog.logDebug("Exception handling wearable actions");
        }

        info.displayName = statusBarNotification.getKey();
        info.category = notification.getGroup();
        info.ongoing = !TextUtils.isEmpty(statusBarNotification.getGroupKey());
        info.extras = notification.category;
        info.subText = statusBarNotification.getOverrideGroupKey();
        info.ongoing = statusBarNotification.isGroup();

        // The type is looked up from the package name and info.extras, which at this point holds
        // Notification.category.
        info.type = PackageSettings
                .getInstance()
                .resolveNotificationType(context, info.packageName, info.extras);

        result.info = info;
        result.extras = notification.extras;

        // Runs after result.info is set and fills the two contact lists from the inflated views.
        fillTexts(context, result, info.packageName, notification);

        return result;
    }
}
