/*
 * Gson-mapped block of revoke-screen text, read from the JSON keys copy, style and headline. It
 * has the same shape as ConsentCopyBlock but is a separate type, so the two are not
 * interchangeable in lists.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RevokeCopyBlock {

    @SerializedName("copy")
    @Expose
    private String copy;

    @SerializedName("style")
    @Expose
    private String style;

    @SerializedName("headline")
    @Expose
    private String headline;

    public String getCopy() {
        return copy;
    }

    public String getHeadline() {
        return headline;
    }

    public String getStyle() {
        return style;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setStyle(String style) {
        this.style = style;
    }

}
