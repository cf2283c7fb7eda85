/*
 * Customizes a base request by the numeric type chosen at construction. Every override switches on
 * that type and either returns a type-specific value or falls through to the BaseRequest
 * behaviour. Type 1 fetches config: it adds an "ap_req" JSON parameter built from auth, link
 * token, debug, app-installed, pay-mode, cashier and device data, and it requires sync. Type 2
 * posts to a log path with its own headers, its own request builder and an unparsed response. Type
 * 0, type 3 and unknown values mostly keep the defaults for a cashier/main call.
 */
package cashier;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import sdk.CashierUtil;

import org.json.JSONException;
import org.json.JSONObject;

import request.BaseRequest;
import app.AppHolder;
import logging.Logger;
import params.RequestParams;
import poly.Polynomial;
import sdk.AuthProvider;
import device.InfoUtil;
import auth.AuthInfo;
import pkg.PackageHolder;
import stat.LogUtil;

public class CashierApi extends BaseRequest {

    /**
     * Fixed for the object's lifetime and read by every override; values other than 1 and 2 behave
     * like 0 almost everywhere.
     */
    public final int type;

    public CashierApi(int type) {
        super();
        this.type = type;
    }

    @Override
    public String addSignedParams(RequestParams requestParams, HashMap<String, String> signParams, HashMap<String, String> params) throws JSONException {
        // Only type 1 adds anything here; every type then ends in the base implementation.
        switch (type) {
            case 0:
            default:
                break;
            case 1:
                // Kept apart from params and filled only by the last step, so if any earlier call
                // throws, an empty map is merged and params gain nothing.
                HashMap<String, String> paramsMap = new HashMap<>();
                try {
                    AuthInfo info = AuthProvider.getAuthInfo();
                    JSONObject apReqJson = new JSONObject();
                    // Uses the request's own context when present, else the application context
                    // held by AppHolder.
                    Context currentContext = requestParams != null ? requestParams.context : null;
                    if (currentContext == null) {
                        currentContext = AppHolder.getInstance().context.getApplicationContext();
                    }
                    String cashierString = CashierUtil.getCashierInfo(requestParams, currentContext);
                    String deviceName = InfoUtil.getDeviceInfo(requestParams, currentContext);
                    // Missing auth info yields an empty token rather than a NullPointerException.
                    String authToken = info != null ? info.getAuthToken() : "";
                    apReqJson.put("", authToken);
                    apReqJson.put("ap_link_token", requestParams != null ? requestParams.linkToken : "");
                    apReqJson.put("", String.valueOf(CashierUtil.isDebugMode()));
                    // A fixed package name is the fallback; catching Throwable covers a null or
                    // empty packages list, which would otherwise throw.
                    String query = "com.eg.android.AlipayGphone";
                    try {
                        query = PackageHolder.packages.get(0).packageName;
                    } catch (Throwable ignored) {
                    }
                    apReqJson.put("", String.valueOf(CashierUtil.isAppInstalled(query)));
                    apReqJson.put("", String.valueOf(requestParams != null ? requestParams.payMode : "_"));
                    apReqJson.put("", cashierString);
                    apReqJson.put("", deviceName);
                    // The whole JSON object travels as one string value under "ap_req".
                    paramsMap.put("ap_req", apReqJson.toString());
                    LogUtil.info(requestParams, "", "",
                            (info != null ? info.getAuthToken() : "") + "|" + cashierString);

                } catch (Exception e) {
                    LogUtil.error(requestParams, "", "", e);
                }
                // Runs on both success and failure, so after a caught error params are simply left
                // as they were.
                params.putAll(paramsMap);
                Logger.debug("", params + "");
                break;
            case 2:
                break;
            case 3:
                break;
        }
        return super.addSignedParams(requestParams, signParams, params);
    }

    @Override
    public String buildPayload(RequestParams requestParams) throws JSONException {
        switch (type) {
            case 0:
            default:
                // Types 0, 1 and 3 and any unknown value all land here, so type 1 also gets
                // version 5.0.0 from getApiVersion and then has ap_req added by addSignedParams.
                HashMap<String, String> common = new HashMap<>();
                common.put("device", Build.MODEL);
                common.put("namespace", "com.alipay.mobilecashier");
                common.put("api_name", "com.alipay.mcpay");
                common.put("api_version", getApiVersion());
                HashMap<String, String> bizParams = new HashMap<>();
                return addSignedParams(requestParams, common, bizParams);
            case 2:
                // The log call uses a fixed version "1.0.0" instead of getApiVersion, and puts
                // log_v in the business params.
                HashMap<String, String> common2 = new HashMap<>();
                common2.put("api_name", "/sdk/log");
                common2.put("api_version", "1.0.0");
                HashMap<String, String> bizParams2 = new HashMap<>();
                bizParams2.put("log_v", "1.0");
                return addSignedParams(requestParams, common2, bizParams2);
        }
    }

    @Override
    public Polynomial createRequest(RequestParams request, Context context, String bytesUA) throws IOException, JSONException {
        switch (type) {
            case 0:
            default:
                break;
            case 1:
                break;
            case 2:
                // Type 2 builds its request directly and never reaches the base createRequest.
                return buildRequest(request, context, bytesUA, "", true);
            case 3:
                break;
        }
        return super.createRequest(request, context, bytesUA);
    }

    @Override
    public JSONObject getApiInfo() throws JSONException {
        // Type 1 maps to sdkConfig/obtain and type 2 to no API info (null); everything else maps
        // to cashier/main.
        switch (type) {
            case 0:
            default:
                break;
            case 1:
                return BaseRequest.createApiInfo("sdkConfig", "obtain");
            case 2:
                return null;
            case 3:
                break;
        }
        return BaseRequest.createApiInfo("cashier", "main");
    }

    @Override
    public boolean isSyncRequired() {
        switch (type) {
            case 0:
            default:
                break;
            case 1:
                return true;
            case 2:
                break;
            case 3:
                break;
        }
        return false;
    }

    @Override
    public Map getHeaders(boolean hasSyncRequired, String svcName) {
        switch (type) {
            case 0:
            default:
                break;
            case 1:
                break;
            case 2:
                // For type 2 these headers replace the base ones entirely; svcName is ignored and
                // the sync flag is sent as "true" or "false".
                Map httpHeader = new HashMap();
                httpHeader.put("", String.valueOf(hasSyncRequired));
                httpHeader.put("content-type", "application/octet-stream");
                httpHeader.put("des-mode", "CBC");
                return httpHeader;
            case 3:
                break;
        }
        return super.getHeaders(hasSyncRequired, svcName);
    }

    @Override
    public String getApiVersion() {
        switch (type) {
            case 0:
            default:
                return "4.9.0";
            case 1:
                return "5.0.0";
            case 2:
                return "4.9.0";
            case 3:
                return "4.9.0";
        }
    }

    @Override
    public String parseResponse(RequestParams request, String response, JSONObject header) {
        // Type 2 hands back the raw body and ignores header; the other types use the base parsing.
        switch (type) {
            case 0:
            default:
                break;
            case 1:
                break;
            case 2:
                return response;
            case 3:
                break;
        }
        return super.parseResponse(request, response, header);
    }
}
