/*
 * Mutable record for one subscribed service, holding its category, plan, account, pricing, seat
 * and device limits, and several long time values for start, purchase, renewal, expiry, last check
 * and last update. Status and term start as Unknown, and their getters turn a null set later back
 * into Unknown, so callers never get null from them. isSubscribed is derived from that normalized
 * status.
 */
package com.garmin.android.apps.phonelink.model;

public class LiveService extends ServiceSubscription{
    /**
     * Defaults to UNKNOWN, but setCategory accepts null and getCategory returns it unchanged,
     * unlike status and term.
     */
    protected LiveServiceCategory category = LiveServiceCategory.UNKNOWN;
    protected long purchaseTime;
    protected String serviceId;
    private String accountName;
    protected boolean autoRenew;
    private long expirationTime;
    private long lastCheckTime;
    private long lastUpdateTime;
    private long renewTime;
    private boolean isPaid;
    private String currency;
    private int seatCount;
    private String name3;
    private int maxDevices;
    protected String planName;
    protected boolean isTrial;
    protected boolean isActive;
    private SubscriptionStatus status = SubscriptionStatus.Unknown;
    private long startTime;
    private SubscriptionTerm term = SubscriptionTerm.Unknown;
    
    public long getLastCheckTime() {
        return this.lastCheckTime;
    }
    
    public SubscriptionTerm getTerm() {
        // Replaces a null stored by setTerm(null), so the field itself is rewritten on read.
        if (this.term == null) {
            this.term = SubscriptionTerm.Unknown;
        }
        return this.term;
    }
    
    public int getSeatCount() {
        return this.seatCount;
    }
    
    public String getPlanName() {
        return this.planName;
    }
    
    public String getAccountName() {
        return this.accountName;
    }
    
    public boolean isAutoRenew() {
        return this.autoRenew;
    }
    
    public boolean isTrial() {
        return this.isTrial;
    }
    
    public boolean isPaid() {
        return this.isPaid;
    }
    
    public boolean isActive() {
        return this.isActive;
    }
    
    /**
     * Goes through getStatus rather than the field, so a null status counts as Unknown and yields
     * false.
     */
    public boolean isSubscribed() {
        return getStatus() == SubscriptionStatus.Subscribed;
    }
    
    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }
    
    public void setCategory(LiveServiceCategory category) {
        this.category = category;
    }
    
    public void setLastUpdateTime(long update) {
        this.lastUpdateTime = update;
    }
    
    public void setRenewTime(long renewTime) {
        this.renewTime = renewTime;
    }
    
    public void setTrial(boolean isTrial) {
        this.isTrial = isTrial;
    }
    
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
    
    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }
    
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    
    /**
     * A null is accepted here; getStatus swaps it for Unknown on the next read.
     */
    public void setStatus(SubscriptionStatus status) {
        this.status = status;
    }
    
    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }
    
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    
    public void setMaxDevices(int maxDevices) {
        this.maxDevices = maxDevices;
    }
    
    public void setName3(String name3) {
        this.name3 = name3;
    }
    
    public void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }
    
    public void setTerm(SubscriptionTerm term) {
        this.term = term;
    }
    
    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }
    
    public void setPlanName(String planName) {
        this.planName = planName;
    }
    
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    
    public LiveServiceCategory getCategory() {
        return this.category;
    }
    
    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }
    
    public long getRenewTime() {
        return this.renewTime;
    }
    
    public String getServiceId() {
        return this.serviceId;
    }
    
    public long getPurchaseTime() {
        return this.purchaseTime;
    }

    public long getStartTime() {
        return this.startTime;
    }
    
    public SubscriptionStatus getStatus() {
        if (this.status == null) {
            this.status = SubscriptionStatus.Unknown;
        }
        return this.status;
    }
    
    public long getExpirationTime() {
        return this.expirationTime;
    }
    
    public String getCurrency() {
        return this.currency;
    }
    
    public int getMaxDevices() {
        return this.maxDevices;
    }
    
    public String getName3() {
        // A null, empty or whitespace-only value such as "  " yields the fixed placeholder literal
        // instead; any other value is returned untrimmed.
        if (this.name3 == null || !(this.name3.trim().length() > 0)) {
            return "$???";
        }
        return this.name3;
    }
}
