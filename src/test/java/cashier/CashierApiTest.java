/*
 * Exercises CashierApi for the constructor codes 0, 1 and 2 against one RequestParams. Each test
 * builds the JSON payload and checks the api name, the device and api version in the sign block,
 * the headers, and what parseResponse makes of a body. Code 2 stands apart: it has no api info and
 * no api block in its payload. For code 2, createRequest returns a Polynomial that is compared
 * with the JSON text of its headers, payload and user agent.
 */
package cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import params.RequestParams;
import poly.Polynomial;

@RunWith(RobolectricTestRunner.class)
public class CashierApiTest {

    private final RequestParams mParams = new RequestParams();

    {
        // JUnit builds a new instance for every test method, so each test starts from the same
        // context, token and pay mode.
        mParams.context = RuntimeEnvironment.getApplication();
        mParams.linkToken = "tok";
        mParams.payMode = "1";
    }

    @Test
    public void cashierRequest() throws Exception {
        CashierApi api = new CashierApi(0);
        JSONObject payload = new JSONObject(api.buildPayload(mParams));
        assertEquals("cashier", payload.getJSONObject("api").getString("name"));
        assertEquals(Build.MODEL, payload.getJSONObject("sign").getString("device"));
        assertEquals("4.9.0", payload.getJSONObject("sign").getString("api_version"));
        assertEquals("cashier.main", api.getHeaders(api.isSyncRequired(), "cashier.main").get("svc-name"));
        // For code 0, an empty JSON body parses as "unpaid".
        assertEquals("unpaid", api.parseResponse(mParams, "{}", null));
    }

    @Test
    public void sdkConfigRequest() throws Exception {
        CashierApi api = new CashierApi(1);
        assertTrue(api.isSyncRequired());
        JSONObject payload = new JSONObject(api.buildPayload(mParams));
        assertEquals("sdkConfig", payload.getJSONObject("api").getString("name"));
        assertEquals("5.0.0", payload.getJSONObject("sign").getString("api_version"));
        // ap_req is a JSON string nested inside params, so it has to be parsed a second time to
        // reach the link token.
        JSONObject apReq = new JSONObject(payload.getJSONObject("params").getString("ap_req"));
        assertEquals("tok", apReq.getString("ap_link_token"));
    }

    @Test
    public void logRequest() throws Exception {
        CashierApi api = new CashierApi(2);
        assertNull(api.getApiInfo());
        Map headers = api.getHeaders(true, "");
        assertEquals("CBC", headers.get("des-mode"));
        // For code 2, parseResponse hands the raw body back unchanged instead of interpreting it.
        assertEquals("raw", api.parseResponse(mParams, "raw", null));

        String payload = api.buildPayload(mParams);
        assertFalse(new JSONObject(payload).has("api"));
        assertEquals("1.0", new JSONObject(payload).getJSONObject("params").getString("log_v"));
        Polynomial request = api.createRequest(mParams, mParams.context, "ua");
        // JSONObject does not fix key order, but only the text's length and its first character
        // are compared, and neither depends on the order.
        String text = new JSONObject().put("headers", new JSONObject(headers))
                .put("payload", payload).put("ua", "ua").toString();
        // One more coefficient than the degree means one coefficient per character: for a text of
        // 80 characters the degree is 79.
        assertEquals(text.length() - 1, request.getDegree());
        assertEquals('{', request.coefficients[0]);
    }
}
