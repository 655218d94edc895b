/*
 * Holds one server message as four strings (code, body, title and sender), each null until set. It
 * is Serializable so it can be passed as serialized data, and it has only getters and setters.
 */
package com.garmin.android.apps.phonelink.model;

import java.io.Serializable;

public class ServerMessage implements Serializable {

    private String code = null;
    private String body = null;
    private String title = null;
    private String sender = null;

    public String getCode() { return code; }
    public String getBody() {
        return body;
    }
    public String getTitle() {
        return title;
    }
    public String getSender() {
        return sender;
    }

    public void setCode(String v) { code = v; }
    public void setBody(String v) {
        body = v;
    }
    public void setTitle(String v) {
        title = v;
    }
    public void setSender(String v) {
        sender = v;
    }

}
