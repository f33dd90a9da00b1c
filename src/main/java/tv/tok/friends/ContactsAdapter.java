/*
 * Backs a list of the user's friends, phone contacts, remote user-search results and an
 * email-entry row, filtered by a typed query. buildGlobalList builds the master list of all
 * sections. A shared Filter narrows that list on a worker thread and publishes it into
 * mFilteredItems. filterSystemUsers runs a remote UserSearch and splices its results in after the
 * system header. Every refresh ends in notifyDataSetChanged, which rebuilds mSortedItems under
 * mLock: an empty query gives friends grouped under availability rows followed by the whole
 * phonebook, while a non-empty query shows the filtered list as is.
 */
package tv.tok.friends;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tv.tok.Globals;
import tv.tok.R;
import tv.tok.friends.entities.ContactEntity;
import tv.tok.friends.entities.EmailEntity;
import tv.tok.friends.entities.FriendEntity;
import tv.tok.friends.entities.HeaderEntity;
import tv.tok.friends.entities.ListEntity;
import tv.tok.friends.entities.ListEntity.ListTypes;
import tv.tok.friends.entities.PhonebookEntity;
import tv.tok.friends.entities.StatusEntity;
import tv.tok.friends.entities.SystemEntity;
import tv.tok.net.HttpBitmapLoader;
import tv.tok.net.HttpBitmapLoader.Callback;
import tv.tok.usersearch.User;
import tv.tok.usersearch.UserSearch;
import tv.tok.utils.BitmapUtils;
import tv.tok.utils.IOUtils;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.TokTvUser;
import tv.tok.xmpp.profile.UserProfile;
import tv.tok.xmpp.profile.UserProfileDataListener;
import tv.tok.xmpp.profile.UserProfileManager;
import tv.tok.xmpp.profile.UserProfilePictureListener;

public class ContactsAdapter extends BaseAdapter implements Filterable {

    /**
     * Equals the number of ListTypes constants; row types are compared with these ordinals
     * throughout, so each type lies in 0..TYPES-1 as getViewTypeCount requires.
     */
    private static final int TYPES = ListTypes.values().length;

    private Context mContext;
    private List<PhonebookEntity> mPhonebook;
    private List<TokTvUser> mFriends;

    /**
     * Guards the swaps of mSortedItems and mFilteredItems done by filter publishing, the
     * user-search callback and updateList.
     */
    private Object mLock = new Object();
    /**
     * Query last applied to the visible list; empty selects the grouped-friends layout in
     * buildSortedList, any other value shows mFilteredItems directly. Set by publishResults and by
     * the user-search callback.
     */
    private String mSearch;
    /**
     * Latest query handed to UserSearch; volatile because the search callback compares against it
     * to drop results of older queries.
     */
    private volatile String mSystemSearch;
    private Filter mFilter;
    /**
     * Current remote search results as SystemEntity rows; replaced wholesale by each fresh
     * callback and copied into mItems only when buildGlobalList runs.
     */
    private ArrayList<ListEntity> mElasticSearch;
    /**
     * Unfiltered master list: section headers, non-pending friends, system results, phonebook
     * entries and the single email row, in that order.
     */
    private ArrayList<ListEntity> mItems;
    /**
     * The list actually displayed; getCount, getItem and getView all read it.
     */
    private ArrayList<ListEntity> mSortedItems;
    /**
     * Last Filter result, possibly with remote results inserted after the system header.
     */
    private ArrayList<ListEntity> mFilteredItems;

    /**
     * Multiplies the placeholder avatar by the friend-icon colour; cleared whenever a real picture
     * is shown.
     */
    private ColorFilter mColorFilter;

    private OnListEntityClickListener mOnListEntityClickListener;

    public ContactsAdapter(Context context, List<TokTvUser> friends) {
        mColorFilter = new PorterDuffColorFilter(context.getResources()
                .getColor(R.color.toktv_friendicons_fg), Mode.MULTIPLY);

        mSearch = "";
        mContext = context;
        mFriends = friends;
        mPhonebook = new ArrayList<>();
        // Sorting the empty list has no effect; a phonebook passed later through setPhonebook is
        // used in the order given.
        Collections.sort(mPhonebook);
        mElasticSearch = new ArrayList<>();
        // mPhonebook and mElasticSearch must already be set here, because buildGlobalList copies
        // both into the master list.
        mItems = buildGlobalList(mFriends);
        mSortedItems = new ArrayList<>();
        // Both start empty, so nothing shows until the first filter pass publishes.
        mFilteredItems = new ArrayList<>();
        getFilter().filter(mSearch); // sort for 1st time
    }

    /**
     * Keeps the given list reference and rebuilds the master list. It then re-runs both local and
     * remote filtering with the last applied query.
     */
    public void setPhonebook(List<PhonebookEntity> phonebook) {
        mPhonebook = phonebook;
        updateList(mSearch);
    }

    public void setOnListEntityClickListener(OnListEntityClickListener listener) {
        mOnListEntityClickListener = listener;
    }

    /**
     * With an empty query, sorts filteredItems in place (the same object as mFilteredItems when
     * called here) and emits a StatusEntity whenever a friend's availability label differs from
     * the previous one; the "-" start forces a label before the first friend. Example: sorted
     * friends A (available), B (available), C (unavailable) give the available label, A, B, the
     * unavailable label, C, then the contacts header and the phonebook. With a query, the filtered
     * list object is returned unchanged.
     */
    private ArrayList<ListEntity> buildSortedList(ArrayList<ListEntity> filteredItems) {
        ArrayList<ListEntity> output;
        if (mSearch.length() == 0) {
            output = new ArrayList<>();
            String status = "-";
            Collections.sort(filteredItems);
            for (ListEntity item : filteredItems) {
                // The cast relies on an empty query having produced a friends-only list in
                // performFiltering; any other entity here would throw ClassCastException.
                FriendEntity friend = (FriendEntity)item;
                // Friends with an empty email are left out of this view.
                if (friend.getEmail().length() > 0) {
                    String friendStatus;
                    if (friend.isAvailable()) {
                        friendStatus = mContext.getString(R.string.toktv_status_available);
                    } else {
                        friendStatus = mContext.getString(R.string.toktv_status_unavailable);
                    }
                    if (!friendStatus.equalsIgnoreCase(status)) {
                        output.add(new StatusEntity(friendStatus.toUpperCase(Locale.getDefault())));
                        status = friendStatus;
                    }
                    output.add(friend);
                }
            }
            output.add(new HeaderEntity(mContext.getString(R.string.toktv_search_section_contacts)));
            // The phonebook is appended whole, unaffected by the filter, in the order it was
            // supplied.
            output.addAll(mPhonebook);
        } else {
            output = mFilteredItems;
        }
        return output;
    }

    /**
     * Pending friends are skipped. A friend's display name comes from the cached profile when one
     * exists; later changes arrive through the listeners registered in getView.
     */
    private ArrayList<ListEntity> buildGlobalList(List<TokTvUser> friends) {
        ArrayList<ListEntity> items = new ArrayList<>();
        items.add(new HeaderEntity(mContext.getString(R.string.toktv_search_section_friends)));
        for(TokTvUser aux : friends) {
            if(!aux.isPending()) {
                FriendEntity entity = new FriendEntity(aux);

                UserProfile profile = UserProfileManager
                        .getInstance()
                        .loadCachedUserProfileData(aux);
                if (profile != null) {
                    entity.setDisplayName(profile.getLongDisplayName());
                }

                items.add(entity);
            }
        }
        items.add(new HeaderEntity(mContext.getString(R.string.toktv_search_section_system)));
        items.addAll(mElasticSearch);
        items.add(new HeaderEntity(mContext.getString(R.string.toktv_search_section_contacts)));
        items.addAll(mPhonebook);
        items.add(new HeaderEntity(mContext.getString(R.string.toktv_search_section_email)));
        // A single email row with empty text; performFiltering rewrites its name and error hint
        // for each non-empty query.
        items.add(new EmailEntity("", false));
        return items;
    }

    @Override
    public int getCount() {
        return mSortedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mSortedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ((ListEntity)getItem(position)).getType();
    }

    @Override
    public int getViewTypeCount() {
        return TYPES;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored: each call inflates a new layout and creates a new ViewHolder.
        final int type = getItemViewType(position);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = null;
        final ViewHolder holder = new ViewHolder();
        if (type == ListTypes.TYPE_HEADER.ordinal() || type == ListTypes.TYPE_STATUS.ordinal()) {
            // Inflating into a fresh FrameLayout attaches the layout to it, so view is that
            // FrameLayout wrapper; id lookups still reach the inflated children.
            view = inflater.inflate(R.layout.toktv_activity_friends_item_status, new FrameLayout(mContext));
            holder.name = (TextView)view.findViewById(R.id.toktv_name_label);
        } else if (type == ListTypes.TYPE_FRIEND.ordinal()) {
            view = inflater.inflate(R.layout.toktv_activity_friends_item_friend, new FrameLayout(mContext));
            holder.layout = view.findViewById(R.id.toktv_user_layout);
            holder.line = (View)view.findViewById(R.id.toktv_friend_line);
            holder.picture = (ImageView)view.findViewById(R.id.toktv_friend_picture);
            holder.name = (TextView)view.findViewById(R.id.toktv_friend_displayname);
        } else if (type == ListTypes.TYPE_PHONEBOOK.ordinal() || type == ListTypes.TYPE_SYSTEM.ordinal()) {
            view = inflater.inflate(R.layout.toktv_activity_friends_item_contact, new FrameLayout(mContext));
            holder.layout = view.findViewById(R.id.toktv_user_layout);
            holder.line = (View)view.findViewById(R.id.toktv_friend_line);
            holder.picture = (ImageView)view.findViewById(R.id.toktv_friend_picture);
            holder.name = (TextView)view.findViewById(R.id.toktv_friend_displayname);
        } else if (type == ListTypes.TYPE_EMAIL.ordinal()) {
            view = inflater.inflate(R.layout.toktv_activity_friends_item_email, new FrameLayout(mContext));
            holder.name = (TextView)view.findViewById(R.id.toktv_email_label);
            holder.emailHint = (TextView)view.findViewById(R.id.toktv_email_error);
        } else {
            // A type outside these cases yields no row view.
            return null;
        }
        view.setTag(holder);

        final ListEntity entity = (ListEntity)getItem(position);
        if (type == ListTypes.TYPE_HEADER.ordinal() || type == ListTypes.TYPE_STATUS.ordinal()) {
            holder.name.setText(entity.getName());
        } else if (type == ListTypes.TYPE_PHONEBOOK.ordinal()) {
            final PhonebookEntity contact = (PhonebookEntity)entity;
            View addAction = (View)view.findViewById(R.id.toktv_friend_action_add);
            addAction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnListEntityClickListener != null) {
                        mOnListEntityClickListener.onPhonebookEntityClick((PhonebookEntity)entity);
                    }
                }
            });
            holder.name.setText(StringUtils.emptyIfNull(contact.getName()));
            setPicture(contact, holder);

            // Phonebook rows hide the separator when directly under a header. In both list shapes
            // the contacts header comes before phonebook rows, so position - 1 is a valid index
            // here.
            if (getItemViewType(position - 1) == ListTypes.TYPE_HEADER.ordinal()) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else if (type == ListTypes.TYPE_FRIEND.ordinal()) {
            final FriendEntity friendEntity = (FriendEntity)entity;
            View callAction = (View)view.findViewById(R.id.toktv_friend_action_call);
            callAction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFriendCall(friendEntity.getUser());
                }
            });

            ImageView callActionIcon = (ImageView) callAction.findViewById(R.id.toktv_friend_action_call_icon);
            TextView callActionText = (TextView) callAction.findViewById(R.id.toktv_friend_action_call_text);
            // The call button reads the call state only at bind time; it changes only when the row
            // is built again.
            if (Globals.CALL_CONTROLLER.isInCall()) {
                callActionIcon.setImageResource(R.drawable.toktv_ic_friendsbar_add_to_call);
                callActionText.setText(R.string.toktv_friends_add_to_call);
            } else {
                callActionIcon.setImageResource(R.drawable.toktv_ic_friendsbar_call);
                callActionText.setText(R.string.toktv_friends_call);
            }

            // The position check keeps the lookup at index 0 or above; the separator is hidden
            // only when the preceding row is a status or header row.
            if ( position - 1 >= 0 &&
                    ( getItemViewType(position - 1) == ListTypes.TYPE_STATUS.ordinal() ||
                            getItemViewType(position - 1) == ListTypes.TYPE_HEADER.ordinal() ) ) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            final String displayName = StringUtils.emptyIfNull(friendEntity.getName());
            holder.name.setText(displayName);
            // Starts with the tinted placeholder; the picture listener replaces it once the
            // profile manager delivers a picture.
            setPicture((Bitmap) null, holder);

            // Applies a newer display name to both the entity and the row text. A name different
            // from the one bound here triggers notifyDataSetChanged, which re-sorts the list so
            // the row can move to its new place.
            final UserProfileDataListener dataListener = new UserProfileDataListener() {
                @Override
                public void onUserProfileDataChanged(TokTvUser contact, UserProfile profile) {
                    String name = profile.getLongDisplayName();
                    friendEntity.setDisplayName(name);
                    holder.name.setText(name);
                    if (!displayName.equals(name)) {
                        notifyDataSetChanged();
                    }
                }
            };
            final UserProfilePictureListener pictureListener = new UserProfilePictureListener() {
                @Override
                public void onUserProfilePictureChanged(TokTvUser contact, byte[] picture) {
                    Bitmap bitmap = null;
                    // Null or empty picture data falls through to the placeholder.
                    if (picture != null && picture.length > 0) {
                        bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                    }
                    setPicture(bitmap, holder);
                }
            };

            // Profile listeners are registered only while the row's layout is attached to a window
            // and are removed on detach, so a row that leaves the screen stops receiving updates.
            holder.layout.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    UserProfileManager.getInstance().registerListeners(
                            friendEntity.getUser(), dataListener, pictureListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    UserProfileManager.getInstance().unregisterListeners(
                            friendEntity.getUser(), dataListener, pictureListener);
                }
            });

        } else if (type == ListTypes.TYPE_SYSTEM.ordinal()) {
            final SystemEntity contact = (SystemEntity)entity;
            holder.name.setText(StringUtils.emptyIfNull(contact.getName()));
            setPicture(contact, holder);
        } else if (type == ListTypes.TYPE_EMAIL.ordinal()) {
            final EmailEntity email = (EmailEntity)entity;
            holder.name.setText(StringUtils.emptyIfNull(email.getName()));
            if (email.isVisibleErrorHint()) {
                holder.emailHint.setVisibility(View.VISIBLE);
            } else {
                holder.emailHint.setVisibility(View.GONE);
            }
        }

        // layout is set only for friend, phonebook and system rows; only the friend long-press
        // uses it.
        final View layout = holder.layout;
        // Long-press is cleared first and set again only for friend rows; phonebook rows get no
        // row click, only the add button.
        view.setOnLongClickListener(null);
        if (type == ListTypes.TYPE_HEADER.ordinal() || type == ListTypes.TYPE_STATUS.ordinal()) {
            view.setOnClickListener(null);
        } else if (type == ListTypes.TYPE_FRIEND.ordinal()) {
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onFriendLongClick((FriendEntity)entity, layout);
                    return true;
                }
            });
        } else if (type == ListTypes.TYPE_EMAIL.ordinal()) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnListEntityClickListener != null) {
                        String address = ((EmailEntity)entity).getName();
                        int start = address.indexOf(" ") + 1;
                        String email = address.substring(start, address.length());
                        // Taps on a text that is not an email address are ignored.
                        if (StringUtils.isEmailAddress(email)) {
                            mOnListEntityClickListener.onEmailEntityClick(email);
                        }
                    }
                }
            });
        } else if (type == ListTypes.TYPE_SYSTEM.ordinal()) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnListEntityClickListener != null) {
                        mOnListEntityClickListener.onSystemEntityClick((SystemEntity)entity);
                    }
                }
            });
        }

        return view;
    }

    /**
     * Shows the options from friend_long_press_options: index 0 calls the friend, index 1 asks the
     * listener to delete it, and other indices do nothing.
     */
    private void onFriendLongClick(final FriendEntity entity, View layout) {
        AlertDialog.Builder b = new AlertDialog.Builder(mContext);
        b.setTitle(entity.getName());
        b.setItems(R.array.friend_long_press_options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                switch (position) {
                    case 0: onFriendCall(entity.getUser()); break;
                    case 1: if (mOnListEntityClickListener!=null) { mOnListEntityClickListener.onFriendContactDelete(entity.getUser()); } break;
                }
            }
        });
        // Any failure while showing the dialog is swallowed, so the long-press then does nothing.
        try { b.show(); } catch (Throwable th) { }
    }

    /**
     * Shared by the call button and the long-press menu; without a listener the tap is ignored.
     */
    private void onFriendCall(TokTvUser contact) {
        if (mOnListEntityClickListener != null) {
            mOnListEntityClickListener.onFriendContactCall(contact);
        }
    }

    /**
     * Reads the picture synchronously from the content URI. The returned bitmap is already
     * circular; setPicture(Bitmap) crops it once more and recycles it.
     */
    private void setPicture(PhonebookEntity contact, final ViewHolder holder) {
        Bitmap picture = getBitmapFromContentUri(contact.getPicture());
        setPicture(picture, holder);
    }

    private void setPicture(SystemEntity contact, final ViewHolder holder) {
        // With no valid URL, the picture view keeps its inflated image.
        setPicture(contact.getPictureUrl(), holder);
    }

    private void setPicture(final String url, final ViewHolder holder) {
        if (StringUtils.validString(url)) {
            // Requests a 100x100 bitmap from the loader.
            int w = 100, h = 100;
            HttpBitmapLoader.load(mContext, url, w, h, new Callback() {
                @Override
                public void onLoaded(String loadedUrl, Bitmap bitmap) {
                    // Applies the result only when it belongs to the URL this row asked for.
                    if(loadedUrl.equals(url)) {
                        holder.picture.setImageBitmap(generateCircleBitmap(bitmap));
                        holder.picture.setColorFilter(null);
                        // The source bitmap is released through the loader once its circular copy
                        // exists.
                        HttpBitmapLoader.recycle(bitmap);
                    }
                }
                @Override
                public void onError(String loadedUrl) {
                    if (loadedUrl.equals(url)) {
                        holder.picture.setImageResource(R.drawable.toktv_ic_friendpicker_nopicture);
                        holder.picture.setTag("no_picture");
                        holder.picture.setColorFilter(mColorFilter);
                    }
                }
            });
        }
    }

    /**
     * Takes ownership of picture: it is recycled after the circular copy is made, so callers must
     * not use it afterwards. Null selects the tinted placeholder and tags the view "no_picture".
     */
    private void setPicture(Bitmap picture, final ViewHolder holder) {
        if (picture != null) {
            holder.picture.setImageBitmap(generateCircleBitmap(picture));
            holder.picture.setColorFilter(null);
            picture.recycle();
        } else {
            holder.picture.setImageResource(R.drawable.toktv_ic_friendpicker_nopicture);
            holder.picture.setTag("no_picture");
            holder.picture.setColorFilter(mColorFilter);
        }
    }

    /**
     * Returns null for an invalid URI string or on any exception while opening or decoding. The
     * finally block closes the stream on paths that did not reach the explicit close.
     */
    private Bitmap getBitmapFromContentUri(String contentUri) {
        Bitmap picture = null;
        if (StringUtils.validString(contentUri)) {
            InputStream in = null;
            try {
                ContentResolver cr = mContext.getContentResolver();
                in = cr.openInputStream(Uri.parse(contentUri));
                Bitmap thumb = BitmapFactory.decodeStream(in);
                in.close();
                picture = generateCircleBitmap(thumb);
                thumb.recycle();
            } catch (Exception e) {
            } finally {
                IOUtils.safeClose(in);
            }
        }
        return picture;
    }

    /**
     * Null in, null out; otherwise crops to a circle sized by the toktv_friendpicker_picture_side
     * dimension.
     */
    private Bitmap generateCircleBitmap(Bitmap picture) {
        return picture != null ? BitmapUtils.circle(picture,
                mContext.getResources().getDimension(R.dimen.toktv_friendpicker_picture_side)) : null;
    }

    /**
     * Rebuilds the master list from mFriends, mPhonebook and the current remote results. It then
     * refreshes the visible list from the existing filter result and filters again, so the new
     * master list is searched.
     */
    public void updateList(String search) {
        synchronized (mLock) {
            mItems = buildGlobalList(mFriends);
            mSortedItems = buildSortedList(mFilteredItems);
        }
        filter(search);
    }

    /**
     * Rebuilds mSortedItems before notifying, so getCount and getView see the new rows. It is
     * reached from filter publishing, search callbacks and profile-name updates.
     */
    @Override
    public synchronized void notifyDataSetChanged() {
        synchronized (mLock) {
            mSortedItems = buildSortedList(mFilteredItems);
        }
        super.notifyDataSetChanged();
    }

    public void filter(final String constraint) {
        // The trimmed query drives both the local Filter and the remote user search, so " ann "
        // and "ann" behave alike.
        final String s = constraint.trim();
        getFilter().filter(s);
        filterSystemUsers(s);
    }

    /**
     * Records the query as the latest, then starts a remote search. When search returns false, the
     * current remote results are removed at once.
     */
    private void filterSystemUsers(final String constraint) {
        mSystemSearch = constraint;
        UserSearch userSearch = new UserSearch();
        userSearch.setCallback(new UserSearch.Callback() {
            public void onResults(String query, User[] users) {
                synchronized(mLock) {
                    // A newer query was issued meanwhile, so these results are stale and dropped.
                    if (!constraint.equals(mSystemSearch)) {
                        return;
                    }
                    // Old results leave the filtered list before new ones are inserted, so each
                    // query's results appear once.
                    mFilteredItems.removeAll(mElasticSearch);
                    mElasticSearch.clear();
                    for (User user : users) {
                        String id = user.getId();
                        String name = user.getDisplayName();
                        String pic = user.getPictureUrl();
                        SystemEntity entity = new SystemEntity(id, name, pic);
                        mElasticSearch.add(entity);
                    }
                    int index = -1;
                    final String header = mContext.getString(R.string.toktv_search_section_system);
                    // Marks this query as applied, so buildSortedList shows the filtered list when
                    // the query is non-empty.
                    mSearch = constraint;
                    int pos = -1;
                    for (ListEntity entity : mFilteredItems) {
                        pos++;
                        if (entity.getType() == ListTypes.TYPE_HEADER.ordinal() &&
                                entity.getName().equals(header)) {
                            index = pos + 1;
                            break;
                        }
                    }
                    // index is -1 when the filtered list has no system header.
                    if (index != -1) {
                        // The results go straight after the system header.
                        mFilteredItems.addAll(index, mElasticSearch);
                    }
                    ContactsAdapter.this.notifyDataSetChanged();
                }
            }
        });
        boolean status = userSearch.search(constraint);
        if (!status) {
            synchronized (mLock) {
                mFilteredItems.removeAll(mElasticSearch);
                mElasticSearch.clear();
                ContactsAdapter.this.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Filter getFilter() {
        // One Filter instance is shared, so a new request replaces one still pending and results
        // are published in request order.
        if (mFilter != null) {
            return mFilter;
        }
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. It swaps in the new filtered list and the query that
                // produced it, then rebuilds the visible list.
                synchronized (mLock) {
                    mSearch = constraint.toString();
                    mFilteredItems = (ArrayList<ListEntity>) results.values;
                    ContactsAdapter.this.notifyDataSetChanged();
                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<ListEntity> filtered = new ArrayList<>();
                if (constraint != null && constraint.toString().length() != 0 ) {
                    String s = constraint.toString().toLowerCase(Locale.getDefault());
                    for (ListEntity item : mItems) {
                        int type = item.getType();
                        if (type == ListTypes.TYPE_PHONEBOOK.ordinal()) {
                            ContactEntity entity = (ContactEntity)item;
                            String name = entity.getName().toLowerCase(Locale.getDefault());
                            if (name.startsWith(s) || entity.hasEmailStartingWith(s)) {
                                filtered.add(item);
                            }
                        } else if (type == ListTypes.TYPE_FRIEND.ordinal()) {
                            FriendEntity entity = (FriendEntity)item;
                            String name = entity.getName().toLowerCase(Locale.getDefault());
                            String email = entity.getEmail().toLowerCase(Locale.getDefault());
                            if (name.startsWith(s) || email.startsWith(s)) {
                                filtered.add(item);
                            }
                        } else if (type == ListTypes.TYPE_EMAIL.ordinal()) {
                            EmailEntity entity = (EmailEntity)item;
                            // The shared EmailEntity is changed in place: its text becomes the
                            // template filled with the query, and its hint shows when the query is
                            // not an email address.
                            entity.setName(mContext.getString(R.string.toktv_search_section_email_template, s));
                            entity.setVisibleErrorHint(!StringUtils.isEmailAddress(s));
                            filtered.add(item);
                        } else if (type != ListTypes.TYPE_STATUS.ordinal()) {
                            filtered.add(item);
                        }
                    }
                    int index = -1;
                    final String header = mContext.getString(R.string.toktv_search_section_system);
                    int pos = -1;
                    for (ListEntity entity : filtered) {
                        pos++;
                        if (entity.getType() == ListTypes.TYPE_HEADER.ordinal() &&
                                entity.getName().equals(header)) {
                            index = pos + 1;
                            break;
                        }
                    }
                    if (index != -1) {
                        // Current remote results are spliced in after the system header, as
                        // filterSystemUsers does when they arrive.
                        filtered.addAll(index, mElasticSearch);
                    }
                } else {
                    for (ListEntity item : mItems) {
                        int type = item.getType();
                        if (type == ListTypes.TYPE_FRIEND.ordinal()) {
                            filtered.add(item);
                        }
                    }
                }
                results.count = filtered.size();
                results.values = filtered;
                return results;
            }
        };
        mFilter = filter;
        return filter;
    }

    /**
     * Only friend, phonebook and system rows set layout, line and picture, and only the email row
     * sets emailHint; other fields stay null.
     */
    private class ViewHolder {
        View layout;
        View line;
        ImageView picture;
        TextView name;
        TextView emailHint;
    }

    /**
     * Callbacks for row actions; each fires only when a listener is set, and none fires for header
     * or status rows.
     */
    public interface OnListEntityClickListener {
        void onPhonebookEntityClick(PhonebookEntity contact);
        void onFriendContactCall(TokTvUser contact);
        void onFriendContactDelete(TokTvUser contact);
        void onSystemEntityClick(SystemEntity contact);
        void onEmailEntityClick(String email);
    }
}
