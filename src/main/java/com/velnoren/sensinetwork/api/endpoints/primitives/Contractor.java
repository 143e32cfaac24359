/*
 * Plain data holder for a contractor's id, name, postal address, main phone and logo URL, kept in
 * public fields that can be filled one at a time after the empty constructor or all at once
 * through the full one.
 */
package com.velnoren.sensinetwork.api.endpoints.primitives;

public class Contractor {

    public Integer Id;
    public String Name;
    public String City;
    public String AddressLine1;
    public String AddressLine2;
    public String AddressLine3;
    public String State;
    public String ZipCode;
    public String Country;
    public String MainPhone;
    public String LogoURL;

    /**
     * Leaves every field null.
     */
    public Contractor() {

    }

    /**
     * Arguments map one to one onto the fields in declaration order.
     */
    public Contractor(Integer id, String name, String city, String addressLine1, String addressLine2, String addressLine3, String state, String zipCode, String country, String mainPhone, String logoURL) {
        Id = id;
        Name = name;
        City = city;
        AddressLine1 = addressLine1;
        AddressLine2 = addressLine2;
        AddressLine3 = addressLine3;
        State = state;
        ZipCode = zipCode;
        Country = country;
        MainPhone = mainPhone;
        LogoURL = logoURL;
    }
}
