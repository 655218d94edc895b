/*
 * Keeps a purchase's signed JSON and signature exactly as received, and parses the order, product,
 * time and payload fields once at construction; the getters only return those stored values.
 */
package com.garmin.android.apps.phonelink.util.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as Google Play reports it: the signed JSON data and its signature.
 */
public class Purchase {
    private final String signedData;
    private final String signature;
    private final String orderId;
    private final String productId;
    private final long purchaseTime;
    private final String developerPayload;

    public Purchase(String signedData, String signature) throws JSONException {
        this.signedData = signedData;
        this.signature = signature;
        // Malformed JSON throws JSONException out of the constructor, but a missing field does
        // not, since optString yields an empty string and optLong yields 0.
        JSONObject json = new JSONObject(signedData);
        orderId = json.optString("orderId");
        productId = json.optString("productId");
        purchaseTime = json.optLong("purchaseTime");
        developerPayload = json.optString("developerPayload");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getSignedData() {
        return signedData;
    }

    public String getSignature() {
        return signature;
    }
}
