// Plain stand-in of the payment SDK: the parameters of one pay request.
package params;

import android.content.Context;

public class RequestParams {
    public Context context;
    public String linkToken;
    public String payMode;
}
