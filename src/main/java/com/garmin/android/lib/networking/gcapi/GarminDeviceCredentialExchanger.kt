/*
 * Exchanges a signed-in customer's credential for a device OAuth1 credential for one device unit
 * ID against the Connect environment host. With a non-blank OAuth2 bearer token, exchangeForTokens
 * POSTs the device ID to the exchange endpoint; otherwise it sends a request signed with OAuth1 to
 * the application-key tokens endpoint. On HTTP 200 both paths hand the JSON array to parseTokens,
 * which picks the entry for the configured consumer type. Any other status throws
 * UnexpectedResponseCodeException, and the connection is disconnected in every case.
 */
package com.garmin.android.lib.networking.gcapi

import oauth.OAuth1Credential
import oauth.OAuthSigner

import com.garmin.android.lib.networking.exceptions.UnexpectedResponseCodeException
import com.garmin.connectenvironment.ConnectEnvironment

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.InvalidParameterException

import org.json.JSONArray

class GarminDeviceCredentialExchanger(
    private val deviceUnitId: Long,
    private val deviceConsumerType: Companion.GarminDeviceConsumerType = Companion.GarminDeviceConsumerType.DEVICE,
    private val connectEnvironment: ConnectEnvironment,
    private val signedInCustomerOAuth2DIBearerToken: String? = null,
    private val signedInCustomerOAuth1GCCredential: OAuth1Credential? = null,
    private val applicationKey: String? = null
    ) {
    companion object {
        enum class GarminDeviceConsumerType {
            CIQ,
            DEVICE
        }
    }

    /**
     * Construction throws InvalidParameterException unless there is a non-blank bearer token or an
     * OAuth1 credential, and an OAuth1 credential also needs a non-blank application key; a blank
     * bearer token counts as absent.
     */
    init {
        if (signedInCustomerOAuth2DIBearerToken.isNullOrBlank() && signedInCustomerOAuth1GCCredential == null)
            throw InvalidParameterException("must provide either 'signedInCustomerOAuth2DIBearerToken' or 'signedInCustomerOAuth1GCCredential'")
        if ((signedInCustomerOAuth1GCCredential != null) && applicationKey.isNullOrBlank())
            throw InvalidParameterException("must provide 'applicationKey' with 'signedInCustomerOAuth1GCCredential'")
    }

    /**
     * Errors from disconnect are swallowed, so cleanup in a finally block never replaces the
     * request's result or exception.
     */
    private fun disconnectQuietly(connection: HttpURLConnection?) {
        connection?.apply{
            try {
                disconnect()
            }catch (e: Exception) {}
        }
    }

    /**
     * The application key forms the last path segment of the tokens URL, and the request uses the
     * default method.
     */
    private fun fetchTokensByApplicationKey() : OAuth1Credential {
        "https://${connectEnvironment.hostName}/oauth-service/oauth/tokens/device/$applicationKey".toString().let { requestUri ->
            var connection : HttpURLConnection? = null
            // connection stays null if URL parsing or opening fails, so the finally block has
            // nothing to disconnect.
            try {
                connection = (URL(requestUri).openConnection() as HttpURLConnection)
                    .apply{
                        useCaches = false
                        // The !! holds because this path runs only when the bearer token is null or blank,
                        // and init then requires the OAuth1 credential.
                        OAuthSigner.sign(this, signedInCustomerOAuth1GCCredential!!)
                    }
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                    // The body is decoded with the platform default charset before being parsed as
                    // a JSON array.
                    return connection.getInputStream().readBytes().let{ String(it)}.let { JSONArray(it) }.let { parseTokens(requestUri, it) }
                else throw UnexpectedResponseCodeException(requestUri, connection.getResponseCode(),
                    "$requestUri -> ${connection.getResponseCode()}, deviceUnitID:$deviceUnitId, applicationKey:$applicationKey")
            } finally {
                this@GarminDeviceCredentialExchanger.disconnectQuietly(connection)
            }
        }

    }

    /**
     * Sends a form-encoded device ID, authorized with the bearer token; for unit ID 12345 the body
     * is device_id=12345, which is 15 bytes and also the fixed streaming length.
     */
    private fun exchangeDeviceTokens() : OAuth1Credential {
        "https://${connectEnvironment.hostName}/oauth-service/oauth/exchange/device/1.0".toString().let { requestUri ->
            (URLEncoder.encode("device_id", "UTF-8") + "=" + URLEncoder.encode(deviceUnitId.toString(), "UTF-8")).toByteArray().let{ requestBody ->
                var connection : HttpURLConnection? = null
                try {
                    connection = (URL(requestUri).openConnection() as HttpURLConnection)
                        .apply{
                            requestMethod = "POST"
                            useCaches = false
                            doOutput = true
                            setRequestProperty("Authorization", "Bearer $signedInCustomerOAuth2DIBearerToken")
                            setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                            // Fixed-length streaming has to be set before connect(), and the write
                            // below must supply exactly this many bytes.
                            setFixedLengthStreamingMode(requestBody.size)
                            connect()
                        }
                    // use closes the output stream after the write, which completes the body
                    // before the response code is read.
                    connection.getOutputStream().use { it.write(requestBody) }
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                        return connection.getInputStream().readBytes().let{ String(it)}.let { JSONArray(it) }.let { parseTokens(requestUri, it) }
                    else throw UnexpectedResponseCodeException(requestUri, connection.getResponseCode(),
                        "$requestUri -> ${connection.getResponseCode()}, deviceUnitID:$deviceUnitId")
                } finally {
                    this@GarminDeviceCredentialExchanger.disconnectQuietly(connection)
                }
            }
        }

    }

    /**
     * Returns the first element whose deviceConsumerType exactly equals the enum name, for example
     * DEVICE. The user token and secret come first and the consumer token and secret after them;
     * missing fields become empty strings. A matching element without either nested object throws
     * JSONException.
     */
    private fun parseTokens(requestUri: String, responseArray: JSONArray) : OAuth1Credential {
        responseArray.let {
            for (i in 0 until it.length()){
                it.getJSONObject(i).apply {
                    if (getString("deviceConsumerType") == deviceConsumerType.name) {
                        // return@parseTokens leaves the whole function from inside the nested
                        // lambdas, so later elements are not examined.
                        return@parseTokens getJSONObject("deviceConsumerTokenDto").let { consTok ->
                            getJSONObject("userTokenDto").let { usr ->
                                OAuth1Credential(
                                    usr.optString("token", ""),
                                    usr.optString("secret", ""),
                                    consTok.optString("token",""),
                                    consTok.optString("secret","")
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when no element matches, including for an empty array.
        throw Exception("[$requestUri]'s response JSON did not contain deviceConsumerType '${deviceConsumerType.name}' for deviceUnitID $deviceUnitId")
    }

    /**
     * Runs blocking network I/O on the calling thread, and each call makes a new request.
     */
    fun exchangeForTokens(): OAuth1Credential {
        // The bearer path is taken whenever the token is non-blank, even if an OAuth1 credential is
        // also supplied.
        return if (!signedInCustomerOAuth2DIBearerToken.isNullOrBlank()) exchangeDeviceTokens() else fetchTokensByApplicationKey()
    }
}
