/*
 * Feeds a RecyclerView with store rows grouped under section headers. setBusinesses stores the
 * Context and calls prepareListData, which builds one flat list mixing header strings and Business
 * objects. getItemViewType tells the two apart by type, so onCreateViewHolder and onBindViewHolder
 * pick the header or the row layout. Each bound row shows the store's name, city and distance from
 * the location given by setLastLocation. Its image is loaded either by URL or through two chained
 * Places requests. Tapping a row hands its Business to the listener.
 */
package com.qualenix.myprice.ui.stores;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.model.PhotoMetadata;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPhotoRequest;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.qualenix.app.R;
import com.qualenix.myprice.Application;
import com.qualenix.myprice.model.Business;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoresListRecyclerViewAdapter extends RecyclerView.Adapter<StoresListRecyclerViewAdapter.ViewHolder> {

    /**
     * View type constants returned by getItemViewType and compared in onCreateViewHolder.
     */
    private static final int STORE_LIST_ROW = 0;
    private static final int STORE_LIST_HEADER = 1;
    private Context mContext;
    private final OnStoreListFragmentInteraction mListener;
    /**
     * Mixed list in which String entries are section titles and Business entries are rows.
     */
    private List mListItems = new ArrayList();
    private Location lastLocation;
    private final PlacesClient mPlacesClient;
    private final static String TAG = StoresListRecyclerViewAdapter.class.getName();

    public StoresListRecyclerViewAdapter(OnStoreListFragmentInteraction listener, Application app) {
        mListener = listener;
        mPlacesClient = app.placesClient;
    }

    public void setBusinesses(Context context, List<Business> businesses, String qualenixHomeStoreId) {
        // mContext is assigned before prepareListData runs, because that method reads it to fetch
        // the header titles.
        mContext = context;
        mListItems = prepareListData(businesses, qualenixHomeStoreId);
    }

    public List prepareListData(List<Business> businesses, String qualenixHomeStoreId) {
        // Works on a copy, so removing the home store does not change the caller's list.
        List<Business> businessList = new ArrayList<>(businesses);
        List preparedList = new ArrayList();

        Business homeBusiness = null;
        if (qualenixHomeStoreId != null) {
            for (int i = 0; i < businessList.size(); i++) {
                // Only the first business whose id matches is taken out, so a duplicate id stays
                // in the nearby section. Example: [A, B, C] with B's id gives [home title, B,
                // nearby title, A, C].
                if (businessList.get(i).getId().equals(qualenixHomeStoreId)) {
                    homeBusiness = businessList.remove(i);
                    break;
                }
            }
            if (homeBusiness != null) {
                //home business section header
                preparedList.add(mContext.getString(R.string.stores_home_table_section_title));
                preparedList.add(homeBusiness);
            }
        }

        //nearby business section header
        preparedList.add(mContext.getString(R.string.stores_nearby_table_section_title));
        // The nearby header comes before the remaining businesses even when there are none, so the
        // result always has at least one entry.
        preparedList.addAll(businessList);
        return preparedList;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Business, here the header strings, is shown as a header.
        if (mListItems.get(position) instanceof Business) {
            return STORE_LIST_ROW;
        } else
            return STORE_LIST_HEADER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == STORE_LIST_ROW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_store_list_item, parent, false);
            return new StoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_store_list_header, parent, false);
            return new StoresHeaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == STORE_LIST_ROW) {
            final Business business = (Business) mListItems.get(position);

            final StoreViewHolder storeHolder = (StoreViewHolder) holder;
            // mItem records which business this holder currently shows. The click listener and the
            // photo callback both read it later.
            storeHolder.mItem = business;
            loadStoreImage(business, storeHolder);
            storeHolder.mNameTextView.setText(business.getName());
            storeHolder.mLocationTextView.setText(business.getCity());
            storeHolder.mDistanceTextView.setText(calculateDistance(business));
            // The listener reads storeHolder.mItem at tap time rather than the captured business,
            // so a reused holder reports the business it shows at that moment.
            storeHolder.mView.setOnClickListener(v -> {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onStoreListFragmentInteraction(storeHolder.mItem);
                }
            });
        } else {
            ((StoresHeaderViewHolder) holder).title.setText((String) mListItems.get(position));
        }
    }

    private String calculateDistance(Business business) {
        // Returns an empty string when either coordinate or the last location is missing.
        if (business.getLatitude() != null && business.getLongitude() != null && lastLocation != null) {
            try {
                double storeLatitude = Double.parseDouble(business.getLatitude());
                double storeLongitude = Double.parseDouble(business.getLongitude());
                Location storeLocation = new Location("");
                storeLocation.setLatitude(storeLatitude);
                storeLocation.setLongitude(storeLongitude);
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                // distanceTo gives metres, which are divided by 1000 for kilometres and formatted
                // to at most two decimals. Example: 2345.6 m becomes 2.3456 and is shown as "2.35
                // km".
                return decimalFormat.format(storeLocation.distanceTo(lastLocation) / 1000) + " km";
            } catch (Exception e) {
                // Reached when a coordinate string is not a number. The row then shows an empty
                // distance.
                Log.e(TAG, "Business Lat and Long wrong format");
            }
        }
        return "";
    }

    /**
     * Clears the image first, so a reused row does not show the previous store's picture while the
     * new one loads. A boolean resource then picks the source: Places photos when it is true, the
     * business's image URL otherwise.
     */
    private void loadStoreImage(Business business, StoreViewHolder holder) {
        // clear the image view
        holder.imageView.setImageDrawable(null);

        if (mContext.getResources().getBoolean(R.bool.google_places_images)) {
            loadGooglePlacesImage(business, holder);
        } else {
            loadQualenixBusinessImage(business, holder);
        }
    }

    private void loadQualenixBusinessImage(Business business, StoreViewHolder holder) {
        // Picasso loads the URL asynchronously into the view.
        Picasso.get().load(business.getImageURL()).into(holder.imageView);
    }

    private void loadGooglePlacesImage(Business business, StoreViewHolder holder) {

        // Without a place id there is nothing to fetch, so the image stays cleared.
        if (business.getGooglePlaceID() == null) {
            return;
        }
        // Specify fields. Requests for photos must always have the PHOTO_METADATAS field.
        List<Place.Field> fields = Arrays.asList(Place.Field.PHOTO_METADATAS);

        // Get a Place object
        FetchPlaceRequest placeRequest = FetchPlaceRequest.newInstance(business.getGooglePlaceID(), fields);


        // This first request fetches only the place's photo metadata; a second request below
        // fetches the photo itself.
        mPlacesClient.fetchPlace(placeRequest).addOnSuccessListener((response) -> {
            Place place = response.getPlace();

            // Get the photo metadata.
            if (place.getPhotoMetadatas() == null || place.getPhotoMetadatas().size() == 0) {
                return;
            }
            // Only the first photo is used, requested at no more than 100 by 100 pixels.
            PhotoMetadata photoMetadata = place.getPhotoMetadatas().get(0);

            // Get the attribution text.
            String attributions = photoMetadata.getAttributions();

            // Create a FetchPhotoRequest.
            FetchPhotoRequest photoRequest = FetchPhotoRequest.builder(photoMetadata)
                    .setMaxWidth(100) // Optional.
                    .setMaxHeight(100) // Optional.
                    .build();
            // This runs after two asynchronous requests have completed, not during binding, so the
            // holder may show another business by then.
            mPlacesClient.fetchPhoto(photoRequest).addOnSuccessListener((fetchPhotoResponse) -> {
                Bitmap bitmap = fetchPhotoResponse.getBitmap();
                // The identity check against the holder's current item drops the bitmap if the
                // holder has been bound to another business in the meantime.
                if (holder.mItem == business) holder.imageView.setImageBitmap(bitmap);
            }).addOnFailureListener((exception) -> {
                // Only ApiException failures are logged; other failures are not.
                if (exception instanceof ApiException) {
                    final ApiException apiException = (ApiException) exception;
                    Log.e(TAG, "Place not found: " + exception.getMessage());
                }
            });
        });
    }

    /**
     * Common base class, so the adapter's type parameter covers both row and header holders.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }


    public class StoreViewHolder extends ViewHolder {
        public final View mView;
        public final ImageView imageView;
        public final TextView mNameTextView;
        public final TextView mLocationTextView;
        public final TextView mDistanceTextView;
        /**
         * Not final, because it is set on each bind as the holder is reused for different
         * businesses.
         */
        public Business mItem;

        public StoreViewHolder(View view) {
            super(view);
            mView = view;
            imageView = (ImageView) view.findViewById(R.id.imageView_store);
            mNameTextView = (TextView) view.findViewById(R.id.textView_store_name);
            mLocationTextView = (TextView) view.findViewById(R.id.textView_store_location);
            mDistanceTextView = (TextView) view.findViewById(R.id.textView_store_distance);
        }
    }


    public class StoresHeaderViewHolder extends ViewHolder {
        public final TextView title;

        public StoresHeaderViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textView_header_title);
        }
    }


    /**
     * Receives row taps and gets the Business of the tapped row.
     */
    public interface OnStoreListFragmentInteraction {
        void onStoreListFragmentInteraction(Business item);
    }
}
