/*
 * Downloads the consent copy for one consent type and locale on whatever thread runs it, and
 * caches the raw JSON body in preferences for ConsentActivity to read. Each constructor sets one
 * reporting target, a Handler or a ConsentCallback, and run reports to whichever is non-null. A
 * 200 response is parsed as a ConsentExample array and reported as STATUS_SUCCESS. Any other
 * status gives STATUS_HTTP_ERROR with the code as an Integer. Any thrown exception gives
 * STATUS_EXCEPTION with a ConsentException carrying its message.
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

import model.ConsentExample;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConsentTextFetchTask implements Runnable{


	private final static String TAG = "com.garmin.android.apps.phonelink.activities.gdpr.g";
	private Context context;
	private final String API_VERSION = "1.0";
	private final String CLIENT_NAME = "spl";
	private final String CLIENT_PLATFORM = "android";
	private final String CLIENT_PLATFORM_VERSION = Build.VERSION.RELEASE;
	/**
	 * Set from the package versionName, or empty when the package lookup fails.
	 */
	private String  clientVersion ;

	private final String consentTypeId;
	private final String  locale;

	private Handler handler;
	private ConsentCallback callback;

	public ConsentTextFetchTask(Context context, Handler handler, String consentTypeId,  String locale){
        this.context= context;
        this.handler = handler;
        this.consentTypeId=consentTypeId;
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


	public ConsentTextFetchTask(Context context, ConsentCallback callback, String consentTypeId, String locale){

		this.context= context;
		this.callback = callback;
		this.consentTypeId=consentTypeId;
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

			 // consentTypeId and locale go into the query as they are, with no encoding. A null
			 // base from ConsentTextUrls makes the URL start with "null", which throws and ends as
			 // STATUS_EXCEPTION.
			 URL url = new URL(ConsentTextUrls.getConsentTextUrl(context) + "/consentText?consentTypeId="+consentTypeId + "&locale=" + locale);
			url.toString();

			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type",
					"application/json;charset=UTF-8");
			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("X-garmin-client-id", "test");


			new StringBuilder().append("locale:").append(locale);
			// getResponseCode sends the request and waits for the reply, so network failures are
			// thrown here and land in the catch block.
			String.valueOf(conn.getResponseCode());
			conn.getResponseMessage();


			// Same non-200 handling as the upload task. A null error stream reads as an empty
			// body, so the outcome is still STATUS_HTTP_ERROR.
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
				// The status code is boxed as an Integer, e.g. 404.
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
			// A 200 body that is not a JSON array throws here, before anything is cached, and is
			// reported as STATUS_EXCEPTION.
			ConsentExample[] example =gson.fromJson(sb.toString(), ConsentExample[].class);
			new StringBuilder().append(example).append("");
            //Update the consent text in preference
			PreferenceHelper.setLiveTrackConsentText(getContext(),sb.toString());

			conn.disconnect();

			Message result = new Message();
			result.what = RequestStatus.STATUS_SUCCESS;
			// Handler receivers get the parsed array, while the callback gets the raw JSON string.
			result.obj = example;
			if(handler!= null) {
				handler.sendMessage(result);
			}
			if(callback != null){
				callback.onConsentText(sb.toString());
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
