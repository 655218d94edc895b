/*
 * Adds a Live Track invite from a form-encoded POST body that must carry "name" and "recipient".
 * When both are non-empty, the name becomes the Live Track username, first-time setup is marked
 * done, and the recipient is appended to the stored invite list. The reply is 200 on success and
 * 204 with an empty body otherwise.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.util.livetracking.EmailAddress;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LiveTrackAddRecipientHandler implements RequestHandler2 {

    @Override
    public InputStream handle(Context context, HttpRequest httpRequest) throws Exception {
        // The body is form data decoded as ISO-8859-1, not the query string of the path.
        Map<String, String> params = HttpRequest.parseQueryString(httpRequest.getBody(), "ISO-8859-1");

        // Make sure we have all the parameters which indicates a successful POST to this
        // handler.  Otherwise, we respond with an error.
        String username = null;
        String recipientEmail = null;

        // A missing key gives the same 204 reply as a key with an empty value at the check below.
        if (!params.containsKey("name") || !params.containsKey("recipient")) {
            // Missing required parameters, respond with no content
            return new ByteArrayInputStream(ResponseBuilder.buildResponse(
                    HttpURLConnection.HTTP_NO_CONTENT, "").getBytes());
        }

        int iResponseCode = HttpURLConnection.HTTP_NO_CONTENT;

        username = params.get("name");
        recipientEmail = params.get("recipient");

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(recipientEmail)) {
            LiveTrackSettingsManager.setUsername(params.get("name")); 
            LiveTrackSettingsManager.setFirstTimeSetup(false);

            EmailAddress [] invitesArray = LiveTrackSettingsManager.getInvites();
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; otherwise
            // the add below would throw UnsupportedOperationException.
            List<EmailAddress> invitesList = new ArrayList(Arrays.asList(invitesArray));

            // The address is appended without checking whether it is already in the list.
            invitesList.add(new EmailAddress(params.get("recipient")));

            EmailAddress [] invitesArray2 = invitesList.toArray(new EmailAddress[invitesList.size()]);

            // The whole list is packed and stored again, so existing invites are kept and the new
            // one is last.
            LiveTrackSettingsManager.setInvites(EmailAddress.packAddresses(invitesArray2));

            iResponseCode = HttpURLConnection.HTTP_OK;
        }

        return new ByteArrayInputStream(ResponseBuilder.buildResponse(
                iResponseCode, "").getBytes());
    }

}
