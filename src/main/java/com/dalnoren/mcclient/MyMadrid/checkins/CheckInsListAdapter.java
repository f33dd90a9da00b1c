/*
 * Shows every check-in point (CheckInType) as a RecyclerView row and marks it as done, reachable
 * now or too far, from the user's own check-ins and current location. updateUseLocation fills a
 * map from type id to distance and then reorders by proximity. reorderByDate and
 * reorderByProximity each sort the user's check-ins first and then sort the points by where their
 * first matching check-in landed, so points with check-ins come first in that order.
 * onBindViewHolder and isEnabled read the same distance map and userLocation to pick each row's
 * text, image and clickability.
 */
package com.dalnoren.mcclient.MyMadrid.checkins;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.checkin.CheckIn;
import com.microsoft.mdp.sdk.model.checkin.CheckInType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CheckInsListAdapter extends ObservableItemClickAdapter<CheckInsListAdapter.CheckinHolder> {

    Context context;
    LayoutInflater inflater;
    List<CheckIn> userCheckIns = new ArrayList<>();
    List<CheckInType> allCheckIns = new ArrayList<>();
    /**
     * Keyed by check-in type id and read as kilometres by the row code; each value is -1 when the
     * location is null, and entries exist only for types present at the last updateUseLocation
     * call.
     */
    HashMap<String, Double> checkinTypeDistande = new HashMap<>();
    boolean orderedByDate = false;
    /**
     * Null means the location is unknown: rows then show the "not available" text and isEnabled
     * returns false.
     */
    Location userLocation;

    public CheckInsListAdapter(Context context, List<CheckInType> allCheckIns, List<CheckIn> userCheckIns) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.allCheckIns = allCheckIns;
        this.userCheckIns = userCheckIns;
    }

    /**
     * Swaps the lists without notifying the view or recomputing distances; a later
     * updateUseLocation or reorder call does both.
     */
    public void updateCheckIns(List<CheckInType> allCheckIns, List<CheckIn> userCheckIns) {
        this.allCheckIns = allCheckIns;
        this.userCheckIns = userCheckIns;
    }

    /**
     * Clears the map first so distances for types that are no longer listed are dropped.
     */
    public void updateUseLocation(Location location) {
        this.userLocation = location;
        checkinTypeDistande.clear();

        // With an empty list no reorder and no notifyDataSetChanged happen.
        if (allCheckIns.size() > 0) {
            for (CheckInType type : allCheckIns) {
                Double distance = -1d;

                if (location != null) {
                    distance = Utils.distance(location.getLatitude(), location.getLongitude(), type.getLocation().getLatitude(), type.getLocation().getLongitude(), "K");
                }

                checkinTypeDistande.put(type.getIdCheckInType(), distance);
            }
            reorderByProximity();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Orders check-ins oldest first, then orders points by their first check-in in that list; e.g.
     * sorted check-ins [type t2, type t1] give t2 index 0, t1 index 1, and all other types index
     * 2, which keep their relative order because Collections.sort is stable.
     */
    public void reorderByDate() {
        Collections.sort(userCheckIns, new Comparator<CheckIn>() {
            @Override
            public int compare(CheckIn checkIn, CheckIn checkIn1) {
                // A null second element or a null date on the first item puts the first item
                // later.
                if (checkIn1 == null || null == checkIn.getCheckInDate()) {
                    return 1;
                }
                // A null date on the second item only sorts it after the first.
                if (null == checkIn1.getCheckInDate()) {
                    return -1;
                }

                return checkIn.getCheckInDate().compareTo(checkIn1.getCheckInDate());
            }
        });

        Collections.sort(allCheckIns, new Comparator<CheckInType>() {
            @Override
            public int compare(CheckInType checkInType, CheckInType checkInType1) {
                return userCheckInIndex(checkInType.getIdCheckInType()).compareTo(userCheckInIndex(checkInType1.getIdCheckInType()));
            }
        });

        orderedByDate = true;
        notifyDataSetChanged();
    }

    /**
     * Uses case-sensitive equals, unlike getCheckIn; a type with no check-in gets size(), so it
     * sorts after every type that has one.
     */
    private Integer userCheckInIndex(String checkInType) {
        for (int i = 0; i < userCheckIns.size(); i++) {
            if (userCheckIns.get(i).getIdChekInType().equals(checkInType)) {
                return i;
            }
        }

        return userCheckIns.size();

    }

    /**
     * Nearest check-ins come first; a check-in whose type has no map entry sorts after the other
     * one.
     */
    public void reorderByProximity() {

        Collections.sort(userCheckIns, new Comparator<CheckIn>() {
            @Override
            public int compare(CheckIn checkIn, CheckIn checkIn1) {
                Double firstDistance = checkinTypeDistande.get(checkIn.getIdChekInType());
                Double secondDistance = checkinTypeDistande.get(checkIn1.getIdChekInType());

                if (firstDistance == null) {
                    return 1;
                }
                if (secondDistance == null) {
                    return -1;
                }

                return firstDistance.compareTo(secondDistance);
            }
        });

        // Points with check-ins keep the check-in order; ties, such as all points with no check-in
        // (same index), fall back to distance, e.g. 0.3 km before 1.2 km, so each listed type
        // needs a map entry from updateUseLocation.
        Collections.sort(allCheckIns, (checkInType, checkInType1) -> {
            int res = userCheckInIndex(checkInType.getIdCheckInType()).compareTo(
                    userCheckInIndex(checkInType1.getIdCheckInType())
            );

            if (res != 0) {
                return res;
            }

            return checkinTypeDistande.get(checkInType.getIdCheckInType()).compareTo(
                    checkinTypeDistande.get(checkInType1.getIdCheckInType())
            );
        });

        orderedByDate = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CheckinHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CheckinHolder(inflater.inflate(R.layout.item_checkin, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CheckinHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Rows index into allCheckIns, not userCheckIns.
        CheckInType typePoint = allCheckIns.get(position);

        // Latest check-in for this point, or null if the user never checked in here.
        CheckIn checkInDone = getCheckIn(typePoint.getIdCheckInType());
        Double distToPoint;

        // Holders are recycled, so the old image and the default title, colour and typeface are
        // reset before the branches below override them.
        holder.icon.setImageBitmap(null);

        holder.value.setText(typePoint.getDescription().get(0).getDescription());
        holder.title.setTextColor(context.getResources().getColor(android.R.color.black));
        holder.title.setText(getContext().getString(R.string.YouAreTooFarForThisCheckIn));
        holder.title.setTypeface(null, Typeface.NORMAL);

        String imgUrl = typePoint.getImageUrl();

        if (checkInDone != null) {
            holder.title.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.title.setText(getContext().getString(R.string.YouVeMadeCheckin));
            holder.icon.setAlpha(1.0f);

        } else {
            distToPoint = checkinTypeDistande.get(typePoint.getIdCheckInType());
            // Radius is read as metres: a radius of 250 gives 0.25, so a point 0.2 km away counts
            // as reachable.
            Double radioInKM = typePoint.getRadius().intValue() / 1000.0;


            // Same strict test as isEnabled, so a row that shows "check in now" is also the one
            // that can be clicked.
            if (userLocation != null && distToPoint < radioInKM) {
                holder.title.setText(getContext().getString(R.string.CheckInNow));
                holder.title.setTypeface(null, Typeface.BOLD);
                holder.title.setTextColor(context.getResources().getColor(R.color.rm_blue));
                // A reachable point shows the generic "doable" icon instead of its image
                imgUrl = null;
            }

            // Points not yet checked in are dimmed, but the drawable branch below sets alpha back
            // to 1.
            holder.icon.setAlpha(.5f);
        }

        if (userLocation != null) {
            String distString = getDistanceString(typePoint.getIdCheckInType());
            holder.distance.setText(distString);

        } else {
            holder.distance.setText(getContext().getString(R.string.UserLocationNotAvailable));
        }

        if (imgUrl != null) {
            ImagesHandler.INSTANCE.loadImage(context, typePoint.getImageUrl(), holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.checkin_doable);
            holder.icon.setAlpha(1.0f);
        }
    }

    @Override
    public int getItemCount() {
        if (orderedByDate) {
            return allCheckIns.size();

        }

        return allCheckIns.size();
    }

    @Override
    public boolean isEnabled(int position) {
        CheckInType checkIn = allCheckIns.get(position);

        // A row is clickable only when the location is known and the point is strictly inside its
        // radius, whether or not it was already checked in.
        return userLocation != null && checkinTypeDistande.get(checkIn.getIdCheckInType()) < (checkIn.getRadius().intValue() / 1000.0);
    }

    class CheckinHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView value;
        private TextView title;
        private TextView distance;

        public CheckinHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            value = itemView.findViewById(R.id.value);
            title = itemView.findViewById(R.id.title);
            // The distance text goes into the view whose id is time.
            distance = itemView.findViewById(R.id.time);
        }

    }

    /**
     * Under 1 it truncates to whole metres, e.g. 0.4567 becomes "456 m."; otherwise two decimals,
     * e.g. 3.14159 becomes "3.14 Km.", and Locale.US keeps the dot as the decimal separator.
     */
    private String getDistanceString(String checkInTypeId) {
        double typeDistance = checkinTypeDistande.get(checkInTypeId);
        String distString;

        if (typeDistance < 1) {
            distString = (int) (typeDistance * 1000) + " m.";
        } else {
            distString = String.format(Locale.US, "%.2f", typeDistance) + " Km.";
        }

        return distString;
    }

    /**
     * Gathers every check-in for the type (ignoring case), sorts the copy with null dates first,
     * and takes the last one; e.g. dates null, March, January sort to null, January, March and
     * March is returned. userCheckIns keeps its order.
     */
    public CheckIn getCheckIn(String checkInTypeId) {

        CheckIn fetchedContent = null;
        List<CheckIn> allCheckIn = new ArrayList<>();

        for (int i = 0; i < userCheckIns.size(); i++) {
            if (checkInTypeId.equalsIgnoreCase(userCheckIns.get(i).getIdChekInType())) {
                allCheckIn.add(userCheckIns.get(i));
            }
        }

        if (!allCheckIn.isEmpty()) {
            Collections.sort(allCheckIn, new Comparator<CheckIn>() {

                @Override public int compare(CheckIn first, CheckIn second) {
                    if (null == first.getCheckInDate()) {
                        return null == second.getCheckInDate() ? 0 : -1;
                    }
                    if (null == second.getCheckInDate()) {
                        return 1;
                    }
                    return first.getCheckInDate().compareTo(second.getCheckInDate());
                }
            });

            fetchedContent = allCheckIn.get(allCheckIn.size() - 1);
        }

        return fetchedContent;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they refer to a different point after any reorder.
        return position;
    }

}
