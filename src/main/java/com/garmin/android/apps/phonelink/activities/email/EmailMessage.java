/*
 * Holds the recipients, HTML body and subject of one email and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the three fields, and CREATOR rebuilds an
 * instance through the private Parcel constructor.
 */
package com.garmin.android.apps.phonelink.activities.email;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The specific message/fields to be sent as an email.
  */
public class EmailMessage implements Parcelable {

    //List of addresses it is to be sent to.
    private String[] toAddresses;

    //content of the email.
    private String htmlBody;

    //subject line.
    private String subject;

    public String[] getToAddresses() {return toAddresses;}

    public String getHtmlBody() {return htmlBody;}

    public String getSubject() {return subject;}

    public void setToAddresses(String[] toAddresses) {this.toAddresses = toAddresses;}

    public void setHtmlBody(String text) {this.htmlBody = text;}

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The array is stored by reference, so later edits to the caller's array also change this
     * message's recipients.
     */
    public EmailMessage(String[] toAddresses, String htmlBody, String subject) {
        this.toAddresses = toAddresses;
        this.htmlBody = htmlBody;
        this.subject = subject;
    }

    /**
     * Fields are read in the same order writeToParcel writes them (addresses, body, subject);
     * changing either order alone swaps body and subject on the receiving side.
     */
    private EmailMessage(Parcel in){
        this.toAddresses = in.createStringArray();
        this.htmlBody = in.readString();
        this.subject = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means none of the fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeStringArray(toAddresses);
        dest.writeString(htmlBody);
        dest.writeString(subject);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public EmailMessage createFromParcel(Parcel in) {
            return new EmailMessage(in);
        }

        @Override
        public EmailMessage[] newArray(int size) {
            return new EmailMessage[size];
        }
    };
}
