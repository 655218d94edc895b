/*
 * Gson-mapped consent document for one consent type, locale and version. It holds plain text
 * fields, four button payloads left untyped, and four lists of the link and copy-block classes in
 * this package. Gson fills each field from the camelCase key named in @SerializedName. The
 * accessors only read and write those fields, and toString flattens the whole object into one
 * string.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsentExample {

    @SerializedName("consentTypeId")
    @Expose
    private String consentTypeId;

    @SerializedName("locale")
    @Expose
    private String locale;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("headline")
    @Expose
    private String headline;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    /**
     * The four button fields are typed Object, so Gson keeps whatever JSON it finds there in its
     * generic form: a JSON object becomes a map, an array becomes a list, and a number becomes a
     * Double. Callers must check the runtime type before using one, and a field stays null when
     * its key is absent.
     */
    @SerializedName("grantButton")
    @Expose
    private Object grantButton;

    @SerializedName("rejectButton")
    @Expose
    private Object rejectButton;

    @SerializedName("revokeHeadline")
    @Expose
    private String revokeHeadline;

    @SerializedName("revokeCancelButton")
    @Expose
    private Object revokeCancelButton;

    @SerializedName("revokeConsentButton")
    @Expose
    private Object revokeConsentButton;

    /**
     * The four list fields start as null rather than empty, and they stay null when the JSON omits
     * the key or holds null, so callers must check before iterating. The setters store the list
     * reference they are given, so later changes to that list show through here.
     */
    @SerializedName("consentLinks")
    @Expose
    private List<ConsentLink> consentLinks = null;

    @SerializedName("consentCopyBlocks")
    @Expose
    private List<ConsentCopyBlock> consentCopyBlocks = null;

    @SerializedName("revokeCopyBlocks")
    @Expose
    private List<RevokeCopyBlock> revokeCopyBlocks = null;

    @SerializedName("revokeLinks")
    @Expose
    private List<RevokeLink> revokeLinks = null;

    public void setRevokeCopyBlocks(List<RevokeCopyBlock> revokeCopyBlocks) {
        this.revokeCopyBlocks = revokeCopyBlocks;
    }

    public void setRevokeHeadline(String revokeHeadline) {
        this.revokeHeadline = revokeHeadline;
    }

    public void setRevokeLinks(List<RevokeLink> revokeLinks) {
        this.revokeLinks = revokeLinks;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ConsentCopyBlock> getConsentCopyBlocks() {
        return consentCopyBlocks;
    }

    public List<ConsentLink> getConsentLinks() {
        return consentLinks;
    }

    public String getConsentTypeId() {
        return consentTypeId;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Object getGrantButton() {
        return grantButton;
    }

    public String getHeadline() {
        return headline;
    }

    public String getLocale() {
        return locale;
    }

    public Object getRejectButton() {
        return rejectButton;
    }

    public Object getRevokeCancelButton() {
        return revokeCancelButton;
    }

    public Object getRevokeConsentButton() {
        return revokeConsentButton;
    }

    public List<RevokeCopyBlock> getRevokeCopyBlocks() {
        return revokeCopyBlocks;
    }

    public String getRevokeHeadline() {
        return revokeHeadline;
    }

    public List<RevokeLink> getRevokeLinks() {
        return revokeLinks;
    }

    public String getVersion() {
        return version;
    }

    public void setConsentCopyBlocks(List<ConsentCopyBlock> consentCopyBlocks) {
        this.consentCopyBlocks = consentCopyBlocks;
    }

    public void setConsentLinks(List<ConsentLink> consentLinks) {
        this.consentLinks = consentLinks;
    }

    public void setConsentTypeId(String consentTypeId) {
        this.consentTypeId = consentTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGrantButton(Object grantButton) {
        this.grantButton = grantButton;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRejectButton(Object rejectButton) {
        this.rejectButton = rejectButton;
    }

    public void setRevokeCancelButton(Object revokeCancelButton) {
        this.revokeCancelButton = revokeCancelButton;
    }

    public void setRevokeConsentButton(Object revokeConsentButton) {
        this.revokeConsentButton = revokeConsentButton;
    }

    @Override
    public String toString() {
        // Labels the output Example and prints fields in an order that differs from their
        // declaration. String fields are wrapped in single quotes, so a missing one shows as
        // 'null', while lists and buttons print bare. The link and copy-block classes do not
        // override toString, so each list entry prints as its class name plus a hex hash, for
        // example model.ConsentLink@ followed by digits.
        return "Example{" + "consentTypeId='" + consentTypeId + '\'' + ", locale='" + locale + '\'' + ", version='" + version + '\'' + ", consentLinks=" + consentLinks + ", consentCopyBlocks=" + consentCopyBlocks + ", headline='" + headline + '\'' + ", description='" + description + '\'' + ", displayName='" + displayName + '\'' + ", grantButton=" + grantButton + ", rejectButton=" + rejectButton + ", revokeHeadline='" + revokeHeadline + '\'' + ", revokeCopyBlocks=" + revokeCopyBlocks + ", revokeLinks=" + revokeLinks + ", revokeCancelButton=" + revokeCancelButton + ", revokeConsentButton=" + revokeConsentButton + '}';
    }

}
