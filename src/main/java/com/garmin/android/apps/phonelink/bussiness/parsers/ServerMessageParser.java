/*
 * Turns a small XML message string into a ServerMessage, either right away with parse or on a new
 * thread with parseInBackground. parse builds an Android pull parser over the string, and
 * parseMessage walks the child elements, copying the text of the id, title and text elements
 * through readTagText and readText. parseInBackground also reads the Bundle set earlier with
 * setExtras, so setExtras must be called first for that value to apply. Results and errors reach
 * the callback on the worker thread, not on the caller's thread.
 */
package com.garmin.android.apps.phonelink.bussiness.parsers;

import android.os.Bundle;
import android.util.Xml;

import com.garmin.android.apps.phonelink.model.ServerMessage;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ServerMessageParser {
	
	public interface MessageCallback {
		
		void onMessage(ServerMessage message);
		void onError(Exception error);
		
	}

	private MessageCallback listener;

	private static final String TAG_TITLE = "title";
	private static final String TAG_ID = "id";
	private static final String TAG_TEXT = "text";
	
	private Bundle extras;
	
	/**
	 * The loop ends at the first END_TAG event that next() returns. Children read through
	 * readTagText are consumed up to their own end tag, so the loop normally stops at the root's
	 * closing tag. Whitespace and other non-start events are skipped, and an IOException yields
	 * null instead of a message.
	 */
	private ServerMessage parseMessage(XmlPullParser parser) throws XmlPullParserException {
		ServerMessage message = new ServerMessage();
		try {
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
	                continue;
	            }
	
	            String name = parser.getName();

	            // The id text is stored with setTitle, the title text with setSender and the text
	            // element with setCode.
	            if (name.equals(TAG_ID)) {
	                message.setTitle(readTagText(parser, TAG_ID));                
	            }
	            if (name.equals(TAG_TITLE)) {
	            	message.setSender(readTagText(parser, TAG_TITLE));
	            }
	            if (name.equals(TAG_TEXT)) {
	            	message.setCode(readTagText(parser, TAG_TEXT));
	            }
			}
		} catch (IOException e) {		
			return null;
		}
		return message;
	}
	
	private String readTagText(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
	    parser.require(XmlPullParser.START_TAG, null, tag);
	    String text = readText(parser);
	    parser.require(XmlPullParser.END_TAG, null, tag);
	    return text;
	}
	
	/**
	 * For an element with no text, such as an empty id element, this returns an empty string and
	 * leaves the parser on its END_TAG. Otherwise nextTag moves past the text to the end tag that
	 * readTagText then requires.
	 */
	private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
	    String result = "";
	    if (parser.next() == XmlPullParser.TEXT) {
	        result = parser.getText();
	        parser.nextTag();
	    }
	    return result;
	}
	
	public ServerMessage parse(String messageStr) throws XmlPullParserException {		
	    XmlPullParser parser = Xml.newPullParser();
	    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
	    parser.setInput(new StringReader(messageStr));
	    return parseMessage(parser);
	}
	
	public void setExtras(Bundle value) {
		extras = value;
	}
	
	public void parseInBackground(final MessageCallback callback, final String messageStr) {
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ServerMessage message = parse(messageStr);
					// The key's presence is tested with get, then the value is read as an int and
					// stored as the body string; a null message skips this step.
					if (extras != null && extras.get("has.time.in.milliseconds") != null	&& message != null) {
						message.setBody(String.valueOf(extras.getInt("has.time.in.milliseconds")));
					}
					// An exception thrown by onMessage itself is also caught and passed to
					// onError.
					callback.onMessage(message);
				} catch (XmlPullParserException e) {
					callback.onError(e);
				} catch (Exception e) {
					callback.onError(e);
				}			
			}
		});
		th.start();
	}

}
