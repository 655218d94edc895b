/*
 * Checks signed purchase JSON against an RSA public key and a set of nonces issued earlier, then
 * turns each order into a PurchaseInfo. generateNonce records a random long in a static set shared
 * by every caller, and verifyPurchases must later find that same nonce in the data and removes it
 * once all orders parse, so a given nonce is accepted by only one successful call. The signature
 * is checked over the raw data string with decodePublicKey and verifySignature before any JSON is
 * parsed.
 */
package com.garmin.android.apps.phonelink.access.inappbilling;

import android.text.TextUtils;

import com.garmin.android.api.btlink.util.Base64DecoderException;
import com.garmin.android.api.btlink.util.Base64Utils;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies signed purchase data on the device and keeps track of the nonces
 * issued for purchase requests.
 */
public class PurchaseVerifier {
  private static final String SECURITY_TAG = "Security";

  /** java.security classes to verify locally */
  private static final String KEY_ALGORITHM = "RSA";
  /**
   * Name passed to Signature.getInstance; if the provider lacks it, verifySignature returns false
   * instead of throwing.
   */
  private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

  /**
   * A class to hold purchase transaction information
   */
  public static class PurchaseInfo {
    /**
     * Built from the integer "purchaseState" field through Consts.PurchaseState.valueOf.
     */
    public Consts.PurchaseState state;
    /**
     * Null when the order has no "notificationId" key.
     */
    public String notificationId;
    public String productId;
    /**
     * Empty string, not null, when the order has no "orderId".
     */
    public String orderId;
    public long purchaseTime;
    /**
     * Null when the order has no "developerPayload".
     */
    public String developerPayload;

    public PurchaseInfo(Consts.PurchaseState state, String notificationId, String productId,
        String orderId, long purchaseTime, String developerPayload) {
      this.state = state;
      this.notificationId = notificationId;
      this.productId = productId;
      this.orderId = orderId;
      this.purchaseTime = purchaseTime;
      this.developerPayload = developerPayload;
    }
  }

  /**
   * Source of the random nonces.
   */
  private static final SecureRandom random = new SecureRandom();
  /**
   * Nonces handed out by generateNonce and not yet consumed by a successful verifyPurchases; being
   * a set, a repeated value is stored once.
   */
  private static HashSet<Long> usedNonces = new HashSet<Long>();

  /**
   * Draws a 64-bit random value and records it before returning, so the caller can embed it in a
   * request and have the reply accepted.
   */
  public static long generateNonce() {
    long nonce = random.nextLong();
    usedNonces.add(nonce);
    return nonce;
  }

  /**
   * Base64-decodes the text and reads it as an X.509 public key; bad Base64 or a bad key format
   * raises IllegalArgumentException rather than returning null.
   */
  public static PublicKey decodePublicKey(String encodedPublicKey) {
    try {
      byte[] decodedKey = Base64Utils.decode(encodedPublicKey);
      KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
      return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
    } catch (NoSuchAlgorithmException e) {
      // "RSA" is guaranteed to be available.
      throw new RuntimeException(e);
    } catch (InvalidKeySpecException e) {
      // The key is not in the expected X.509 format.
      throw new IllegalArgumentException(e);
    } catch (Base64DecoderException e) {
      // The key is not valid Base64.
      throw new IllegalArgumentException(e);
    }
  }

  public static boolean containsNonce(long nonce) {
    return usedNonces.contains(nonce);
  }

  /**
   * Does nothing if the nonce is not in the set.
   */
  public static void removeNonce(long nonce) {
    usedNonces.remove(nonce);
  }

  /**
   * Hashes signedData.getBytes(), which uses the platform default charset, so those bytes must
   * match the ones that were signed; every crypto or Base64 failure collapses to false, so a bad
   * key and a bad signature look the same to callers.
   */
  public static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
    try {
      Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
      sig.initVerify(publicKey);
      sig.update(signedData.getBytes());
      if (!sig.verify(Base64Utils.decode(signature))) {
        return false;
      }
      return true;
    } catch (NoSuchAlgorithmException e) {
      return false;
    } catch (InvalidKeyException e) {
      return false;
    } catch (SignatureException e) {
      return false;
    } catch (Base64DecoderException e) {
      return false;
    }
  }

  /**
   * Verifies that the data was signed with the given signature, and returns
   * the list of verified purchases. The data is in JSON format and contains
   * a nonce (number used once) that we generated and that was signed
   * (as part of the whole data string) with a private key. The data also
   * contains the {@link Consts.PurchaseState} and product ID of the purchase.
   * There can be an array of purchase transactions.
   * @param signedData the signed JSON string (signed, not encrypted)
   * @param signature the signature for the data, signed with the private key
   * @return the purchases, or null if the data is invalid, unsigned correctly or has an unknown nonce
   */
  public static ArrayList<PurchaseInfo> verifyPurchases(String signedData, String signature) {
    // Null data is rejected before any signature work.
    if (signedData == null) {
      return null;
    }
    boolean verified = false;
    // A null or empty signature skips verification; verified stays false and parsing goes on, so
    // only orders whose state is not PURCHASED can be returned.
    if (!TextUtils.isEmpty(signature)) {
      PublicKey key = decodePublicKey("YOUR_BASE64_ENCODED_PUBLIC_KEY");

      verified = verifySignature(key, signedData, signature);
      // A non-empty signature that fails rejects the whole batch.
      if (!verified) {
        return null;
      }
    }

    JSONObject jObject;
    JSONArray jTransactionsArray = null;
    int numTransactions = 0;
    long nonce = 0L;
    try {
      jObject = new JSONObject(signedData);

      // Parse the purchase data and verify nonce
      nonce = jObject.optLong("nonce");
      // A missing "orders" array rejects the data; an empty array yields an empty list and still
      // consumes the nonce.
      jTransactionsArray = jObject.optJSONArray("orders");
      if (jTransactionsArray == null) {
        return null;
      }
      numTransactions = jTransactionsArray.length();
    } catch (JSONException e) {
      return null;
    }

    // Runs after the JSON parses but before any order is read; an unknown or already consumed
    // nonce rejects everything.
    if (!containsNonce(nonce)) {
      new StringBuilder("Nonce not found: ").append(nonce);
      return null;
    }

    ArrayList<PurchaseInfo> purchases = new ArrayList<PurchaseInfo>();
    // One malformed order, missing purchaseState, productId or purchaseTime, returns null for the
    // whole batch and leaves the nonce in the set.
    for (int i = 0; i < numTransactions; i++) {
      try {
        JSONObject jElement = jTransactionsArray.getJSONObject(i);
        int responseCodeIndex = jElement.getInt("purchaseState");
        Consts.PurchaseState state = Consts.PurchaseState.valueOf(responseCodeIndex);
        String productId = jElement.getString("productId");
        long purchaseTime = jElement.getLong("purchaseTime");
        String orderId = jElement.optString("orderId", "");
        String notificationId = jElement.has("notificationId") ? jElement.getString("notificationId") : null;
        String developerPayload = jElement.optString("developerPayload", null);

        // If the purchase state is PURCHASED, then we require a
        // verified signature.
        if (state == Consts.PurchaseState.PURCHASED && !verified) {
          // Example: unsigned data with one PURCHASED order and one order in another state returns
          // a list holding only the second.
          continue;
        }
        purchases.add(new PurchaseInfo(state, notificationId, productId, orderId, purchaseTime,
            developerPayload));
      } catch (JSONException e) {
        return null;
      }
    }

    // Reached only after every order parsed, so a failed attempt can be retried with the same
    // nonce.
    removeNonce(nonce);
    return purchases;
  }
}
