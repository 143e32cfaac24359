/*
 * Base for the provisioning requests. It supplies the configured base address as the root of the
 * resource. In prepare it picks a mock or a real fetcher according to the demo flag and passes in
 * the subclass's URL, method, headers and body. Subclasses add their own path to getApiResource
 * and read session values through a SessionStorage that is created lazily.
 */
package com.velnoren.emersonthermostat.api;

import com.common.Storage;
import com.velnoren.emersonthermostat.api.mock.MockRestFetcher;
import com.velnoren.restfetcher.BaseRequest;
import com.velnoren.restfetcher.RestFetcher;

public class SensiPlusApiBaseRequest extends BaseRequest {

    private Storage storage;

    public SensiPlusApiBaseRequest(Storage storage) {
        super();
        this.storage = storage;
    }

    protected SessionStorage sessionStorage;

    protected SessionStorage getSessionStorage() {
        // Built on first use from the storage given to the constructor, then reused for the rest
        // of this request.
        if (sessionStorage == null) sessionStorage = new SessionStorage(storage);
        return sessionStorage;
    }

    @Override
    public String getApiResource() {
        return NetworkConfiguration.getSensiBaseAdddress();
    }

    @Override
    public void prepare() {
        if (NetworkConfiguration.isDemoMode()) {
            fetcher = new MockRestFetcher(getApiResource(), getRestMethod(), getHeaders(), getRequestBody());
        } else {
            fetcher = new RestFetcher(getApiResource(), getRestMethod(), getHeaders(), getRequestBody());
        }

        // The request registers itself for both callbacks, so subclass overrides of onFetchSuccess
        // and onFetchError receive the fetch results.
        fetcher.onFetchErrorListener = this;
        fetcher.onFetchSuccessListener = this;
    }
}
