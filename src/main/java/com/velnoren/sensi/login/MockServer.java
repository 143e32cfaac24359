/*
 * Retrofit interface to a mock backend that tests use to seed canned data and responses and to
 * read back what the app sent. Nearly every path carries a device id, which keeps each device's
 * seeds and recorded requests apart. The seed calls are PUTs of status codes, error codes, lists
 * and bodies. getRequests and getSocketRequests return the logged HTTP and socket traffic. As
 * usual for Retrofit, each method only builds a Call, and nothing is sent until that Call is
 * executed or enqueued.
 */
package com.velnoren.sensi.login;

import com.velnoren.sensi.MockServerHttpRequest;
import com.velnoren.sensi.MockServerSocketRequest;
import com.velnoren.sensi.api.contractor.Contractor;
import com.velnoren.sensi.api.events.EnergyPrograms;
import com.velnoren.sensi.api.runtime.RuntimeData;
import com.velnoren.sensi.api.servicereminders.ServiceReminder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MockServer
{

    /**
     * The device id is the first path segment here, with no "/thermostats" prefix.
     */
    @GET("/{device_id}/accounts/{account_id}/password")
    Call<String> getChangedPassword(@Path("device_id") String deviceId, @Path("account_id") String accountId);


    @GET("/thermostats/{device_id}")
    Call<List<HashMap<String, Object>>> getThermostats(@Path("device_id") String deviceId);

    /**
     * Uses the same path as getThermostats and differs only in the HTTP method; it sends the whole
     * list of maps as the body.
     */
    @PUT("/thermostats/{device_id}")
    Call<Void> initializeList(@Path("device_id") String deviceId, @Body List<Map<String, Object>> list);


    @GET("/thermostats/{device_id}/{icd_id}")
    Call<HashMap<String, Object>> getThermostat(
            @Path("device_id") String deviceId, @Path("icd_id") String icdId);

    @PUT("/thermostatInfo/{device_id}/{icd_id}")
    Call<Void> initializeThermostatInfo(
            @Path("device_id") String deviceId, @Path("icd_id") String icdId, @Body Map<String, Object> info);


    /**
     * The caller names the state field in the path, and the value comes back as a raw string.
     */
    @GET("/thermostats/{device_id}/{icd_id}/state/{state_field}")
    Call<String> getStateField(
            @Path("device_id") String deviceId, @Path("icd_id") String icdId, @Path("state_field") String stateField);


    /**
     * Fetches the whole control block, deserialized into ControlBlock; getControlField below
     * returns a single field as a string.
     */
    @GET("/thermostats/{device_id}/{icd_id}/state/control")
    Call<ControlBlock> getControlBlock(
            @Path("device_id") String deviceId, @Path("icd_id") String icdId);

    @GET("/thermostats/{device_id}/{icd_id}/state/control/{field}")
    Call<String> getControlField(
            @Path("device_id") String deviceId, @Path("icd_id") String icdId, @Path("field") String field);



    /**
     * Sends no body; the request carries only the device id in its path.
     */
    @PUT("/state/{device_id}")
    Call<Void> emit(@Path("device_id") String deviceId);


    @PUT("/account/preferences/{device_id}/{email}")
    Call<Void> putAccountPreferences(
            @Path("device_id") String deviceId, @Path("email") String emailId, @Body AccountPrefsBody body);

    @PUT("/logins/{device_id}")
    Call<Void> registerBadLogin(@Path("device_id") String deviceId,@Body BadLoginBody body);

    /**
     * The {username} segment is filled from the argument named emailId.
     */
    @PUT("/seed/createAccount/{device_id}/{username}")
    Call<Void> putCreateAccountStatusCode(
            @Path("device_id") String deviceId, @Path("username") String emailId,@Body StatusCodeBody statusCode);

    @PUT("/seed/energyPrograms/{device_id}/{user_id}")
    Call<Void> putEnergyPrograms(
            @Path("device_id") String deviceId, @Path("user_id") String userId,@Body List<EnergyPrograms> body);

    /**
     * Shares its path with deleteHttpError; the HttpError body identifies which error to add or
     * remove.
     */
    @PUT("/seed/httpError/{device_id}")
    Call<Void> putHttpError(
            @Path("device_id") String deviceId, @Body HttpError httpError);

    // A plain DELETE cannot carry a request body in Retrofit
    @HTTP(method = "DELETE", path = "/seed/httpError/{device_id}", hasBody = true)
    Call<Void> deleteHttpError(
            @Path("device_id") String deviceId, @Body HttpError httpError);



    /**
     * This is the only shown endpoint whose path has no device id, so its seed is keyed by
     * username alone.
     */
    @PUT("/seed/password/reset/{username}")
    Call<Void> putPasswordResetStatusForUsername(
            @Path("username")String username,@Body ResetPasswordStatusBody body);

    @PUT("/seed/account/{device_id}/{username}")
    Call<Void> putEmailChangeStatusCode(
            @Path("device_id") String deviceId, @Path("username") String emailId,@Body StatusCodeBody body);

    @PUT("/weather/{device_id}/{postal_code}")
    Call<Void> putWeather(
            @Path("device_id") String deviceId, @Path("postal_code") String postalCode,@Body WeatherBody body);

    @PUT("/seed/setControlEventErrorCode/{device_id}/{icd_id}")
    Call<Void> putSetControlEventErrorCode(
            @Path("device_id") String deviceId, @Path("icd_id") String icdId,@Body StatusCodeBody statusCode);

    /**
     * Despite its name, this sends a PUT with the time zone list as its body. Because the path has
     * no leading slash, Retrofit resolves it relative to the base URL's path rather than to the
     * host root.
     */
    @PUT("{device_id}/timezones/{country_code}")
    Call<Void> getTimeZones(
            @Path("device_id") String deviceId,@Path("country_code") String countryCodeId,@Body List<String> timezones);

    @PUT("/seed/setTemperatureEventErrorCode/{device_id}/{icd_id}")
    Call<Void> putSetTemperatureEventErrorCode(
            @Path("device_id") String deviceId, @Path("icd_id") String icdId,@Body StatusCodeBody statusCode);

    /**
     * Returns the HTTP requests that were logged for this device, as MockServerHttpRequest
     * objects.
     */
    @GET("/requests/{device_id}")
    Call<List<MockServerHttpRequest>> getRequests(@Path("device_id") String deviceId);

    @GET("/socket_requests/{device_id}")
    Call<List<MockServerSocketRequest>> getSocketRequests(@Path("device_id") String deviceId);

    @PUT("/seed/reminders/{device_id}/{icdId}")
    Call<Void> putServiceReminders(@Path("device_id") String deviceId, @Path("icdId") String icdId,@Body List<ServiceReminder> serviceReminders);


    @PUT("/{device_id}/contractors/{phone_number}")
    Call<Void> putContractor(@Path("device_id") String deviceId, @Path("phone_number") String phoneNumber,@Body Contractor contractor);

    /**
     * The interval is the first path segment, before the device id and icd id.
     */
    @PUT("/seed/usageData/{interval}/{device_id}/{icd_id}")
    Call<Void> putUsageData(@Path("interval") String interval,@Path("device_id") String deviceId, @Path("icd_id") String icdId, @Body RuntimeData data);

    @PUT("/schedules/{device_id}/{icd_id}")
    Call<Void> initializeSchedules(@Path("device_id")String deviceId, @Path("icd_id") String icdId,@Body Map<String, Object> schedules );

    @PUT("/seed/{device_id}/forcedisconnect/{timeout}" )
    Call<Void>putForceDisconnectTimeout(@Path("device_id")String deviceId, @Path("timeout") Integer timeout);

    /**
     * A DELETE on the bare device path.
     */
    @DELETE("/{device_id}")
    Call<Void>cleanupMockServer(@Path("device_id")String deviceId);

}
