/*
 * Fetches the device's MAC address over an already created secure session. Request builds a GET
 * URL from the configured base address plus the MAC path, with the session id from SessionStorage
 * filled in. It hands the raw reply to Response along with the session's shared secret. Response
 * hex-decodes that secret, decrypts the body with it, and reads the mac_addr string from the
 * resulting JSON.
 */
package com.velnoren.emersonthermostat.api;

import com.common.Storage;
import com.velnoren.emersonthermostat.api.mock.SensiPlusApiBaseResponse;
import com.velnoren.emersonthermostat.utils.Utility;
import com.velnoren.restfetcher.RestMethod;
import com.velnoren.restfetcher.RestResponse;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMacIdEndPoint {

    public static class Request extends SensiPlusApiBaseRequest {
        private Storage storage;

        public Request(Storage storage) {
            super(storage);
            this.storage = storage;
        }

        @Override
        public String getApiResource() {
            // MessageFormat puts the session id into the {0} slot, so an id of abc gives the base
            // address followed by /prov/mac?session_id=abc.
            return super.getApiResource() + MessageFormat.format(NetworkConfiguration.MAC_ADDRESS_ENDPOINT, getSessionStorage().getSessionId());
        }

        @Override
        public RestMethod getRestMethod() {
            return RestMethod.GET;
        }

        @Override
        public Response createApiResponse(RestResponse response) {
            // Reads the sessionStorage field that getSessionStorage() filled while
            // getApiResource() built the URL, so the URL has to be built before the response is
            // created.
            return new Response(storage, response, sessionStorage.getSharedSecret());
        }
    }

    public static class Response extends SensiPlusApiBaseResponse {

        private static final String MAC_KEY = "mac_addr";
        private String macAddress;

        public Response(Storage storage, RestResponse response, String sharedSecret) {
            super(storage, response, sharedSecret);
        }

        @Override
        protected void processResponse(RestResponse response, String sharedSecret) {
            super.processResponse(response, sharedSecret);

            // The shared secret arrives as a hex string and is turned into raw key bytes before
            // the encrypted body is decrypted with it.
            byte[] hexSharedSecret = Utility.hexToBytes(sharedSecret);
            String responseBody = new Utility().decryptSecureData(response.body, hexSharedSecret);

            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                macAddress = jsonObject.getString(MAC_KEY);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getMacAddress() {
            return macAddress;
        }
    }
}
