/*
 * Builds TLSv1.2 socket factories that use the platform's default X509 trust manager, and decides
 * whether an HTTPS connection gets one. The trust manager is created lazily on the first
 * getTrustManager call and then shared by every factory that createSocketFactory makes.
 * configureTls checks isTlsSupported, which returns false, so configureTls only logs.
 */
package com.garmin.android.framework.util.servercommunication

import android.annotation.SuppressLint
import android.util.Log
import java.net.URLConnection
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.JvmStatic

@SuppressWarnings("LogNotTimber")
class TLSv12Helper {
    companion object {
        private const val TAG = "TLSv12Helper"
        private val trustManagerLazy = lazy {
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply {
                    // A null KeyStore makes the factory use the platform's default trusted
                    // certificates.
                    this.init(null as KeyStore?)
                }.trustManagers.first{ it is X509TrustManager } as X509TrustManager
        }

        @JvmStatic
        @SuppressLint("ObsoleteSdkInt")
        fun isTlsSupported(): Boolean {
            // Explicit TLS v1.2 configuration is never applied.
            return false
        }

        @JvmStatic
        fun createSocketFactory(): TlsSocketFactory {
            return SSLContext.getInstance("TLSv1.2")
                .apply {
                    // With null key managers no client certificate is offered, and a null
                    // SecureRandom uses the default source.
                    init(null, arrayOf(getTrustManager()), null)
                }.socketFactory.let {
                    TlsSocketFactory(it)
                }
        }

        @JvmStatic
        fun configureTls(connection: URLConnection) {
            if (isTlsSupported() && connection is HttpsURLConnection) {
                try {
                    Log.d(TAG, "Configuring TLS for connection $connection")
                    // Any exception thrown while building the factory is caught and logged, so the
                    // connection keeps its existing factory.
                    connection.sslSocketFactory = createSocketFactory()
                } catch (t: Exception) {
                    Log.e(TAG, "Error configuring TLS for connection: $connection")
                }
            } else {
                Log.d(TAG, "TLS configuration is unnecessary for connection: $connection")
            }
        }

        @JvmStatic
        fun getTrustManager(): X509TrustManager {
            return trustManagerLazy.value
        }

        @JvmStatic
        fun noOp() {
            // calling this only forces the class to be loaded and its static initializer to run
        }
    }
}
