/*
 * Handles a request from the linked device to drop stored account tokens, either every token or
 * only those of the account type named in the path's "type" query parameter. Each matching token
 * is signed out with its provider and deleted from the account token table. If anything was
 * removed, an ongoing notification opens TokenRefreshActivity when tapped. The reply is 200 "OK",
 * or 400 when a type was named but no rows matched it.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.server.ForegroundHelper;
import com.garmin.android.apps.phonelink.access.bt.server.NotificationChannelFactory;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.activities.TokenRefreshActivity;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.lib.authtokens.accounts.AuthAccount;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.lib.authtokens.accounts.AuthProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class AccountTokenRefreshHandler implements RequestHandler2 {

    @Override
    public InputStream handle(final Context context, final HttpRequest httpRequest) throws Exception {
        StringBuilder messageBody = new StringBuilder("OK");

        // response code defaults to OK
        int responseCode = HttpURLConnection.HTTP_OK;

        // check if token type was provided
        String type = null;
        // The parameters come from the request path, decoded as UTF-8, not from the body. A path
        // ending in "?type=abc" gives type "abc". Without that key, type stays null and every row
        // in the table is targeted.
        final Map<String, String> params = HttpRequest.parseQueryString(httpRequest.getPath(),
                "UTF-8");
        if (params.containsKey("type")) {
            type = params.get("type");
        }

        // if type was provided, delete that type; otherwise delete all tokens
        final AccountTokenTable tokenTable = (AccountTokenTable)PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class);
        final List<Account2> tokensToRefresh;
        if (type != null) {
            tokensToRefresh = tokenTable.findByAccountType(type);
        }
        else {
            tokensToRefresh = tokenTable.findAll();
        }

        // A null or empty list skips sign-out and the notification. Without a type this still
        // replies 200 "OK"; with a type it falls to the 400 branch below.
        if (tokensToRefresh != null && tokensToRefresh.size() > 0) {
            // sign out from the providers and remove the tokens from DB
            for (Account2 token : tokensToRefresh) {
                // If no account or provider is found for the type, sign-out is skipped, but the
                // row is still deleted below.
                final AuthAccount account = AuthManager.findAccountByType(context, token.getAccountType());
                if (account != null) {
                    final AuthProvider provider = AuthManager.getProviderFor(account);
                    if (provider != null) {
                        // sign out from all different client IDs
                        for (final String clientId : token.getAuthTokens().values()) {
                            // Each value in the token's auth-token map is passed to signOut as a
                            // client ID, so a row holding two values causes two sign-out calls.
                            provider.signOut(context, account, clientId);
                        }
                    }
                }

                // The delete does not depend on sign-out, so the local row is removed even when no
                // provider could be reached.
                tokenTable.delete(token);
            }

            // show a notification informing the user
            Notification notification;
            NotificationManager notificationManager =
                    (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context, TokenRefreshActivity.class);
            // Request code 0 with FLAG_IMMUTABLE; the intent carries no extras, so the activity
            // gets no token details.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_IMMUTABLE);

            // From Android O on, a notification must name a channel. The channel id "81133"
            // created here has to equal the one set on the builder below, or the notification is
            // attached to a channel that doesn't exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ForegroundHelper.prepare();
                NotificationChannel channel = NotificationChannelFactory
                        .createChannel(String.valueOf(81133),
                                context.getString(R.string.token_refresh_channel_name),
                                NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager =
                        (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating the channel on every call is harmless, because creating an existing id
                // does not make a second channel.
                manager.createNotificationChannel(channel);

                final Notification.Builder notificationBuilder = new Notification.Builder(context);
                notificationBuilder.setContentTitle(context.getString(R.string.notification_title_token_invalid));
                notificationBuilder
                        .setContentText(context.getString(R.string.notification_text_token_invalid));
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                notificationBuilder
                        .setTicker(context.getString(R.string.notification_title_token_invalid));
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setChannelId(String.valueOf(81133));
                notification = notificationBuilder.build();
            }
            else {
                // Before Android O there are no channels, so the compat builder is used without a
                // channel id; the content set is otherwise the same.
                final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
                notificationBuilder.setContentTitle(context.getString(R.string.notification_title_token_invalid));
                notificationBuilder.setContentText(context.getString(R.string.notification_text_token_invalid));
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                notificationBuilder.setTicker(context.getString(R.string.notification_title_token_invalid));
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setContentIntent(pendingIntent);
                notification = notificationBuilder.build();
            }

            // Lights and the ongoing flag are added after either builder has run, so both paths
            // get them. An ongoing notification can't be swiped away by the user.
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;

            // The fixed id means a later refresh replaces the earlier notification instead of
            // adding another one.
            notificationManager.notify(93297392, notification);
        }
        else if (type != null) {
            // For example, "?type=abc" with no stored "abc" rows gives 400 "Unknown account type
            // specified: abc".
            messageBody = new StringBuilder(String.format("Unknown account type specified: %s", type));
            responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
        }

        // ResponseBuilder turns the code and message into the reply text, and its bytes become the
        // returned stream.
        return new ByteArrayInputStream(ResponseBuilder.buildResponse(responseCode, messageBody.toString())
                .getBytes());
    }
}
