/*
 * Fetcher that SensiPlusApiBaseRequest picks in demo mode; it logs each response and then hands it
 * to MockBaseFetcher for delivery.
 */
package com.velnoren.emersonthermostat.api.mock;

import com.velnoren.restfetcher.MockBaseFetcher;
import com.velnoren.restfetcher.RestMethod;
import com.velnoren.restfetcher.RestResponse;

import java.util.Map;

public class MockRestFetcher extends MockBaseFetcher {

    public MockRestFetcher(String url, RestMethod method, Map<String, String> headers, String reqBody) {
        super(url, method, headers, reqBody);
    }

    @Override
    protected void sendResponse(RestResponse response) {
        // Logging comes first so that the response is recorded before the base class passes it to
        // listeners.
        logResponse(response);

        super.sendResponse(response);
    }

    @Override
    public void makeMockCall() {
    }
}
