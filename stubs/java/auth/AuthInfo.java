// Plain stand-in of the payment SDK: the signed-in account's token.
package auth;

public class AuthInfo {
    private final String mAuthToken;

    public AuthInfo(String authToken) {
        mAuthToken = authToken;
    }

    public String getAuthToken() {
        return mAuthToken;
    }
}
