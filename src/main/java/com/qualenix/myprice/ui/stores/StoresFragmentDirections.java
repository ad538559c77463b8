/*
 * Builds the navigation action from the stores screen to the store details screen. The static
 * factory creates an ActionStoresFragmentToStoreDetailsFragment whose map holds "StoreArg" and
 * "StoreId", and its setters replace those values. getArguments turns the map into the Bundle that
 * StoreDetailsFragmentArgs.fromBundle reads on the details side. getActionId names the navigation
 * action to follow.
 */
package com.qualenix.myprice.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.qualenix.app.R;
import com.qualenix.myprice.model.Business;

import java.io.Serializable;
import java.util.HashMap;

public class StoresFragmentDirections {
    /**
     * The private constructor keeps the class a holder for the static factory only.
     */
    private StoresFragmentDirections() {
    }

    /**
     * The store lists pass a Business with a null StoreId. A null Business is accepted and later
     * written as a null parcelable.
     */
    @NonNull
    public static ActionStoresFragmentToStoreDetailsFragment actionStoresFragmentToStoreDetailsFragment(
            Business StoreArg, String StoreId) {
        return new ActionStoresFragmentToStoreDetailsFragment(StoreArg, StoreId);
    }

    public static class ActionStoresFragmentToStoreDetailsFragment implements NavDirections {
        /**
         * Both keys are put in the constructor and never removed, so getArguments always writes
         * both.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Puts both values even when they are null, so the keys exist for the presence checks in
         * getArguments and equals.
         */
        @SuppressWarnings("unchecked")
        private ActionStoresFragmentToStoreDetailsFragment(Business StoreArg,
                                                           @NonNull String StoreId) {
            this.arguments.put("StoreArg", StoreArg);
            this.arguments.put("StoreId", StoreId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionStoresFragmentToStoreDetailsFragment setStoreArg(Business StoreArg) {
            // Returns this so calls can be chained before the action is handed to navigation.
            this.arguments.put("StoreArg", StoreArg);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionStoresFragmentToStoreDetailsFragment setStoreId(@NonNull String StoreId) {
            this.arguments.put("StoreId", StoreId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("StoreArg")) {
                Business StoreArg = (Business) arguments.get("StoreArg");
                // A null StoreArg goes to putParcelable because casting null succeeds. Otherwise
                // the branch depends on whether the Business type, not the value, implements
                // Parcelable or Serializable.
                if (Parcelable.class.isAssignableFrom(Business.class) || StoreArg == null) {
                    __result.putParcelable("StoreArg", (Parcelable) Parcelable.class.cast(StoreArg));
                } else if (Serializable.class.isAssignableFrom(Business.class)) {
                    __result.putSerializable("StoreArg", (Serializable) Serializable.class.cast(StoreArg));
                } else {
                    throw new UnsupportedOperationException(Business.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("StoreId")) {
                // Written with putString so the details side can read it back with getString.
                __result.putString("StoreId", (String) arguments.get("StoreId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifier of the navigation action from the generated resource class. It also takes
            // part in equals and hashCode.
            return R.id.action_storesFragment_to_storeDetailsFragment;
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStoresFragmentToStoreDetailsFragment that = (ActionStoresFragmentToStoreDetailsFragment) object;
            // The presence of each key is compared before its value, so a missing key never equals
            // a key holding null.
            if (arguments.containsKey("StoreArg") != that.arguments.containsKey("StoreArg")) {
                return false;
            }
            if (getStoreArg() != null ? !getStoreArg().equals(that.getStoreArg()) : that.getStoreArg() != null) {
                return false;
            }
            if (arguments.containsKey("StoreId") != that.arguments.containsKey("StoreId")) {
                return false;
            }
            if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getStoreArg() != null ? getStoreArg().hashCode() : 0);
            result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
            // Adds the action id as a third term after the two values, with each step multiplying
            // the running total by 31.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStoresFragmentToStoreDetailsFragment(actionId=" + getActionId() + "){"
                    + "StoreArg=" + getStoreArg()
                    + ", StoreId=" + getStoreId()
                    + "}";
        }
    }
}
