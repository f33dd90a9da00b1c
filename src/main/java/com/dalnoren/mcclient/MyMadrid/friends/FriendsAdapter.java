/*
 * Shows user contacts in a RecyclerView either as a list or as a grid, using the current mode as
 * the one view type for all items. Each row shows an avatar, the alias or name, and an action
 * icon, and FriendsHandler's friend check picks the icon and the pink or blue colours. A row tap
 * goes to onItemClicked and an action-icon tap to onItemOptionsClicked on the listener. setUsers
 * replaces the data, deleteFriend removes one contact by id, and swapMode switches layout.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.model.UserContact;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder> {

    public static final int LIST_MODE_LIST = 0;
    public static final int LIST_MODE_GRID = 1;

    private List<UserContact> mFriends = new ArrayList<UserContact>();
    /**
     * Starts in grid mode.
     */
    private int mMode = LIST_MODE_GRID;
    private Context mContext;
    private RecyclerViewItemClickListener listener;

    public FriendsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Since the type equals the mode, holders made for the old layout are not reused after a
        // swap.
        return mMode;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any mode other than grid gets the list layout.
        if (mMode != LIST_MODE_GRID) {
            return new FriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_list_friend, parent, false));
        } else {
            return new FriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_grid_friend, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        final UserContact user = mFriends.get(position);
        // The placeholder is set first so a recycled row does not show the previous user's avatar
        // while the new one loads.
        holder.imgFriend.setImageResource(R.drawable.my_profile_menu_icon);
        ImagesHandler.INSTANCE.loadImage(mContext, user.getAvatarUrl(), holder.imgFriend, R.drawable.my_profile_menu_icon);
        // Alias is preferred; the name is used only when the alias is null, so an empty alias
        // shows as empty text.
        holder.tvAlias.setText(user.getAlias() != null ? user.getAlias() : user.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (listener != null)
                    listener.onItemClicked(user);
            }
        });
        holder.imgAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemOptionsClicked(user);
            }
        });
        // A friend gets the more-options icon with pink border and text; anyone else gets the plus
        // icon in blue.
        holder.imgAction.setImageResource(FriendsHandler.getInstance().isFriend(user.getId()) ? R.drawable.ic_more_options : R.drawable.ic_plus_circle);
        holder.imgFriend.setBorderColor(ContextCompat.getColor(mContext, FriendsHandler.getInstance().isFriend(user.getId()) ? R.color.rm_pink : R.color.rm_blue));
        holder.tvAlias.setTextColor(ContextCompat.getColor(mContext, !FriendsHandler.getInstance().isFriend(user.getId()) ? R.color.rm_blue : R.color.rm_pink));
    }

    @Override
    public int getItemCount() {
        return mFriends.size();
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAlias;
        private CircleImageView imgFriend;
        private ImageView imgFriendMadridista;
        private ImageView imgAction;

        public FriendViewHolder(View itemView) {
            super(itemView);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            imgFriend = itemView.findViewById(R.id.img_friend);
            imgFriendMadridista = itemView.findViewById(R.id.img_friendMadridista);
            imgAction = itemView.findViewById(R.id.img_action);
        }
    }

    public void setUsers(List<UserContact> users) {
        // The caller's list object is held, so deleteFriend removes from that same list.
        mFriends = users;
        notifyDataSetChanged();
    }

    /**
     * Removes only the first contact whose id matches; no match leaves the list unchanged, and the
     * id must not be null.
     */
    public void deleteFriend(String idUserFriend) {
        for (int i = 0; i < mFriends.size(); i++) {
            if (idUserFriend.equals(mFriends.get(i).getId())) {
                mFriends.remove(i);
                // Only the removed row is animated out and later positions shift up by one.
                notifyItemRemoved(i);
                return;
            }

        }
    }

    /**
     * True exactly when swapMode with this mode would change the layout.
     */
    public boolean hasToSwap(@ListMode int mode) {
        return (mMode != mode);
    }

    /**
     * Asking for the current mode does nothing, so no needless full rebind.
     */
    public void swapMode(@ListMode int mode) {
        if (mode != mMode) {
            mMode = mode;
            notifyDataSetChanged();
        }
    }

    /**
     * Lets lint restrict mode arguments to the two constants.
     */
    @IntDef({LIST_MODE_GRID, LIST_MODE_LIST})
    public @interface ListMode {
    }

    public interface RecyclerViewItemClickListener {
        void onItemClicked(UserContact user);

        void onItemOptionsClicked(UserContact user);
    }
}
