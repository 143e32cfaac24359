/*
 * Creates the secure session that the other provisioning calls rely on. Request POSTs a body that
 * SecureSessionModel builds from the PIN and storage. When the fetch succeeds, the request gives
 * the parsed reply back to that same model. Listeners see success only if the model accepts the
 * reply; otherwise they get a 400 error. Response parses the JSON body with Gson into
 * SecureSessionResponseEntity and exposes the device public key, encrypted data, IV, checksum and
 * session id.
 */
package com.velnoren.emersonthermostat.api;

import com.common.Storage;
import com.velnoren.emersonthermostat.provisioning.SecureSessionModel;
import com.velnoren.restfetcher.BaseResponse;
import com.velnoren.restfetcher.RestError;
import com.velnoren.restfetcher.RestMethod;
import com.velnoren.restfetcher.RestResponse;
import com.google.gson.Gson;

public class SecureSessionEndPoint {

    static public class Request extends SensiPlusApiBaseRequest {

        protected SecureSessionModel secureSessionModel;
        protected String pin;
        private Storage storage;

        public Request(Storage storage) {
            super(storage);
            this.storage = storage;
        }

        /**
         * Must be called before the body is built, because getRequestBody passes this pin to the
         * model.
         */
        public void setPin(String pin) {
            this.pin = pin;
        }

        @Override
        public String getApiResource() {
            return super.getApiResource() + NetworkConfiguration.SENSI_PROV_SECURE_SESSION_ENDPOINT;
        }

        @Override
        public RestMethod getRestMethod() {
            return RestMethod.POST;
        }

        @Override
        public String getRequestBody() {
            // The model is kept in a field because onFetchSuccess needs this same instance to
            // finish the session, so the body must be built before a success arrives.
            secureSessionModel = new SecureSessionModel(pin, storage);
            return new Gson().toJson(secureSessionModel.requestDictionary());
        }

        @Override
        public Response createApiResponse(RestResponse response) {
            return new Response(response);
        }

        @Override
        public void onFetchSuccess(RestResponse response) {
            // Parses a fresh Response from the raw reply and lets the model decide; only an
            // accepted reply is passed on as a success.
            if (secureSessionModel.createSecureSession(new Response(response))) {
                super.onFetchSuccess(response);
                return;
            }

            // Reported as status 400 even though the HTTP call itself succeeded, so a rejected
            // handshake reaches listeners through the normal error path.
            super.onFetchError(new RestError(400, "Failed to Create Secure Session"));
        }
    }


    static public class Response extends BaseResponse {

        public Response(RestResponse response) {
            super(response);
        }

        @Override
        protected void processResponse(RestResponse response) {
            super.processResponse(response);

            // Gson matches JSON keys to entity fields by name; any key that is missing leaves its
            // field null.
            entity = new Gson().fromJson(response.body, SecureSessionResponseEntity.class);
        }

        private SecureSessionResponseEntity entity;

        public String getDevicePublicKey() {
            return entity.device_pub_key;
        }
        public String getEncryptedData() {
            return entity.data;
        }
        public String getIntializationVector() {
            return entity.iv;
        }
        public String getCheckSum() {
            return entity.checksum;
        }
        public String getSessionId() {
            return entity.session_id;
        }
    }

    /**
     * Field names are snake_case so that they match the JSON keys exactly as Gson reads them.
     */
    static public class SecureSessionResponseEntity {
        public String device_pub_key;
        public String data;
        public String iv;
        public String checksum;
        public String session_id;
    }
}
