package tv.tok.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.tok.CallType;
import tv.tok.R;
import tv.tok.chat.ChatManager;
import tv.tok.onboarding.OnboardingState;
import tv.tok.view.anim.FadeInAnimation;
import tv.tok.view.anim.FadeOutAnimation;
import tv.tok.view.anim.HideBadgeAnimation;
import tv.tok.view.anim.ShowBadgeAnimation;
import tv.tok.xmpp.Jid;
import tv.tok.xmpp.XmppManager;

/**
 * Horizontal bar. callSection child 0 is always the self item, followed by call participants.
 * friendsSection holds up to 7 roster contacts that are neither in the call nor hidden. The picker
 * badge counts unread messages not shown on any item.
 */
public class FriendsBar extends FrameLayout {

    private class ChatMessageListener implements ChatManager.ChatListener {

        @Override
        public void onMessageReceived(Jid sender) {
            // If the sender has unread messages and already has an item in either section, it
            // returns without recomputing the badge. Otherwise the badge is recomputed.
            int unreadCount = ChatManager.getUnreadCount(getContext(), sender);
            if (unreadCount > 0) {
                // Starts at 1 to skip the self item.
                for (int i = 1; i < callSection.getChildCount(); i++) {
                    if (((FriendItemView) callSection.getChildAt(i)).getUser().equals(sender)) {
                        return;
                    }
                }
                for (int i = 0; i < friendsSection.getChildCount(); i++) {
                    if (((FriendItemView) friendsSection.getChildAt(i)).getUser().equals(sender)) {
                        return;
                    }
                }
            }
            updateUnreadBadge();
        }

        @Override
        public void onUnreadCountChanged(Jid sender, int newUnreadCount) {
            updateUnreadBadge();
        }
    }

    public enum UserStatus {
        WAITING, CONNECTED;
    }

    private class SelfItemListener implements FriendItemView.Listener {

        @Override
        public void onItemClicked() {
            if (listener != null) {
                listener.onMeClicked();
            }
        }

        @Override
        public void onActionClicked() {
            clearHighlight();
            updateUnreadBadge();
        }
    }

    private class CallItemListener implements FriendItemView.Listener {

        private final Jid user;
        private final FriendItemView itemView;

        public CallItemListener(Jid user, FriendItemView itemView) {
            this.user = user;
            this.itemView = itemView;
        }

        @Override
        public void onItemClicked() {
            toggleItem(itemView);
        }

        @Override
        public void onActionClicked() {
            // Removes the participant from both the view and the list before refreshing, so the
            // user can reappear among friends.
            callSection.removeView(itemView);
            callUsers.remove(user);
            if (listener != null) {
                listener.onCallUserSelected(user);
            }
            refreshFriends();
        }
    }

    private class FriendItemListener implements FriendItemView.Listener {

        private final FriendItemView itemView;
        private final Jid user;

        public FriendItemListener(FriendItemView itemView, Jid user) {
            this.itemView = itemView;
            this.user = user;
        }

        @Override
        public void onItemClicked() {
            toggleItem(itemView);
        }

        @Override
        public void onActionClicked() {
            if (listener != null) {
                listener.onChatOpened(user);
            }
        }
    }

    private static class LogoutConfirmListener implements DialogInterface.OnClickListener {

        private final FriendsBar self;

        public LogoutConfirmListener(FriendsBar self) {
            this.self = self;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (self.listener != null) {
                self.listener.onLogoutRequested();
            }
        }
    }

    private static class LogoutCancelListener implements DialogInterface.OnClickListener {

        private final FriendsBar self;

        public LogoutCancelListener(FriendsBar self) {
            this.self = self;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // No-op
        }
    }

    private static class SelectedItemListener implements FriendItemView.Listener {

        private final FriendsBar self;
        private final FriendItemView itemView;

        public SelectedItemListener(FriendsBar self, FriendItemView itemView) {
            this.self = self;
            this.itemView = itemView;
        }

        @Override
        public void onItemClicked() {
            self.toggleItem(itemView);
        }

        @Override
        public void onActionClicked() {
            if (self.listener != null) {
                self.listener.onChatOpened(itemView.getUser());
            }
        }
    }

    private static class FriendsHideAnimListener implements FadeOutAnimation.AnimationListener {

        private final FriendsBar self;

        public FriendsHideAnimListener(FriendsBar self) {
            this.self = self;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // No-op
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            self.friendsContainer.setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // No-op
        }
    }

    private static class PickerClickListener implements View.OnClickListener {

        private final FriendsBar self;

        public PickerClickListener(FriendsBar self) {
            this.self = self;
        }

        @Override
        public void onClick(View v) {
            if (self.friendsVisible) {
                self.hideFriendsSection();
            } else {
                if (self.listener != null) {
                    self.listener.onFriendsPickerOpened();
                }
            }
        }
    }

    public interface Listener {

        void onMeClicked();

        void onChatOpened(Jid user);

        void onFriendChatOpened(Jid user);

        void onFriendsPickerOpened();

        void onCallUserSelected(Jid user);

        void onLogoutRequested();

        void onCallEnded();
    }

    private final List<Jid> friendsList = new ArrayList<Jid>();
    private CallType callType;
    Jid loggedUser;
    final List<Jid> callUsers = new ArrayList<Jid>();
    boolean registering;
    private boolean friendsVisible;
    Listener listener;
    View friendsContainer;
    HorizontalScrollView scroller;
    private FriendItemView selfItem;
    private TextView callTitle;
    private LinearLayout callSection;
    private LinearLayout friendsSection;
    private TextView pickerBadge;
    private FriendItemView selectedItem;
    private ChatMessageListener chatListener;

    public FriendsBar(Context context) {
        super(context);
        init(context);
    }

    public FriendsBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FriendsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The self item is added first so it stays at index 0. Every loop that starts at 1 relies on
     * this.
     */
    private void init(Context context) {
        setClipChildren(false);
        chatListener = new ChatMessageListener();
        loggedUser = null;
        registering = false;
        friendsVisible = false;

        LayoutInflater.from(context).inflate(R.layout.toktv_view_friendsbar, this, true);

        scroller = (HorizontalScrollView) findViewById(R.id.toktv_friendsbar_scroller);
        callTitle = (TextView) findViewById(R.id.toktv_friendsbar_section_call_title);
        callSection = (LinearLayout) findViewById(R.id.toktv_friendsbar_section_call);
        friendsContainer = findViewById(R.id.toktv_friendsbar_section_friends_container);
        friendsSection = (LinearLayout) findViewById(R.id.toktv_friendsbar_section_friends);
        findViewById(R.id.toktv_friendsbar_picker).setOnClickListener(new PickerClickListener(this));
        pickerBadge = (TextView) findViewById(R.id.toktv_friendsbar_picker_badge);
        // Badge visibility is what setBadgeCount uses to pick show or hide animations, so it must
        // start in a known state.
        pickerBadge.setVisibility(INVISIBLE);
        callTitle.setVisibility(INVISIBLE);
        // Kept GONE to match friendsVisible being false. refreshFriends decides whether to show
        // it.
        friendsContainer.setVisibility(GONE);

        selfItem = new FriendItemView(context);
        selfItem.setListener(new SelfItemListener());
        callSection.addView(selfItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        refreshFriends();
    }

    public void register() {
        // Recomputed on register because changes made while no listener was attached were not
        // seen.
        updateUnreadBadge();

        ChatManager.addListener(chatListener);
    }

    public void unregister() {
        ChatManager.removeListener(chatListener);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Collapse selected item
     * @return true when selection was collapsed
     */
    public boolean collapseSelection() {
        if ((selectedItem != null) && selectedItem.isExpanded()) {
            selectedItem.collapse();
            return true;
        }
        return false;
    }

    public void updateHighlight() {
        selfItem.setHighlighted(OnboardingState.getInstance().shouldHighlightSelf());
    }

    public void clearHighlight() {
        selfItem.setHighlighted(false);
    }

    public void setRegistering(boolean registering) {
        this.registering = registering;
        selfItem.setStatus(registering ? UserStatus.WAITING : UserStatus.CONNECTED);
        selfItem.setKeepScreenOn(registering);
    }

    public void setLoggedUser(Jid user) {
        // user must not be null; use clearLoggedUser to log out. Setting the same user again does
        // nothing.
        if (!user.equals(loggedUser)) {
            selfItem.setUser(user);
            selfItem.setStatus(UserStatus.CONNECTED);
            if (callTitle.getVisibility() != View.VISIBLE) {
                FadeInAnimation.create(callTitle).start();
            }
            loggedUser = user;
            registering = false;
            refreshFriends();
        }
    }

    public void clearLoggedUser() {
        loggedUser = null;
        registering = false;
        clearCall();
        if (callTitle.getVisibility() == View.VISIBLE) {
            FadeOutAnimation.create(callTitle).start();
        }
        hideFriendsSection();
        friendsSection.removeAllViews();
        selfItem.setUser(null);
        selfItem.setStatus(UserStatus.CONNECTED);
    }

    /**
     * Null ends the call. A new call type first clears the previous call's participants.
     */
    public void setCall(CallType callType) {
        if (callType == null) {
            clearCall();
        } else {
            if (this.callType != null) {
                clearCall();
            }
            this.callType = callType;
            callTitle.setText(getContext().getString(R.string.toktv_friendsbar_section_call));
        }
    }

    public void clearCall() {
        if (callType != null) {
            callType = null;
            callTitle.setText(getContext().getString(R.string.toktv_friendsbar_section_me));
            callUsers.clear();
            // The selection reference is dropped only when it was expanded.
            if ((selectedItem != null) && selectedItem.isExpanded()) {
                selectedItem.collapse();
                selectedItem = null;
            }

            // Views are collected first and then removed, so removal does not shift the indices
            // being read. Index 0 (self) is kept.
            List<FriendItemView> children = new ArrayList<FriendItemView>();
            for (int i = 1; i < callSection.getChildCount(); i++) {
                children.add((FriendItemView) callSection.getChildAt(i));
            }
            for (FriendItemView child : children) {
                callSection.removeView(child);
            }

            refreshFriends();
        }
    }

    public void addCallUser(Jid user, UserStatus status) {
        // Ignored when there is no call or the user is already a participant. Scrolls to the start
        // so the new item is visible.
        if (callType != null) {
            if (!callUsers.contains(user)) {
                callUsers.add(user);
                FriendItemView item = new FriendItemView(getContext());
                item.setUser(user);
                item.setStatus(status);
                item.setUnreadChatMessages(ChatManager.getUnreadCount(getContext(), user));
                item.setListener(new CallItemListener(user, item));
                callSection.addView(item);
                refreshFriends();
                scroller.scrollTo(0, 0);
            }
        }
    }

    public void updateUserStatus(Jid user, UserStatus status) {
        for (int i = 1; i < callSection.getChildCount(); i++) {
            FriendItemView child = (FriendItemView) callSection.getChildAt(i);
            if (child.getUser().equals(user)) {
                child.setStatus(status);
            }
        }
    }

    public void removeCallUser(Jid user) {
        // Removes only the first matching view. Friends are refreshed even if the user was not
        // present.
        callUsers.remove(user);
        FriendItemView child = null;
        for (int i = 1; i < callSection.getChildCount(); i++) {
            child = (FriendItemView) callSection.getChildAt(i);
            if (child.getUser().equals(user)) {
                break;
            } else {
                child = null;
            }
        }
        if (child != null) {
            callSection.removeView(child);
        }
        refreshFriends();
    }

    public boolean isFriendListed(Jid user) {
        return friendsList.contains(user);
    }

    final void showLogoutDialog() {
        Context context = getContext();
        AlertDialog.Builder dlg = new AlertDialog.Builder(context);
        // loggedUser must be set before this is called.
        dlg.setTitle((loggedUser.getName() != null) ? loggedUser.getName() : context.getString(R.string.toktv_callbar_logout));
        dlg.setMessage(context.getString(R.string.toktv_callbar_logout_confirm_message));
        dlg.setPositiveButton(context.getString(R.string.toktv_callbar_logout), new LogoutConfirmListener(this));
        dlg.setNegativeButton(android.R.string.cancel, new LogoutCancelListener(this));
        dlg.show();
    }

    public void refreshFriends() {
        // Synchronized on friendsList so concurrent refreshes cannot interleave the rebuild.
        synchronized (friendsList) {
            List<Jid> roster = XmppManager.getInstance().getContacts();
            int i, j, temp;
            // sort by descending key
            for (i = 0; i < roster.size() - 1; i++) {
                temp = i;
                for (j = i + 1; j < roster.size(); j++) {
                    if (roster.get(j).getSortKey() > roster.get(temp).getSortKey()) {
                        temp = j;
                    }
                }
                if (temp != i) {
                    Jid swap = roster.get(i);
                    roster.set(i, roster.get(temp));
                    roster.set(temp, swap);
                }
            }

            // Keeps at most the first 7 sorted contacts that are visible and not in the call.
            friendsList.clear();
            for (Jid rf : roster) {
                if (!callUsers.contains(rf)) {
                    if (!rf.isHidden()) {
                        friendsList.add(rf);
                        if (friendsList.size() == 7) {
                            break;
                        }
                    }
                }
            }

            // Removes views whose users are no longer listed, and drops the selection reference if
            // its view goes.
            FriendItemView child;
            List<FriendItemView> children = new ArrayList<FriendItemView>();
            for (i = 0; i < friendsSection.getChildCount(); i++) {
                child = (FriendItemView) friendsSection.getChildAt(i);
                Jid user = child.getUser();
                boolean remove = true;
                for (Jid friend : friendsList) {
                    if (user.equals(friend)) {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    children.add(child);
                }
            }
            for (FriendItemView child2 : children) {
                friendsSection.removeView(child2);
                if (selectedItem == child2) {
                    selectedItem = null;
                }
            }

            // Positions before i already match friendsList, so the search starts at i. A found
            // view is moved to i, and a missing one is created there. Example: views [B,A] with
            // list [A,C] become [A,C].
            for (i = 0; i < friendsList.size(); i++) {
                Jid friend = friendsList.get(i);
                child = null;
                temp = -1;
                for (j = i; j < friendsSection.getChildCount(); j++) {
                    child = (FriendItemView) friendsSection.getChildAt(j);
                    if (child.getUser().equals(friend)) {
                        temp = j;
                        break;
                    }
                    child = null;
                }
                if (temp != -1) {
                    // The equal Jid from the roster replaces the stored one, so updated user
                    // details reach the item.
                    child.setUser(friend);
                    if (temp != i) {
                        friendsSection.removeView(child);
                        friendsSection.addView(child, i);
                    }
                } else {
                    child = new FriendItemView(getContext());
                    child.setUser(friend);
                    child.setUnreadChatMessages(ChatManager.getUnreadCount(getContext(), friend));
                    child.setListener(new FriendItemListener(child, friend));
                    friendsSection.addView(child, i);
                }
            }

            // Stays visible while the roster is loading, even with no friends yet.
            if ((friendsList.size() > 0) || XmppManager.getInstance().isRosterLoading()) {
                showFriendsSection();
            } else {
                hideFriendsSection();
            }
        }
    }

    private void showFriendsSection() {
        // The flag stops repeated fades. On hide, the container becomes GONE only when the
        // fade-out ends.
        if (!friendsVisible) {
            friendsVisible = true;
            friendsContainer.setVisibility(VISIBLE);
            FadeInAnimation.create(friendsContainer).start();
        }
    }

    private void hideFriendsSection() {
        if (friendsVisible) {
            friendsVisible = false;
            FadeOutAnimation.createWithListener(friendsContainer, null, new FriendsHideAnimListener(this)).start();
        }
    }

    /**
     * Collapses any other expanded item first. An item with unread messages opens the chat instead
     * of expanding.
     */
    private void toggleItem(FriendItemView item) {
        if ((selectedItem != null) && (selectedItem != item)) {
            if (selectedItem.isExpanded()) {
                selectedItem.collapse();
                selectedItem = null;
            }
        }
        if (item.isExpanded()) {
            item.collapse();
            selectedItem = null;
        } else {
            if (item.getUnreadChatMessages() > 0) {
                if (listener != null) {
                    listener.onChatOpened(item.getUser());
                }
            } else {
                item.expand(new SelectedItemListener(this, item));
                selectedItem = item;
            }
        }

    }

    /**
     * Badge = total unread minus the counts shown on items, including self. Example: 10 total with
     * items showing 3 and 2 gives 5. This also refreshes each item's count.
     */
    private void updateUnreadBadge() {
        int i;
        int unreadCount = ChatManager.getTotalUnreadCount(getContext());
        for (i = 0; i < callSection.getChildCount(); i++) {
            View child = callSection.getChildAt(i);
            if (child instanceof FriendItemView) {
                unreadCount -= fetchUnreadCount((FriendItemView) child);
            }
        }
        for (i = 0; i < friendsSection.getChildCount(); i++) {
            View child = friendsSection.getChildAt(i);
            if (child instanceof FriendItemView) {
                unreadCount -= fetchUnreadCount((FriendItemView) child);
            }
        }
        setBadgeCount(unreadCount);
    }

    private void setBadgeCount(int unreadCount) {
        boolean keepShowing = false;
        // Zero or negative counts hide the badge and leave its text unchanged.
        if (unreadCount > 0) {
            pickerBadge.setText(String.valueOf(unreadCount));
            keepShowing = true;
        }

        if (pickerBadge.getVisibility() == VISIBLE) {
            if (!keepShowing) {
                HideBadgeAnimation.create(pickerBadge).start();
            }
        } else if (keepShowing) {
            ShowBadgeAnimation.create(pickerBadge).start();
        }
    }

    private int fetchUnreadCount(FriendItemView child) {
        int unreadCount;
        Jid user = child.getUser();
        // An item without a user, such as self when logged out, counts as 0.
        if (user != null) {
            unreadCount = ChatManager.getUnreadCount(getContext(), user);
        } else {
            unreadCount = 0;
        }
        child.setUnreadChatMessages(unreadCount);
        return unreadCount;
    }
}
