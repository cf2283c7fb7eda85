// Plain stand-in of the payment SDK's request: builds the request text from its input, sends nothing
// (there is no payment server) and answers unpaid.
package request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import galois.GaloisField929;
import params.RequestParams;
import poly.Polynomial;

public abstract class BaseRequest {

    public abstract String buildPayload(RequestParams requestParams) throws JSONException;

    public abstract JSONObject getApiInfo() throws JSONException;

    public abstract boolean isSyncRequired();

    public abstract String getApiVersion();

    public static JSONObject createApiInfo(String name, String method) throws JSONException {
        JSONObject apiInfo = new JSONObject();
        apiInfo.put("name", name);
        apiInfo.put("method", method);
        return apiInfo;
    }

    public String addSignedParams(RequestParams requestParams, HashMap<String, String> signParams, HashMap<String, String> params) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("api", getApiInfo());
        request.put("sign", new JSONObject(signParams));
        request.put("params", new JSONObject(params));
        return request.toString();
    }

    public Polynomial createRequest(RequestParams request, Context context, String bytesUA) throws IOException, JSONException {
        JSONObject apiInfo = getApiInfo();
        String svcName = apiInfo != null ? apiInfo.getString("name") + "." + apiInfo.getString("method") : "";
        return buildRequest(request, context, bytesUA, svcName, isSyncRequired());
    }

    /** The request text (headers, payload, user agent) as a polynomial over GaloisField929: one byte a coefficient. */
    public Polynomial buildRequest(RequestParams request, Context context, String bytesUA, String svcName, boolean hasSyncRequired) throws JSONException {
        JSONObject text = new JSONObject();
        text.put("headers", new JSONObject(getHeaders(hasSyncRequired, svcName)));
        text.put("payload", buildPayload(request));
        text.put("ua", bytesUA);
        byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        int[] coefficients = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            coefficients[i] = (bytes[i] & 0xff) % 929;
        }
        return new Polynomial(GaloisField929.FIELD, coefficients);
    }

    public Map<String, String> getHeaders(boolean hasSyncRequired, String svcName) {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("svc-name", svcName);
        headers.put("sync", String.valueOf(hasSyncRequired));
        return headers;
    }

    /** Nothing was sent, so nothing was paid. */
    public String parseResponse(RequestParams request, String response, JSONObject header) {
        return "unpaid";
    }
}
