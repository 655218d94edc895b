/*
 * Gson-mapped record of one consent decision for a unit and client: the consent type, its state,
 * title, description, version and locale code. Unlike the consent document classes, its JSON keys
 * are capitalized (UnitId, ClientGuid, ConsentTypeId and so on), so JSON with lowercase keys
 * leaves these fields null.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentResponse {

    /**
     * Boxed Long, so a missing or null UnitId stays null instead of becoming 0. Unboxing the
     * result of getUnitId into a long would then throw NullPointerException.
     */
    @SerializedName("UnitId")
    @Expose
    private Long unitId;

    @SerializedName("ClientGuid")
    @Expose
    private String clientGuid;

    @SerializedName("ConsentTypeId")
    @Expose
    private String consentTypeId;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("LocaleCode")
    @Expose
    private String localeCode;

    public String getClientGuid() {
        return clientGuid;
    }

    public String getConsentTypeId() {
        return consentTypeId;
    }

    public String getDescription() {
        return description;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public Long getUnitId() {
        return unitId;
    }

    public String getVersion() {
        return version;
    }

    public void setClientGuid(String clientGuid) {
        this.clientGuid = clientGuid;
    }

    public void setConsentTypeId(String consentTypeId) {
        this.consentTypeId = consentTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints every field. Strings are quoted, so an absent value appears as 'null', while
        // unitId prints without quotes.
        return "ConsentResponse{" + "unitId=" + unitId + ", clientGuid='" + clientGuid + '\'' + ", consentTypeId='" + consentTypeId + '\'' + ", state='" + state + '\'' + ", title='" + title + '\'' + ", description='" + description + '\'' + ", version='" + version + '\'' + ", localeCode='" + localeCode + '\'' + '}';
    }
}
