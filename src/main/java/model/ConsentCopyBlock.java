/*
 * Gson-mapped holder for one styled block of consent text. The JSON keys style, copy and headline
 * fill the three fields, and @Expose keeps each field when Gson is set to require that annotation.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentCopyBlock {

    @SerializedName("style")
    @Expose
    private String style;

    @SerializedName("copy")
    @Expose
    private String copy;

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
