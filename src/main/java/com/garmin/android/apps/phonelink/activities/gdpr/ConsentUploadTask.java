/*
 * Fetches the device's current consent record for one consent type with a GET and hands the result
 * to a Handler or a ConsentCallback, whichever the constructor set. The request URL is the base
 * from ConsentUploadUrls plus the device id. Headers carry the client guid, locale, app version
 * and platform. A 200 body is parsed as a ConsentResponse, and for the LiveTrack type its state is
 * saved to preferences before STATUS_SUCCESS is reported. Other statuses report STATUS_HTTP_ERROR
 * with the code, and any exception reports STATUS_EXCEPTION.
 */
package com.garmin.android.apps.phonelink.activities.gdpr;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentException;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import model.ConsentResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConsentUploadTask implements Runnable{


	private final static String TAG = "com.garmin.android.apps.phonelink.activities.gdpr.f";
	private Context context;
	private final String API_VERSION = "1.0";
	private final String CLIENT_NAME = "spl";
	private final String CLIENT_PLATFORM = "android";
	private final String CLIENT_PLATFORM_VERSION = Build.VERSION.RELEASE;
	private String clientVersion;

	private final String consentTypeId;
	private final String clientGuid;
	private final String deviceId;
	private final String  locale;

	private Handler handler;
	private ConsentCallback callback;

	public ConsentUploadTask(Context context, Handler handler, String consentTypeId, String clientGuid, String locale){
        this.context= context;
        this.handler = handler;
        this.consentTypeId=consentTypeId;
        this.clientGuid = clientGuid;
        // The + "" turns the stored id into a String, so a missing id becomes "null" in the URL
        // path.
        this.deviceId =  PreferenceHelper.getDeviceId(getContext()) +"";
        this.locale = locale;



		PackageInfo pinfo = null;
		try {
			pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);

		} catch (PackageManager.NameNotFoundException e) {

		}
		if(pinfo!= null){
		 	clientVersion  = 	pinfo.versionName;
		}else{
			clientVersion = "";
		}

	}


	/**
	 * Callback form: the caller passes the device id instead of it being read from preferences.
	 */
	public ConsentUploadTask(Context context,ConsentCallback callback,  String consentTypeId, String clientGuid, String deviceId, String locale){

		this.context= context;
		this.callback = callback;
		this.consentTypeId=consentTypeId;
		this.clientGuid = clientGuid;
		this.deviceId =  deviceId;
		this.locale = locale;



		PackageInfo pinfo = null;
		try {
			pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);

		} catch (PackageManager.NameNotFoundException e) {

		}
		if(pinfo!= null){
			clientVersion  = 	pinfo.versionName;
		}else{
			clientVersion = "";
		}

	}



	public Context getContext() {
		return context;
	}



	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {

			 // The base ends in "/", so for device "1234" the path reads base +
			 // "1234/consents?consentTypeId=OMT_AUTOMOTIVE_LIVETRACK". A null base gives a URL
			 // starting with "null", which throws and is reported as STATUS_EXCEPTION.
			 URL url = new URL(ConsentUploadUrls.getUploadUrl(context) + deviceId + "/consents?consentTypeId=" + consentTypeId);
			url.toString();

			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type",
					"application/json;charset=UTF-8");
			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("api-version", API_VERSION);

			conn.setRequestProperty("Garmin-Client-Guid", clientGuid);
			// The locale string, such as "en-US", is sent as Accept-Language.
			conn.setRequestProperty("Accept-Language", locale);
			conn.setRequestProperty("Garmin-Client-Name", CLIENT_NAME);
			// Empty when the package lookup failed in the constructor.
			conn.setRequestProperty("Garmin-Client-Version", clientVersion);
			conn.setRequestProperty("Garmin-Client-Platform", CLIENT_PLATFORM);
			conn.setRequestProperty("Garmin-Client-Platform-Version", CLIENT_PLATFORM_VERSION);


			new StringBuilder().append("locale:").append(locale);
			// getResponseCode sends the request and blocks for the reply, so connection failures
			// are thrown here.
			String.valueOf(conn.getResponseCode());
			conn.getResponseMessage();


			// Any status other than 200, other 2xx codes included, counts as an HTTP error. A null
			// error stream reads as an empty body.
			if (200 != conn.getResponseCode()) {
				InputStream errorStream = conn.getErrorStream();
				BufferedReader www = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));
				String output;
				StringBuilder sb = new StringBuilder();
				while((output= www.readLine())!= null){
					sb.append(output);
				}
				new StringBuilder().append("err=").append(sb.toString());
				conn.disconnect();
				Message result = new Message();
				result.what = RequestStatus.STATUS_HTTP_ERROR;
				// The status code is boxed as an Integer for handler receivers; the callback gets
				// it as an int.
				result.obj = conn.getResponseCode();
				if(handler!= null) {
					handler.sendMessage(result);
				}
				if(callback != null){
					callback.onHttpError(conn.getResponseCode());
				}

				return;

			}

			BufferedReader www = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String output;
			StringBuilder sb = new StringBuilder();
			while((output= www.readLine())!= null){
				sb.append(output);
			}
			Gson gson = new GsonBuilder().create();
			// An empty body parses to null. For the LiveTrack type the getState call below then
			// throws, so the run reports STATUS_EXCEPTION instead of success.
			ConsentResponse consent =gson.fromJson(sb.toString(), ConsentResponse.class);
			new StringBuilder().append(consent).append("");
            //Update the consent in preference
			if ("OMT_AUTOMOTIVE_LIVETRACK".equals(consentTypeId)) {
				PreferenceHelper.setLiveTrackConsent(getContext(),consent.getState());
			}

			conn.disconnect();

			Message result = new Message();
			result.what = RequestStatus.STATUS_SUCCESS;
			// Handler receivers get the ConsentResponse object itself, not a state string.
			result.obj = consent;
			if(handler!= null) {
				handler.sendMessage(result);
			}


			if(callback != null){
				callback.onConsentLoaded(consent);
			}


		} catch (Exception ex) {

			ex.getMessage();
			Message result = new Message();
			result.what = RequestStatus.STATUS_EXCEPTION;
			result.obj = new ConsentException (ex.getMessage());


			if(handler!= null) {
				handler.sendMessage(result);
			}


			if(callback != null){
				callback.onException( new ConsentException (ex.getMessage()));
			}


		} finally {
			// Also runs after the early return and on exceptions, so the connection is released on
			// every path.
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception ignore) {

				}
			}
		}


	}
}
