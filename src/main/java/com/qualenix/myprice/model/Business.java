/*
 * A store as parsed from JSON by Gson and passed between Android components as a Parcelable. Gson
 * fills the private fields through the SerializedName keys and the no-argument constructor. The
 * Parcel constructor and writeToParcel move the same 13 strings in the same order, and CREATOR
 * rebuilds an instance from a parcel. The getters only read, so an instance does not change once
 * built.
 */
package com.qualenix.myprice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A store. Coordinates are strings and may be empty or null, as may phone and website.
 */
public class Business implements Parcelable
{
    /**
     * Gson matches each field by its SerializedName, so renaming a Java field does not change the
     * JSON key it reads.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("address3")
    private String address3;
    @SerializedName("city")
    private String city;
    @SerializedName("postalcode")
    private String postalcode;
    @SerializedName("phone")
    private String phone;
    @SerializedName("website")
    private String website;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * The JSON key google_place_id feeds googlePlaceID, as image_url feeds imageURL.
     */
    @SerializedName("google_place_id")
    private String googlePlaceID;
    @SerializedName("image_url")
    private String imageURL;

    /**
     * Left empty for Gson, which sets the fields directly after construction.
     */
    public Business()
    {
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them; adding or moving a field needs
     * the same change in both methods.
     */
    protected Business(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        address3 = in.readString();
        city = in.readString();
        postalcode = in.readString();
        phone = in.readString();
        website = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        googlePlaceID = in.readString();
        imageURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Null strings are allowed here and come back as null through readString.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(address3);
        dest.writeString(city);
        dest.writeString(postalcode);
        dest.writeString(phone);
        dest.writeString(website);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(googlePlaceID);
        dest.writeString(imageURL);
    }

    @Override
    public int describeContents()
    {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild a Business from a parcel or
     * to make typed arrays.
     */
    public static final Creator<Business> CREATOR = new Creator<Business>()
    {
        @Override
        public Business createFromParcel(Parcel in)
        {
            return new Business(in);
        }

        @Override
        public Business[] newArray(int size)
        {
            return new Business[size];
        }
    };

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getAddress1()
    {
        return address1;
    }

    public String getAddress2()
    {
        return address2;
    }

    public String getAddress3()
    {
        return address3;
    }

    public String getCity()
    {
        return city;
    }

    public String getPostalcode()
    {
        return postalcode;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getWebsite()
    {
        return website;
    }

    /**
     * Returned as the raw text received, with no parsing to a number; it may be null or empty.
     */
    public String getLatitude()
    {
        return latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public String getGooglePlaceID()
    {
        return googlePlaceID;
    }

    public String getImageURL()
    {
        return imageURL;
    }
}
