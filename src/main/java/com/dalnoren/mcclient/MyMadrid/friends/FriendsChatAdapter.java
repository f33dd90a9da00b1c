/*
 * Lists open chat threads, each row showing the friend's avatar, alias, last message text and last
 * message time. Unread threads get bold text and a visible unread icon, read ones normal text with
 * the icon removed. The base adapter's binding runs first for every row, before the row is filled
 * from the thread at that position.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.model.ExtendedOpenThread;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FriendsChatAdapter extends ObservableItemClickAdapter<FriendsChatAdapter.FriendViewHolder> {

    private final Context mContext;

    /**
     * Item count is read from this list on each call, so it is used as given.
     */
    private List<ExtendedOpenThread> mThreads;
    /**
     * Locale.US fixes the month abbreviation regardless of device language.
     */
    private SimpleDateFormat sdfDay = new SimpleDateFormat("dd MMM", Locale.US);
    private SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm", Locale.US);
    private RecyclerViewItemClickListener listener = null;

    public FriendsChatAdapter(Context context, List<ExtendedOpenThread> threads) {
        mContext = context;
        mThreads = threads;
    }

    public interface RecyclerViewItemClickListener {
        void onItemClicked(View v, int position);
    }

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.friend_to_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        // Runs the base adapter's binding first, before the row's own fields are filled.
        super.onBindViewHolder(holder, position);
        ExtendedOpenThread friend = mThreads.get(position);
        ImagesHandler.INSTANCE.loadImage(mContext, friend.getFriendAvatarUrl(), holder.imgFriend, R.drawable.my_profile_menu_icon);
        holder.tvName.setText(friend.getFriendAlias());
        holder.tvChatInfo.setText(friend.getLastMessageText());
        String bodFormated;
        // Today's messages show the hour, e.g. "14:05"; older ones show the day, e.g. "03 Feb";
        // with no date the text is empty.
        if (friend.getLastMessageDate() != null) {
            if (Utils.isToday(friend.getLastMessageDate())) {
                bodFormated = sdfHour.format(friend.getLastMessageDate());
            } else {
                bodFormated = sdfDay.format(friend.getLastMessageDate());
            }
        } else {
            bodFormated = "";
        }
        holder.tvUnreadChats.setText(bodFormated);
        // Style is set in both states so a recycled row does not keep the bold of an unread
        // thread.
        holder.tvUnreadChats.setTypeface(null, friend.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.tvChatInfo.setTypeface(null, friend.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.tvName.setTypeface(null, friend.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        // GONE also frees the icon's space for read threads.
        holder.iconUnreadChats.setVisibility(friend.isRead() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mThreads.size();
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFriend;
        ImageView imgFriendMadridista;
        TextView tvName;
        TextView tvChatInfo;
        TextView tvUnreadChats;
        View iconUnreadChats;

        FriendViewHolder(View itemView) {
            super(itemView);
            imgFriend = itemView.findViewById(R.id.img_friend);
            imgFriendMadridista = itemView.findViewById(R.id.img_friendMadridista);
            tvName = itemView.findViewById(R.id.tv_friend_name);
            tvChatInfo = itemView.findViewById(R.id.tv_chat_info);
            tvUnreadChats = itemView.findViewById(R.id.unread_chats);
            iconUnreadChats = itemView.findViewById(R.id.unread_chats_icon);
        }
    }
}
