/*
 * Carries the two navigation arguments of the store details screen in one map that every method
 * shares: a Business under "StoreArg" and a String under "StoreId". fromBundle and
 * fromSavedStateHandle read both keys and throw IllegalArgumentException if either is absent.
 * toBundle and toSavedStateHandle write back only the keys that are present, so a round trip keeps
 * the same keys. The nested Builder fills its own map, and build copies that map into a new
 * instance. equals, hashCode and toString all read the values through the two getters.
 */
package com.qualenix.myprice.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.qualenix.myprice.model.Business;

import java.io.Serializable;
import java.util.HashMap;

public class StoreDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. A key can be present with a null value, and equals
     * treats that differently from an absent key.
     */
    private final HashMap arguments = new HashMap();

    private StoreDetailsFragmentArgs() {
    }

    private StoreDetailsFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so changes the Builder makes after build do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static StoreDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StoreDetailsFragmentArgs __result = new StoreDetailsFragmentArgs();
        // Sets the bundle's class loader to this class's loader before reading, so the stored
        // Business can be restored from its parceled form.
        bundle.setClassLoader(StoreDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("StoreArg")) {
            Business StoreArg;
            // The test is on the Business type, not on the stored value, so it gives the same
            // answer for every bundle. The value is then read untyped and cast.
            if (Parcelable.class.isAssignableFrom(Business.class) || Serializable.class.isAssignableFrom(Business.class)) {
                StoreArg = (Business) bundle.get("StoreArg");
            } else {
                throw new UnsupportedOperationException(Business.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("StoreArg", StoreArg);
        } else {
            throw new IllegalArgumentException("Required argument \"StoreArg\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("StoreId")) {
            String StoreId;
            // A key that is present but maps to null yields null here and still passes the
            // presence check.
            StoreId = bundle.getString("StoreId");
            __result.arguments.put("StoreId", StoreId);
        } else {
            throw new IllegalArgumentException("Required argument \"StoreId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static StoreDetailsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        StoreDetailsFragmentArgs __result = new StoreDetailsFragmentArgs();
        if (savedStateHandle.contains("StoreArg")) {
            Business StoreArg;
            // Values in the handle are read untyped and cast, without the Parcelable or
            // Serializable type test that fromBundle makes.
            StoreArg = (Business) savedStateHandle.get("StoreArg");
            __result.arguments.put("StoreArg", StoreArg);
        } else {
            throw new IllegalArgumentException("Required argument \"StoreArg\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("StoreId")) {
            String StoreId;
            StoreId = (String) savedStateHandle.get("StoreId");
            __result.arguments.put("StoreId", StoreId);
        } else {
            throw new IllegalArgumentException("Required argument \"StoreId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Business getStoreArg() {
        // Returns null both when the key is absent and when it maps to null.
        return (Business) arguments.get("StoreArg");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreId() {
        return (String) arguments.get("StoreId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();

        if (arguments.containsKey("StoreArg")) {
            Business StoreArg = (Business) arguments.get("StoreArg");
            // A null value takes the Parcelable branch because casting null succeeds, so it is
            // stored as a null parcelable whatever Business implements.
            if (Parcelable.class.isAssignableFrom(Business.class) || StoreArg == null) {
                __result.putParcelable("StoreArg", (Parcelable) Parcelable.class.cast(StoreArg));
            } else if (Serializable.class.isAssignableFrom(Business.class)) {
                __result.putSerializable("StoreArg", (Serializable) Serializable.class.cast(StoreArg));
            } else {
                throw new UnsupportedOperationException(Business.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        if (arguments.containsKey("StoreId")) {
            __result.putString("StoreId", (String) arguments.get("StoreId"));
        }

        return __result;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Uses the same branches as toBundle but stores into a fresh SavedStateHandle, which
        // fromSavedStateHandle can read back.
        SavedStateHandle __result = new SavedStateHandle();

        if (arguments.containsKey("StoreArg")) {
            Business StoreArg = (Business) arguments.get("StoreArg");
            if (Parcelable.class.isAssignableFrom(Business.class) || StoreArg == null) {
                __result.set("StoreArg", (Parcelable) Parcelable.class.cast(StoreArg));
            } else if (Serializable.class.isAssignableFrom(Business.class)) {
                __result.set("StoreArg", (Serializable) Serializable.class.cast(StoreArg));
            } else {
                throw new UnsupportedOperationException(Business.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        if (arguments.containsKey("StoreId")) {
            __result.set("StoreId", (String) arguments.get("StoreId"));
        }

        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StoreDetailsFragmentArgs that = (StoreDetailsFragmentArgs) object;
        // Key presence is compared before the values, so an absent key and a key holding null are
        // not equal.
        if (arguments.containsKey("StoreArg") != that.arguments.containsKey("StoreArg")) {
            return false;
        }
        if (getStoreArg() != null ? !getStoreArg().equals(that.getStoreArg()) : that.getStoreArg() != null) {
            return false;
        }
        if (arguments.containsKey("StoreId") != that.arguments.containsKey("StoreId")) {
            return false;
        }
        return getStoreId() != null ? getStoreId().equals(that.getStoreId()) : that.getStoreId() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the two values with the multiplier 31. Key presence is not hashed, so objects
        // that equals tells apart only by presence share a hash, which the hashCode contract
        // allows. Example: with both values null, the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getStoreArg() != null ? getStoreArg().hashCode() : 0);
        result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StoreDetailsFragmentArgs{"
                + "StoreArg=" + getStoreArg()
                + ", StoreId=" + getStoreId()
                + "}";
    }

    /**
     * Collects arguments before building. The two-argument constructor puts both keys, so an
     * instance built from it always has both keys, possibly holding null.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(Business StoreArg, String StoreId) {
            arguments.put("StoreArg", StoreArg);
            arguments.put("StoreId", StoreId);
        }

        public Builder(@NonNull StoreDetailsFragmentArgs original) {
            // Copies the original's map, so the Builder can change values without touching the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public StoreDetailsFragmentArgs build() {
            StoreDetailsFragmentArgs result = new StoreDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setStoreArg(@NonNull Business StoreArg) {
            arguments.put("StoreArg", StoreArg);
            return this;
        }

        @NonNull
        public Builder setStoreId(@NonNull String StoreId) {
            arguments.put("StoreId", StoreId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Business getStoreArg() {
            return (Business) arguments.get("StoreArg");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getStoreId() {
            return (String) arguments.get("StoreId");
        }
    }
}
