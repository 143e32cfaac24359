/*
 * Base for provisioning responses. It keeps the caller's storage and offers a SessionStorage over
 * it, created on first use. The three-argument constructor forwards the shared secret to
 * BaseResponse, and subclasses such as GetMacIdEndPoint's Response use it to decrypt the body.
 */
package com.velnoren.emersonthermostat.api.mock;

import com.common.Storage;
import com.velnoren.emersonthermostat.api.SessionStorage;
import com.velnoren.restfetcher.BaseResponse;
import com.velnoren.restfetcher.RestResponse;

public class SensiPlusApiBaseResponse extends BaseResponse {

    private final Storage storage;

    public SensiPlusApiBaseResponse(Storage storage, RestResponse response) {
        super(response);
        this.storage = storage;
    }

    public SensiPlusApiBaseResponse(Storage storage, RestResponse response, String sharedSecret) {
        super(response, sharedSecret);
        this.storage = storage;
    }

    protected SessionStorage sessionStorage;
    protected SessionStorage getSessionStorage() {
        // Created on the first call from the stored storage and reused afterwards.
        if (sessionStorage == null) sessionStorage = new SessionStorage(storage);
        return sessionStorage;
    }
}
