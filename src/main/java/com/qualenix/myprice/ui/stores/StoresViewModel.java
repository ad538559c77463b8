/*
 * Holds the stores screen's state as LiveData: a loading flag, the shown business list and the
 * last known location. loadBusinesses fetches stores through the API client, keeps the full result
 * in allBusinesses and publishes it. search publishes a filtered subset of that saved list without
 * replacing it. Only getBusinesses creates _businesses, so it has to run before loadBusinesses,
 * search or getHomeBusiness use that field.
 */
package com.qualenix.myprice.ui.stores;

import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualenix.myprice.Application;
import com.qualenix.myprice.managers.SessionsManager;
import com.qualenix.myprice.model.Auth;
import com.qualenix.myprice.model.Business;
import com.qualenix.myprice.networking.APICallback;
import com.qualenix.myprice.networking.QualenixAPI;

import java.util.ArrayList;
import java.util.List;

public class StoresViewModel extends AndroidViewModel {
    /**
     * True while a getStores request is pending; both callbacks set it back to false.
     */
    private MutableLiveData<Boolean> _loading = new MutableLiveData<>();
    private Application mApp;
    private QualenixAPI mAPI;
    private MutableLiveData<List<Business>> _businesses;
    private MutableLiveData<Location> _lastLocation = new MutableLiveData<>();

    /**
     * Unfiltered result of the last successful load. search always filters from this list, so a
     * wider query can bring back rows that a narrower one hid.
     */
    private List<Business> allBusinesses;

    public StoresViewModel(android.app.Application application) {
        super(application);
        mApp = (Application) application;
        mAPI = mApp.getQualenixAPIClient();
    }

    public LiveData<Boolean> isLoading() {
        return _loading;
    }

    public LiveData<List<Business>> getBusinesses() {
        if (_businesses == null) {
            _businesses = new MutableLiveData();
            // Starts with an empty list, so observers get a non-null value before the first load.
            _businesses.setValue(new ArrayList<Business>());
        }
        return _businesses;
    }

    public Business getHomeBusiness() {
        // Looks for the session user's home store id among the businesses currently shown. If a
        // search has filtered that store out, the method returns null.
        Auth session = SessionsManager.shared(getApplication()).getSession();
        if (session != null && session.getUser() != null && session.getUser().getHomeStoreId() != null) {
            for (Business business : _businesses.getValue()) {
                if (session.getUser().getHomeStoreId().equals(business.getId())) {
                    return business;
                }
            }
        }
        return null;
    }

    public LiveData<Location> getLastLocation() {
        return _lastLocation;
    }

    public void loadBusinesses() {
        //call api to load businesses
        _loading.setValue(true);
        mAPI.getStores(new APICallback<List<Business>>() {
            @Override
            public void onSuccess(List<Business> result) {
                _loading.setValue(false);
                allBusinesses = result;
                _businesses.setValue(result);
            }

            @Override
            public void onFailure(Exception e) {
                _loading.setValue(false);
            }
        });
    }

    public void search(String name) {
        // Before the first successful load there is nothing to filter, so the call does nothing.
        if (allBusinesses == null) {
            return;
        }
        ArrayList<Business> filteredBusinesses = new ArrayList<>();

        for (Business business : allBusinesses) {
            // Lowercases each business's name, city and postal code and keeps the business if any
            // of them contains the query. Null fields never match. Example: the query "ber" keeps
            // a store in "Berlin".
            if ((business.getName() != null && business.getName().toLowerCase().contains(name))
                    || (business.getCity() != null && business.getCity().toLowerCase().contains(name))
                    || (business.getPostalcode() != null && business.getPostalcode().toLowerCase().contains(name))) {
                filteredBusinesses.add(business);
            }
        }
        _businesses.setValue(filteredBusinesses);
    }

    public void setLocation(Location location) {
        _lastLocation.setValue(location);
    }
}
