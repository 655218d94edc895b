/*
 * One static call does the signing. The credential fills an OAuthAccessor, an OAuthMessage is
 * built from the connection's method and URL with no extra parameters, the library adds the oauth
 * parameters and the signature, and the result is set as the Authorization header.
 */
package oauth;

import net.oauth.OAuthAccessor;
import net.oauth.OAuthConsumer;
import net.oauth.OAuthMessage;

import java.net.HttpURLConnection;
import java.util.Collections;

/**
 * Signs a request with OAuth 1.0 (HMAC-SHA1): the oauth_* parameters and the signature of the
 * method, URL and query go into the Authorization header. The connection must not be connected
 * yet.
 */
public final class OAuthSigner {

    private OAuthSigner() {
    }

    public static void sign(HttpURLConnection connection, OAuth1Credential credential) {
        OAuthAccessor accessor = new OAuthAccessor(
                new OAuthConsumer(null, credential.getConsumerKey(), credential.getConsumerSecret(), null));
        accessor.accessToken = credential.getAccessToken();
        accessor.tokenSecret = credential.getAccessTokenSecret();
        OAuthMessage message = new OAuthMessage(connection.getRequestMethod(), connection.getURL().toString(),
                Collections.<java.util.Map.Entry<String, String>>emptyList());
        try {
            // Each call adds a new nonce and timestamp, so signing the same connection twice gives
            // two different headers.
            message.addRequiredParameters(accessor);
            // HttpURLConnection throws IllegalStateException here once it is connected; a null
            // realm leaves realm out of the header.
            connection.setRequestProperty("Authorization", message.getAuthorizationHeader(null));
        } catch (Exception e) {
            // Checked failures from the library are rethrown unchecked, with the cause kept.
            throw new IllegalStateException("OAuth signing failed", e);
        }
    }
}
