/*
 * Read-only holder: the four strings are set once in the constructor and then only read through
 * getters. OAuthSigner uses the consumer pair to build its consumer and the token pair for the
 * accessor.
 */
package oauth;

/**
 * The four OAuth 1.0 secrets a signed request needs: the user's access token and secret, and the
 * consumer's key and secret.
 */
public class OAuth1Credential {
    private final String accessToken;
    private final String accessTokenSecret;
    private final String consumerKey;
    private final String consumerSecret;

    /**
     * The order matters because all four are strings: token, token secret, consumer key, consumer
     * secret. Nulls are stored as given.
     */
    public OAuth1Credential(String accessToken, String accessTokenSecret, String consumerKey, String consumerSecret) {
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }
}
