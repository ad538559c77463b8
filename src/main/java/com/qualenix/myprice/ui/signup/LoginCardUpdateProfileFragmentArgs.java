/*
 * Carries a single required User to the update-profile screen under the bundle key "userArg". A
 * sender creates it through Builder, which rejects null, and turns it into a Bundle with toBundle.
 * The receiver rebuilds it with fromBundle, which throws if the key is missing or its value is
 * null. User must be Parcelable or Serializable. That is checked at runtime in both directions,
 * and any other type makes both paths throw UnsupportedOperationException.
 */
package com.qualenix.myprice.ui.signup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.qualenix.myprice.model.User;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the required, non-null user of the update-profile screen under the key "userArg".
 */
public class LoginCardUpdateProfileFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the only key ever put is "userArg".
     */
    private final HashMap arguments = new HashMap();

    private LoginCardUpdateProfileFragmentArgs() {
    }

    private LoginCardUpdateProfileFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's entries into this instance's own map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static LoginCardUpdateProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LoginCardUpdateProfileFragmentArgs __result = new LoginCardUpdateProfileFragmentArgs();
        // Gives the bundle a class loader that can load User before the value is read back.
        bundle.setClassLoader(LoginCardUpdateProfileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userArg")) {
            User userArg;
            // A runtime type check: only Parcelable or Serializable values can be read from a
            // bundle this way.
            if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
                userArg = (User) bundle.get("userArg");
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (userArg == null) {
                throw new IllegalArgumentException("Argument \"userArg\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("userArg", userArg);
        } else {
            throw new IllegalArgumentException("Required argument \"userArg\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getUserArg() {
        // Both fromBundle and Builder store a non-null user, so instances made by either path
        // return non-null here.
        return (User) arguments.get("userArg");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("userArg")) {
            User userArg = (User) arguments.get("userArg");
            // A null value is written through putParcelable whatever the type; Builder and
            // fromBundle never store null, so this branch only covers that case.
            if (Parcelable.class.isAssignableFrom(User.class) || userArg == null) {
                __result.putParcelable("userArg", (Parcelable) Parcelable.class.cast(userArg));
            } else if (Serializable.class.isAssignableFrom(User.class)) {
                __result.putSerializable("userArg", (Serializable) Serializable.class.cast(userArg));
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull User userArg) {
            // @NonNull only helps callers that check it, so a null passed from Java is rejected
            // here.
            if (userArg == null) {
                throw new IllegalArgumentException("Argument \"userArg\" is marked as non-null but was passed a null value.");
            }
            arguments.put("userArg", userArg);
        }

        @NonNull
        public LoginCardUpdateProfileFragmentArgs build() {
            return new LoginCardUpdateProfileFragmentArgs(arguments);
        }
    }
}
