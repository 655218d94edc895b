package com.garmin.android.apps.phonelink.activities.email;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Base64;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.gmail.Gmail;
import com.google.api.services.gmail.GmailScopes;
import com.google.api.services.gmail.model.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * This class is responsible for prompting the user to pick a Google account and send an email on their behalf.
 */
public class EmailSendActivity extends AppCompatActivity implements EmailSendListener, DialogUtils.DialogListener {
    /**
     * Tags for the dialogs this activity shows; onButtonClicked and onCancelled match on them to
     * decide whether to finish.
     */
    private static final String progressDia = "progress_dia";
    private static final String emailSentSuccess = "email_sent_with_success";
    private static final String noInternet = "no_internet";
    private static final String googlePlayNeeded = "google_play_needed";
    private static final String generalError = "general_error";
    private static final String noAccountPermission = "no_account_permission";
    private static final String requestCanceled = "request_canceled";
    public static final String EMAIL_EXTRA_KEY = "key_email";
    private static final String selectedAccountPref = "selectedGMAILAccountName";
    /**
     * Setting that points the mail API client at another server; unset, it uses the API's own.
     */
    public static final String MAIL_SERVER_PREF = "mail.api.root.url";

    /**
     * Request codes must stay distinct because onActivityResult switches on them; 1003 arrives
     * through onRequestPermissionsResult instead.
     */
    static  final int REQUEST_PICK_ACCOUNT = 1000;
    static  final int REQUEST_AUTHORIZATION = 1001;
    static  final int REQUEST_GOOGLE_PLAY = 1002;
    static  final int REQUEST_GET_ACCOUNTS_PERMISSION = 1003;

    /**
     * Only the send scope is requested, so the credential can send mail but not read the mailbox.
     */
    private static final String[] GMAIL_SCOPES =  { GmailScopes.GMAIL_SEND};

    private GoogleAccountCredential credential;

    //message we want to send
    private EmailMessage emailMessage;

    //Checks if Google play services are available on the device.
    private void checkGooglePlayServices() {
        // Only errors the user can resolve get a dialog; any other status shows nothing and leaves
        // the activity open.
        int status;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        status = googleAPI.isGooglePlayServicesAvailable(this);
        // If status is not successful, Google Play is not there or need to be updated.
        if (googleAPI.isUserResolvableError(status)) {
            showGooglePlayServicesError(status);
        }
    }

    /**
     * Prompts to the user to choose a Google account - if possible, uses the last picked account.
     * Set to {@link #credential} immediately as well.
     **/
    private void chooseAccount() {
        //Marshmallow style dynamic permission request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            // getPreferences is scoped to this activity, so the remembered account is not shared
            // with other screens. onActivityResult writes it after a pick.
            SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
            String accountName = pref.getString(selectedAccountPref, null);
            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
                // A remembered account skips the chooser and goes back through prepareEmail, which
                // runs the remaining checks.
                showEmailPreview();
            } else {
                // Start a dialog from which the user can choose an account
                startActivityForResult(credential.newChooseAccountIntent(), REQUEST_PICK_ACCOUNT);
            }
        } else {
            //request the permission
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.GET_ACCOUNTS }, REQUEST_GET_ACCOUNTS_PERMISSION);
        }
    }

    /**
     * Display the email preview.
     **/
    private void showEmailPreview() {
        prepareEmail(false);
    }

    /**
     * Checks Google Play services, the selected account and the network connection.
     * @param showPreview false to show a preview of the e-mail (its send button then calls prepare(true)),
     *                    true to start sending the e-mail.
     */
    private void prepareEmail(boolean showPreview) {
        //Check Google Play Services are available.
        if (!isGooglePlayServicesAvailable()) {
            // The checks run in a fixed order: Play services, then account, then network. Each
            // failing branch starts its own dialog or request whose callback calls prepareEmail
            // again, so only one prompt is open at a time.
            checkGooglePlayServices();
        }
        //Check account name is available.
        else if (credential.getSelectedAccountName() == null) {
            chooseAccount();
        }
        //Check there is a network connection.
        else if (!isNetworkConnected()) {
            // The no-internet dialog does not finish the activity, so the user stays on this
            // screen.
            String message = getString(R.string.no_internet_connection);
            String description = getString(R.string.ok);
            boolean cancelable = true;
            DialogUtils.showDialog(getSupportFragmentManager(),
                                   DialogUtils.newOptionsDialog("", message, description, cancelable),
                                   noInternet);
        }
        else if (!showPreview) {
            //display preview.
            Fragment previewFragment = new EmailPreviewFragment();
            // The preview gets only the HTML body; recipients and subject are read from
            // emailMessage when sending.
            Bundle bundle = new Bundle();
            bundle.putString(EmailPreviewFragment.KEY_HTML, emailMessage.getHtmlBody());
            previewFragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, previewFragment);
            transaction.commit();
        }
        else {
            //request the gmail sending process to begin.
            new SendEmailTask(credential).execute();
        }
    }

    private boolean isNetworkConnected() {
        // A null active network, such as airplane mode, counts as not connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /** Check that Google Play services APK is installed and up to date. */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int status = googleAPI.isGooglePlayServicesAvailable(this);

        return status == ConnectionResult.SUCCESS;
    }

    @Override
    public void onCancelled2(String tag) {
        // Cancelling the success dialog closes the activity; cancelling any other dialog leaves it
        // open.
        if (tag.equals(emailSentSuccess)) finish();
    }

    @Override
    public void onButtonClicked(String tag, int which, Bundle param) {
        // Only the success and general-error dialogs finish the activity. The no-internet, Play
        // and permission dialogs keep it open.
        if (tag.equals(emailSentSuccess)) {
            finish();
        }
        else if (tag.equals(generalError)) {
            finish();
        }
    }

    /**
     * Shows pop up with Google Play services error. May tell the user to install Google Play.
     * @param statusCode The status code returned by Google Play services.
     */
    void showGooglePlayServicesError(int statusCode) {
        // The error dialog provided may point the user to installing Google Play
        GoogleApiAvailability.getInstance().getErrorDialog(this,
                statusCode,
                REQUEST_GOOGLE_PLAY).show();
    }

    /** User touched the send button, execute the task on a new thread */
    @Override
    public void onSendRequested() {
        // Each press starts a new task with its own Gmail client.
        new SendEmailTask(credential).execute();
    }

    @Override
    public void onDismissed(String tag) {
    }

    /**
     * Receiving activity result.
     * @param requestCode onactivityResult request code callback received.
     * @param resultCode result of the activity
     * @param data data returned from the activity
     */    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case REQUEST_GOOGLE_PLAY:
                // After Play is resolved, the whole check chain runs again from the preview step.
                if (resultCode == RESULT_OK) showEmailPreview();
                else {
                    DialogUtils.showDialog(getSupportFragmentManager(),
                           DialogUtils.newOptionsDialog("",
                                   getString(R.string.google_play_needed),
                                   getString(R.string.ok),
                                   true),
                           googlePlayNeeded);
                }
            break;
            case REQUEST_AUTHORIZATION:
                if (resultCode == RESULT_OK) {
                    // Authorization came from a failed send, so on success this sends straight
                    // away without showing the preview again. If it is refused, nothing happens
                    // because the progress dialog is already gone.
                    prepareEmail(true);
                }
            break;
            case REQUEST_PICK_ACCOUNT:
                // A cancelled or empty pick finishes the activity. An OK result with no account
                // name leaves it open.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        //Save the acount name to shared preferences, this activity in particular.
                        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString(selectedAccountPref, accountName);
                        editor.apply();
                        // The saved name and the credential are set together so the next launch
                        // reuses this account.
                        credential.setSelectedAccountName(accountName);

                        //activate preview.
                        showEmailPreview();
                    }
                }
                else {
                    finish();
                }
            break;
        }
    }

    /**
     * Sets the Google account credential and calls the preview thread.
     * @param savedInstanceState state of the parent activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_email_send);

        if (getIntent().hasExtra(EMAIL_EXTRA_KEY)) {
            // emailMessage stays null when the launching intent carries no EMAIL_EXTRA_KEY.
            emailMessage = getIntent().getParcelableExtra(EMAIL_EXTRA_KEY);
        }

        // The credential must exist before showEmailPreview, because prepareEmail reads its
        // selected account.
        credential = GoogleAccountCredential.usingOAuth2(getApplicationContext(), Arrays.asList(GMAIL_SCOPES))
                .setBackOff(new ExponentialBackOff());

        showEmailPreview();
    }

    /**
     * Request user account requested.
     * @param requestCode request code made for this permission.
     * @param permissions List of permissions that was issued.
     * @param grantResults the result of the permission request - per permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_GET_ACCOUNTS_PERMISSION:
                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    chooseAccount();
                else DialogUtils.showDialog(getSupportFragmentManager(),
                                       DialogUtils.newOptionsDialog("",
                                                             getString(R.string.no_accounts_permission),
                                                             getString(R.string.ok),
                                                             true),
                                       noAccountPermission);
        }
    }

    /**
     * Formats the e-mail message into an email send request and sends it.
     * This runs on a new thread.
     * All regions where errors are thrown or cancelation occurs, have that taken into account as well.
     */
    private class SendEmailTask extends AsyncTask<Void, Void, Message> {
        private Gmail gmailService = null;
        private Exception lastError = null;

        SendEmailTask(GoogleAccountCredential credential) {
            // The task is an inner class, so it reads emailMessage and shows dialogs through this
            // activity.
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            gmailService = new Gmail.Builder(transport, jsonFactory, credential)
                    .setApplicationName("Gmail API Android Quickstart")
                    .setRootUrl(PreferenceManager.getDefaultSharedPreferences(EmailSendActivity.this)
                            .getString(MAIL_SERVER_PREF, Gmail.DEFAULT_ROOT_URL))
                    .build();
        }

        /**
         * Creates a message for an email.
         *
         * @param email   email to be set to raw of message
         * @return Message containing Base64 encoded email.
         * @throws MessagingException - if fails to write message.
         * @throws IOException - if fails to encode string.
         */
        public Message createMessageWithEmail(MimeMessage email) throws MessagingException, IOException {
            ByteArrayOutputStream emailContent = new ByteArrayOutputStream();
            email.writeTo(emailContent);
            // The Gmail API raw field takes base64url text, so the URL-safe alphabet is used.
            String encodedEmail = Base64.encodeBase64URLSafeString(emailContent.toByteArray());
            Message message = new Message();
            message.setRaw(encodedEmail);
            return message;
        }

        @Override
        protected Message doInBackground(Void... voids) {
            try {
                Properties props = new Properties();
                String host = "mail.cloud9.net";
                props.put("mail.host",host);
                Session session = Session.getInstance(props,null);

                // Create the email message
                MimeMessage message = new MimeMessage(session);

                // One slot per recipient. An address InternetAddress cannot parse throws, and the
                // catch below reports it as a general failure.
                Address[] to = new Address[emailMessage.getToAddresses().length];
                int i = 0;
                for (String address: emailMessage.getToAddresses()) {
                    to[i++] = new InternetAddress(address);}

                // HTML Message
                Multipart multiPartRelated = new MimeMultipart("alternative");

                MimeBodyPart messageBodyPart = new MimeBodyPart();
                messageBodyPart.setText("", "utf-8");

                MimeBodyPart messageBodyPart2 = new MimeBodyPart();
                messageBodyPart2.setContent(emailMessage.getHtmlBody(), "text/html; charset=utf-8");

                multiPartRelated.addBodyPart(messageBodyPart);
                multiPartRelated.addBodyPart(messageBodyPart2);

                message.setContent(multiPartRelated);

                message.setRecipients(javax.mail.Message.RecipientType.TO,to);
                message.setSubject(emailMessage.getSubject());

                return sendMessage(gmailService,"me",message);
            }
            catch (Exception e) {
                // Every failure goes through cancel(true). AsyncTask then calls onCancelled
                // instead of onPostExecute, and that method reads lastError.
                lastError = e;
                cancel(true);
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            //Displays a progress dialog.
            DialogUtils.showDialog(getSupportFragmentManager(), DialogUtils.newProgressDialog(getString(R.string.sending_progress)), progressDia);
        }

        @Override
        protected void onPostExecute(Message result) {
            // Dismissed before anything else so the progress dialog never stays above the result
            // dialog.
            DialogUtils.dismissDialog(getSupportFragmentManager(), progressDia);
            if (result != null) {
                //display a dialog telling the user we were successful.
                String message = getString(R.string.email_sent_success);
                String description = getString(R.string.ok);
                boolean cancelable = true;
                DialogUtils.showDialog(getSupportFragmentManager(),
                                       DialogUtils.newOptionsDialog("", message, description, cancelable),
                                       emailSentSuccess);
            }
        }

        /**
         * Creates the message and sends it to send an email on the user's behalf.
         * @param service  Authorized Gmail API instance.
         * @param userId   User's email address. The special value "me" can be used to indicate the authenticated user.
         * @param email Email to be sent.
         * @return The sent message.
         * @throws MessagingException - email message failed to format.
         * @throws IOException - message failed to encode the message.
         */
        public Message sendMessage(Gmail service, String userId, MimeMessage email) throws MessagingException, IOException {
            Message message = createMessageWithEmail(email);
            message = service.users().messages().send(userId, message).execute();

            System.out.println("Message id: " + message.getId());
            System.out.println(message.toPrettyString());
            return message;
        }

        @Override
        protected void onCancelled() {
            // The progress dialog is dismissed on every failure path, including the auth and Play
            // retries.
            DialogUtils.dismissDialog(getSupportFragmentManager(), progressDia);
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    // Play problems reuse the same resolution dialog and REQUEST_GOOGLE_PLAY path
                    // as the startup check.
                    showGooglePlayServicesError(((GooglePlayServicesAvailabilityIOException) lastError).getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    // The consent screen returns through REQUEST_AUTHORIZATION, which retries the
                    // send.
                    startActivityForResult(((UserRecoverableAuthIOException) lastError).getIntent(), REQUEST_AUTHORIZATION);
                } else {
                    lastError.printStackTrace();
                    String message = getString(R.string.email_sent_failure);
                    String description = getString(R.string.ok);
                    boolean cancelable = true;
                    DialogUtils.showDialog(getSupportFragmentManager(),
                                           DialogUtils.newOptionsDialog("", message, description, cancelable),
                                           generalError);
                }
            } else {
                // A cancel with no recorded error gets the same general-failure dialog, and
                // closing it finishes the activity.
                String message = getString(R.string.email_sent_failure);
                String description = getString(R.string.ok);
                boolean cancelable = true;
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newOptionsDialog("", message, description, cancelable),
                        generalError);
            }
        }
    }
}
