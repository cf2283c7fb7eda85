// Plain stand-in of the payment SDK: reads the saved auth token; none is saved by the stand-in, so no account.
package sdk;

import android.content.Context;

import app.AppHolder;
import auth.AuthInfo;

public class AuthProvider {
    public static AuthInfo getAuthInfo() {
        Context context = AppHolder.getInstance().context;
        if (context == null) return null;
        String token = context.getSharedPreferences("cashier_auth", Context.MODE_PRIVATE).getString("auth_token", null);
        return token == null ? null : new AuthInfo(token);
    }
}
