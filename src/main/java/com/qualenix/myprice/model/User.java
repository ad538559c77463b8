/*
 * Carries one user's account, contact and address details between the server's JSON, Android
 * parcels and in-app copies. Gson maps each field through its serialized name. UserDeserializer
 * takes user_id and birthday out of the object, lets a plain Gson fill the rest, then sets those
 * two itself. writeToParcel and the Parcel constructor must keep one field order, and clone copies
 * the one mutable field so a copy can be edited without touching the original.
 */
package com.qualenix.myprice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The three flags are Boolean objects so that a partial User leaves unset ones out of its JSON;
 * their getters read null as false.
 */
public class User implements Parcelable, Cloneable
{
    /**
     * The server may send this key as a number or a string; UserDeserializer stores either as
     * text, so a numeric 42 becomes "42".
     */
    @SerializedName("user_id")
    private String id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("gender")
    private String gender;
    /**
     * Read by UserDeserializer as "yyyy-MM-dd" and written in the same pattern by APIClient's
     * Gson; null when the server's value is missing or unreadable.
     */
    @SerializedName("birthday")
    private Date birthday;
    @SerializedName("address_housenumber")
    private String houseNumber;
    @SerializedName("address_extension")
    private String extension;
    @SerializedName("address_street")
    private String street;
    @SerializedName("address_city")
    private String city;
    @SerializedName("address_postcode")
    private String postcode;
    @SerializedName("address_countrycode")
    private String countryCode;
    @SerializedName("address_regionstate")
    private String regionState;
    @SerializedName("home_store_id")
    private String homeStoreId;
    @SerializedName("mailing_list_subscribed")
    private Boolean mailingListSubscribed;
    @SerializedName("printed_mailing_list_subscribed")
    private Boolean printedMailingListSubscribed;
    @SerializedName("opted_in")
    private Boolean optedIn;

    public User()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side only shifts every later value into the wrong field. readValue is used for
     * the Date and the three Booleans because it gives back null as well as a value.
     */
    protected User(Parcel in)
    {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        username = in.readString();
        password = in.readString();
        phoneNumber = in.readString();
        gender = in.readString();
        birthday = (Date) in.readValue(Date.class.getClassLoader());
        houseNumber = in.readString();
        extension = in.readString();
        street = in.readString();
        city = in.readString();
        postcode = in.readString();
        countryCode = in.readString();
        regionState = in.readString();
        homeStoreId = in.readString();
        mailingListSubscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        printedMailingListSubscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        optedIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * writeString keeps null strings, and writeValue tags each value with its kind, so a null Date
     * or Boolean reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(phoneNumber);
        dest.writeString(gender);
        dest.writeValue(birthday);
        dest.writeString(houseNumber);
        dest.writeString(extension);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(postcode);
        dest.writeString(countryCode);
        dest.writeString(regionState);
        dest.writeString(homeStoreId);
        dest.writeValue(mailingListSubscribed);
        dest.writeValue(printedMailingListSubscribed);
        dest.writeValue(optedIn);
    }

    @Override
    public int describeContents()
    {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild a User from a parcel;
     * newArray builds typed arrays for it.
     */
    public static final Creator<User> CREATOR = new Creator<User>()
    {
        @Override
        public User createFromParcel(Parcel in)
        {
            return new User(in);
        }

        @Override
        public User[] newArray(int size)
        {
            return new User[size];
        }
    };

    /**
     * Object.clone copies each field by reference. Strings and Booleans cannot change, so sharing
     * them keeps the copies apart, but a Date can, so birthday gets its own Date with the same
     * instant.
     */
    @Override
    public User clone()
    {
        try
        {
            User copy = (User) super.clone();
            copy.birthday = birthday == null ? null : new Date(birthday.getTime());
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            // User implements Cloneable, so super.clone does not throw here; this only turns the
            // checked exception into an unchecked one.
            throw new AssertionError(e);
        }
    }

    /**
     * Same field as getId; both return the value UserDeserializer set from user_id.
     */
    public String getUserId()
    {
        return id;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getGender()
    {
        return gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public Date getBirthday()
    {
        return birthday;
    }

    public void setBirthday(Date birthday)
    {
        this.birthday = birthday;
    }

    public String getHouseNumber()
    {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber)
    {
        this.houseNumber = houseNumber;
    }

    public String getExtension()
    {
        return extension;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public String getStreet()
    {
        return street;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getPostcode()
    {
        return postcode;
    }

    public void setPostcode(String postcode)
    {
        this.postcode = postcode;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getRegionState()
    {
        return regionState;
    }

    public void setRegionState(String regionState)
    {
        this.regionState = regionState;
    }

    public String getHomeStoreId()
    {
        return homeStoreId;
    }

    public void setHomeStoreId(String homeStoreId)
    {
        this.homeStoreId = homeStoreId;
    }

    public boolean isMailingListSubscribed()
    {
        return mailingListSubscribed != null && mailingListSubscribed;
    }

    /**
     * Takes a primitive, so once any setter of the three flags runs, that field is no longer null
     * and its key is written to JSON.
     */
    public void setMailingListSubscribed(boolean mailingListSubscribed)
    {
        this.mailingListSubscribed = mailingListSubscribed;
    }

    public boolean isPrintedMailingListSubscribed()
    {
        return printedMailingListSubscribed != null && printedMailingListSubscribed;
    }

    public void setPrintedMailingListSubscribed(boolean printedMailingListSubscribed)
    {
        this.printedMailingListSubscribed = printedMailingListSubscribed;
    }

    public boolean getOptedIn()
    {
        return optedIn != null && optedIn;
    }

    public void setOptedIn(boolean optedIn)
    {
        this.optedIn = optedIn;
    }

    // Reads user_id whether the server sends it as a number or a string, and leaves the birthday
    // null when it is missing, empty or not "yyyy-MM-dd".
    public static class UserDeserializer implements JsonDeserializer<User>
    {
        /**
         * Works on a deep copy because removing keys from the caller's tree would change it for
         * anyone else reading it. The plain Gson parses the remaining keys with its defaults, so
         * absent flags stay null. A json that is not an object throws here, and through APIClient
         * that reaches the callback as a failure.
         */
        @Override
        public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            JsonObject userJSON = json.getAsJsonObject().deepCopy();
            JsonElement userId = userJSON.remove("user_id");
            JsonElement birthday = userJSON.remove("birthday");

            // A plain Gson, so this deserializer is not called again for the remaining fields.
            User user = new Gson().fromJson(userJSON, User.class);

            // A JSON null, array or object under user_id is not a primitive; the key was already
            // removed, so the id then stays null.
            if (userId != null && userId.isJsonPrimitive())
            {
                user.setId(userId.getAsString());
            }

            // An empty string is skipped before parsing; text that fails to parse leaves birthday
            // null instead of failing the whole user.
            if (birthday != null && birthday.isJsonPrimitive() && !birthday.getAsString().isEmpty())
            {
                try
                {
                    // Parsed in the device's default time zone. SimpleDateFormat is lenient by
                    // default, so a month 13 rolls into January of the next year instead of being
                    // rejected. A new format per call shares no parse state across OkHttp's
                    // threads.
                    user.setBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday.getAsString()));
                }
                catch (ParseException ignored)
                {
                }
            }
            return user;
        }
    }
}
