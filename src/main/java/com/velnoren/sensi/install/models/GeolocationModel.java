/*
 * Turns the device position into address fields (street, city, state, postal code, country code)
 * through the platform Geocoder. It does this either at once, from the network provider's last
 * known fix, or later, from one GPS update. Both paths store the geocoder's result list and copy
 * its first entry into the fields the getters return. The later path reports to the listener set
 * in geolocate, which must be set before any callback arrives.
 */
package com.velnoren.sensi.install.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The lint check for location permission is suppressed, so callers must hold location permission
 * before these LocationManager calls run.
 */
@SuppressLint("MissingPermission")
public class GeolocationModel implements LocationListener {

	protected Context context;
	protected Geocoder geocoder;
	protected Location lastKnownLocation;
	protected LocationManager locationManager;
	protected double latitude;
	protected double longitude;
	protected List<Address> coordinateLocation;
	public locationFoundListener listener;

	private String address;
	private String city;
	private String state;
	private String zipcode;
	private String country;

	public interface locationFoundListener {
		void locationFound(boolean success);
	}

	public GeolocationModel(Context context) {
		this.context = context;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public String getZipcode() {
		return zipcode;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getCountry() {
		return country;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * True if lastknown location found
	 * False if error finding last known location
	 */
	public boolean gelocationHasLastKnownLocation() {
        lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // With no stored network fix this returns false and leaves the address fields holding
        // their earlier values.
        if (lastKnownLocation == null) {
            return false;
        } else {
			latitude = lastKnownLocation.getLatitude();
			longitude = lastKnownLocation.getLongitude();
		}
		try {
			// Asks for at most one result; an IOException returns false before any field is
			// updated.
			coordinateLocation = getGeocoder().getFromLocation(latitude, longitude, 1);
		} catch (IOException e) {
			return false;
		}
		populateAddressFields();
        return true;
	}

	public void geolocate(locationFoundListener aListener) {
        listener = aListener;
        // Callbacks arrive on the main looper. The listener is stored first because
        // onLocationChanged and onProviderDisabled call it.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
    }

	protected boolean populateAddressFields() {
		// A null or empty result list leaves every field as it was, yet the method still returns
		// true.
		if (coordinateLocation != null && coordinateLocation.size() > 0) {
			// Joins the house number and street name with a space; string concatenation writes a
			// null part as the text null.
			address = coordinateLocation.get(0).getSubThoroughfare() + " " + coordinateLocation.get(0).getThoroughfare();
			city = coordinateLocation.get(0).getLocality();
			state = coordinateLocation.get(0).getAdminArea();
			zipcode = coordinateLocation.get(0).getPostalCode();
			country = coordinateLocation.get(0).getCountryCode();
		}
		return true;
	}

	protected Geocoder getGeocoder() {
		if (geocoder == null) {
			geocoder = new Geocoder(context, Locale.getDefault());
		}
		return geocoder;
	}

	@Override
	public void onLocationChanged(Location location) {
		try {
			coordinateLocation = getGeocoder().getFromLocation(location.getLatitude(),  location.getLongitude(), 1);
			populateAddressFields();
			// If geocoding throws, the listener is called with false for this fix.
			listener.locationFound(true);
		} catch (IOException e) {
			e.printStackTrace();
			listener.locationFound(false);
		}
		// Unregisters after the single fix, whether geocoding worked or not.
		locationManager.removeUpdates(this);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {
		// A disabled provider ends the request and reports failure.
		listener.locationFound(false);
		locationManager.removeUpdates(this);
	}
}
