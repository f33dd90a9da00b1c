package com.dalnoren.mcclient.MyMadrid.friends;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.FontProvider;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationDisplayer;
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationUtils;
import com.dalnoren.mcclient.MyMadrid.notification.model.ChatPushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.fan.FanContact;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.model.messages.Message;
import com.microsoft.mdp.sdk.model.messages.NewMessage;
import com.microsoft.mdp.sdk.model.messages.OpenThread;
import com.microsoft.mdp.sdk.model.messages.PagedMessages;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Collections;
import java.util.Date;

/**
 * Shows the message thread with one friend. The fragment is itself the listener for each page of
 * messages. The first page loads from the end of the thread, and older pages load when the list is
 * scrolled back to its top.
 */
@Trackable(name = "FriendChat")
public class ChatFragment extends RealMadridFragment implements ServiceResponseListener<PagedMessages>, ChatAdapter.LastReadMessageListener {

    private static final int MESSAGES_INDICATOR_HEIGHT = 34;
    private static final int MESSAGES_INDICATOR_OFFSET_SHOW_TIME = 2500;

    private String friendUserId = null;

    private TextView tvTitle;
    private RecyclerView rvChat;
    private EditText etTextMessage;
    private Button btSendMessage;
    private View viewSendMessageLoading;
    private View loadingView;
    private ErrorView errorView;
    private View layoutTextInput;
    private View layoutMessagesIndicator;
    private View ivSendGift;

    private ChatAdapter chatAdapter;
    private ChatInfo chatInfo;
    private boolean sendingMessage = false;
    private ReverseScrollListener reverseScrollListener;
    private String continuationToken = null;
    private Date lastReadDate = null;

    private boolean mShouldHideMessagesIndicator = false;
    private boolean mCanHideMessagesIndicator = false;

    private Handler mIndicatorHandler = new Handler();
    /**
     * Keeps the new-messages indicator on screen for at least MESSAGES_INDICATOR_OFFSET_SHOW_TIME
     * (2500 ms). If a hide was asked for before then, mShouldHideMessagesIndicator remembers it
     * and the hide runs here.
     */
    private Runnable mHideIndicatorRunnable = () -> {
        mCanHideMessagesIndicator = true;
        if (mShouldHideMessagesIndicator) {
            hideNewMessagesIndicator();
        }
    };

    private boolean isFirstMessagesPage = true;

    private Friend friend;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A chat push in the arguments takes priority for the friend's id; otherwise the
        // "IdSender" argument is used. When neither thread nor friend is passed, chatInfo stays
        // null and loadData must build it from friendUserId.
        if (getArguments() != null) {
            PushNotification pushNotification = PushNotificationUtils.getPushFromArguments(this);
            if (pushNotification instanceof ChatPushNotification) {
                ChatPushNotification chatPushNotification = (ChatPushNotification) pushNotification;
                friendUserId = chatPushNotification.getIdSender();
            } else {
                friendUserId = getArguments().getString("IdSender");
            }

            OpenThread openThread = (OpenThread) getArguments().getSerializable("openThread");
            Friend friendInfo = (Friend) getArguments().getSerializable("friend");

            if (openThread != null || friendInfo != null) {
                // An open thread wins over a friend when both are passed.
                chatInfo = openThread != null ? new ChatInfo(openThread) : new ChatInfo(friendInfo);
            }
        }
    }

    @Override
    protected void initViews(View viewRoot, Bundle savedInstanceState) {
        tvTitle = viewRoot.findViewById(R.id.tvTitle);
        rvChat = viewRoot.findViewById(R.id.rvChat);
        etTextMessage = viewRoot.findViewById(R.id.etTextMessage);
        btSendMessage = viewRoot.findViewById(R.id.btSendMessage);
        loadingView = viewRoot.findViewById(R.id.loadingView);
        viewSendMessageLoading = viewRoot.findViewById(R.id.viewSendMessageLoading);
        errorView = viewRoot.findViewById(R.id.errorView);
        layoutTextInput = viewRoot.findViewById(R.id.layoutTextInput);
        TextView tvMessagesIndicator = viewRoot.findViewById(R.id.tvMessagesIndicator);
        layoutMessagesIndicator = viewRoot.findViewById(R.id.layoutMessagesIndicator);
        ivSendGift = viewRoot.findViewById(R.id.ivSendGift);

        btSendMessage.setText(getContext().getString(R.string.SendChat));
        etTextMessage.setHint(getContext().getString(R.string.SendTextChat));
        tvMessagesIndicator.setText(getContext().getString(R.string.UnreadMessages));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Stacks from the end so the newest messages sit at the bottom and the list opens anchored
        // there.
        linearLayoutManager.setStackFromEnd(true);

        rvChat.setHasFixedSize(true);
        rvChat.setLayoutManager(linearLayoutManager);

        btSendMessage.setOnClickListener((v) -> {
            // Blocks a second post while one is in flight. The field is cleared at once and
            // refilled from the failure callback in sendMessage.
            if (!sendingMessage) {
                String text = etTextMessage.getText().toString().trim();
                etTextMessage.setText("");

                sendMessage(text);
            }
        });

        etTextMessage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field shows italic hint styling and a disabled, half-transparent
                // button.
                etTextMessage.setTypeface(FontProvider.INSTANCE.fontForStyle(getContext(), editable.length() == 0 ? Typeface.ITALIC : Typeface.NORMAL));
                btSendMessage.setEnabled(editable.length() > 0);
                btSendMessage.setAlpha(editable.length() > 0 ? 1.0f : 0.5f);
            }
        });

        // A null token means no older page is known, so reaching the top does nothing.
        reverseScrollListener = new ReverseScrollListener(linearLayoutManager, () -> {
            if (continuationToken != null) {
                loadMessages(continuationToken);
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the friend's id is known here. Both our own fan and the friend's contact must
        // arrive before chatInfo exists, so nothing that reads chatInfo may run earlier than
        // initDataLoaded.
        if (friendUserId != null && chatInfo == null) {

            FanDataHandler.getFan(getContext(), new ServiceResponseListener<Fan>() {

                @Override
                public void onResponse(Fan fanMe) {

                    ChatFragment.this.addCancelable(new MdpCancelable(
                            DigitalPlatformClient.getInstance().getFanHandler().getUserById(friendUserId, new ServiceResponseListener<FanContact>() {

                                @Override
                                public void onResponse(FanContact friendInfo) {
                                    ChatFragment.this.chatInfo = new ChatInfo(friendInfo, fanMe.getId(), friendUserId);
                                    friend = new FriendExtended(friendInfo, friendUserId);
                                    showInputLayout();
                                    initDataLoaded();
                                }

                                @Override
                                public void onError(DigitalPlatformClientException error) {
                                }
                            })
                    ));
                }

                @Override
                public void onError(DigitalPlatformClientException error) {
                }
            });
        } else if (chatInfo != null) {
            // The thread is already known, so messages load at once without waiting. This lookup
            // only decides whether the input row slides in, which happens when getIsFriend is
            // true.
            ChatFragment.this.addCancelable(new MdpCancelable(
                    DigitalPlatformClient.getInstance().getFanHandler().getUserById(chatInfo.getIdUserFriend(), new ServiceResponseListener<FanContact>() {

                        @Override
                        public void onResponse(FanContact friendInfo) {
                            if (friendInfo.getIsFriend() != null && friendInfo.getIsFriend()) {
                                friend = new FriendExtended(friendInfo, chatInfo.getIdUserFriend());
                                showInputLayout();
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException error) {
                        }
                    })
            ));
            initDataLoaded();
        } else {
            // Neither a thread nor a user id was given, so there is nothing to load.
            errorView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    private void initDataLoaded() {
        tvTitle.setText(getContext().getString(R.string.ChatWith) + " " + (chatInfo.getFriendAlias() != null ? chatInfo.getFriendAlias() : ExtensionsKt.emptyString()));
        // Must be read before the adapter is built, because the adapter is given this date.
        lastReadDate = SettingsHandler.getLastChatReadDate(getContext(), chatInfo.getIdChat());

        chatAdapter = new ChatAdapter(chatInfo, lastReadDate, this);
        rvChat.setAdapter(chatAdapter);
        // The scroll listener is attached only now, so a scroll to the top cannot call
        // loadMessages before chatInfo and the adapter exist.
        rvChat.addOnScrollListener(reverseScrollListener);

        loadMessages(null);
    }

    private void loadMessages(String continuationToken) {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // A thread without an id is requested with an empty string instead of null.
        String messageThreadId = chatInfo.getIdChat() != null ? chatInfo.getIdChat() : ExtensionsKt.emptyString();
        addCancelable(new MdpCancelable(
                DigitalPlatformClient.getInstance().getMessagesServiceHandler().getMessagesFromUser(messageThreadId, continuationToken, ChatFragment.this)
        ));
    }

    private void showInputLayout() {
        // The gift icon slides in first, and the text input follows 150 ms later.
        ivSendGift.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        layoutTextInput.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(150)
                .start();
    }

    @Override
    public void onResponse(PagedMessages response) {
        // A null or empty page only hides the loading view. The token, the first-page flag and the
        // paging lock stay as they were.
        if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
            // The scroll listener is released only when more pages exist. After the last page it
            // stays locked and never asks again.
            if (response.isHasMoreResults()) {
                reverseScrollListener.setLoadFinished();
            }

            // Sorts the page in place, oldest first, so the last element is the newest message.
            Collections.sort(response.getResults(), (message1, message2) -> message1.getTimeStampSent().compareTo(message2.getTimeStampSent()));

            // On the first page only, the indicator shows when the newest message is after the
            // last read date or nothing was ever read. With no read date it hides itself after the
            // timer; otherwise it waits for onLastUnreadMessageReached.
            if (isFirstMessagesPage) {
                Message lastMessage = response.getResults().get(response.getResults().size() - 1);
                if (lastReadDate == null || lastMessage.getTimeStampSent().after(lastReadDate)) {
                    mShouldHideMessagesIndicator = lastReadDate == null;
                    showNewMessagesIndicator();
                }
            }

            // Replaced on every non-empty page, so the next scroll to the top asks for the page
            // before this one.
            continuationToken = response.getContinuationTokenB64();
            chatAdapter.onMessages(response.getResults());

            if (isFirstMessagesPage) {
                // The layout animation plays only for the first page, not for older pages added on
                // top.
                rvChat.scheduleLayoutAnimation();
            }

            isFirstMessagesPage = false;
        }

        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(DigitalPlatformClientException error) {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Posts a new hide timer each time it is called.
     */
    private void showNewMessagesIndicator() {
        layoutMessagesIndicator.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        mIndicatorHandler.postDelayed(mHideIndicatorRunnable, MESSAGES_INDICATOR_OFFSET_SHOW_TIME);
    }

    /**
     * Records the request even when it cannot act yet. Before the timer has fired, the runnable
     * performs the slide, which moves the indicator up by MESSAGES_INDICATOR_HEIGHT dp.
     */
    private void hideNewMessagesIndicator() {
        mShouldHideMessagesIndicator = true;
        if (mCanHideMessagesIndicator) {
            layoutMessagesIndicator.animate()
                    .translationY(-SizeUtils.getDpSizeInPixels(getContext(), MESSAGES_INDICATOR_HEIGHT))
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
    }

    /**
     * Only one send is in flight at a time. sendingMessage is reset on both success and failure.
     */
    private void sendMessage(String text) {
        sendingMessage = true;

        viewSendMessageLoading.setVisibility(View.VISIBLE);

        NewMessage message = new NewMessage();
        message.setText(text);
        message.setIdReceiver(chatInfo.getIdUserFriend());
        message.setIdThread(chatInfo.getIdChat());

        addCancelable(new MdpCancelable(
                DigitalPlatformClient.getInstance().getMessagesServiceHandler().postMessage(message, new ServiceResponseListener<EmptyResponse>() {

                    @Override
                    public void onResponse(EmptyResponse response) {
                        // The post returns no message, so a local copy is appended with the
                        // device's current time.
                        addMessage(text, chatInfo);

                        viewSendMessageLoading.setVisibility(View.GONE);
                        sendingMessage = false;
                    }

                    @Override
                    public void onError(DigitalPlatformClientException error) {
                        // On failure the unsent text returns to the input so it is not lost.
                        etTextMessage.setText(text);
                        viewSendMessageLoading.setVisibility(View.GONE);
                        sendingMessage = false;
                    }
                })
        ));
    }

    private void addMessage(String text, ChatInfo chatInfo) {
        Message message = new Message();
        message.setIdThread(chatInfo.getIdChat());
        message.setIdReceiver(chatInfo.getIdUserFriend());
        message.setIdSender(chatInfo.getIdUser());
        message.setText(text);
        message.setTimeStampSent(new Date());

        chatAdapter.onNewMessage(message);
        // Tell the recycler view to scroll to the bottom.
        rvChat.smoothScrollToPosition(chatAdapter.getItemCount());
    }

    /**
     * A null message id is ignored.
     */
    private void loadMessage(String idMessage) {
        if (idMessage != null) {
            addCancelable(new MdpCancelable(
                    DigitalPlatformClient.getInstance().getMessagesServiceHandler().getMessage(chatInfo.getIdChat(), idMessage, new ServiceResponseListener<Message>() {
                        @Override
                        public void onResponse(Message message) {
                            chatAdapter.onNewMessage(message);
                            // Tell the recycler view to scroll to the bottom.
                            rvChat.smoothScrollToPosition(chatAdapter.getItemCount());
                        }

                        @Override
                        public void onError(DigitalPlatformClientException error) {

                        }
                    })
            ));
        }
    }

    @Override
    public void onLastUnreadMessageReached() {
        hideNewMessagesIndicator();
    }

    /**
     * Once chatInfo exists, every chat push is consumed. A push for this thread is fetched and
     * appended; a push for another thread goes to the host activity when it can display pushes.
     * Returns false without chatInfo or for other push types.
     */
    @Override
    public boolean consumeNotification(PushNotification pushNotification) {
        if (chatInfo != null) {
            if (pushNotification instanceof ChatPushNotification) {
                ChatPushNotification chatPushNotification = (ChatPushNotification) pushNotification;
                String idThread = chatInfo.getIdChat();
                String idMessage = chatPushNotification.getIdMessage();

                if (idThread.equals(chatPushNotification.getIdThread())) {
                    loadMessage(idMessage);
                } else if (getContext() instanceof PushNotificationDisplayer) {
                    ((PushNotificationDisplayer) getContext()).displayPushNotification(pushNotification);
                }

                return true;
            }
        }

        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_chat;
    }

    /**
     * Stores the last read date for this thread so the next opening can place the indicator. Also
     * removes the pending hide so it does not run after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatInfo != null) {
            SettingsHandler.setLastChatReadDate(getContext(), chatInfo.getIdChat());
        }
        mIndicatorHandler.removeCallbacks(mHideIndicatorRunnable);
    }

    /**
     * Fires once each time scrolling settles with the first item visible. mIsLoading blocks
     * further calls until setLoadFinished.
     */
    private static class ReverseScrollListener extends RecyclerView.OnScrollListener {

        public interface OnScrolledToTopListener {
            void scrolledToTop();
        }

        private LinearLayoutManager manager;
        private OnScrolledToTopListener mOnScrolledToTopListener;

        private boolean mIsLoading = false;

        public ReverseScrollListener(LinearLayoutManager manager, OnScrolledToTopListener onScrolledToTopListener) {
            this.manager = manager;
            mOnScrolledToTopListener = onScrolledToTopListener;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findFirstVisibleItemPosition() == 0 && !mIsLoading) {
                mIsLoading = true;

                if (mOnScrolledToTopListener != null) {
                    mOnScrolledToTopListener.scrolledToTop();
                }
            }
        }

        public void setLoadFinished() {
            mIsLoading = false;
        }
    }

    /**
     * Ids and alias of a thread. The FanContact constructor leaves every field null for a null
     * contact, and leaves idChat null when the contact has no extended data.
     */
    public static class ChatInfo {
        private String idChat;
        private String idUser;
        private String idUserFriend;
        private String friendAlias;

        public ChatInfo(OpenThread openThread) {
            this.idChat = openThread.getIdThread();
            this.idUser = openThread.getIdUser();
            this.idUserFriend = openThread.getIdUserFriend();
            this.friendAlias = openThread.getFriendAlias();
        }

        public ChatInfo(Friend friend) {
            this.idChat = friend.getMessagesThreadId();
            this.idUser = friend.getIdUser();
            this.idUserFriend = friend.getIdUserFriend();
            this.friendAlias = friend.getAlias();
        }

        public ChatInfo(FanContact friendInfo, String idUser, String idUserFriend) {
            if (friendInfo != null) {
                if (friendInfo.getContactExtended() != null) {
                    this.idChat = friendInfo.getContactExtended().getMessagesThreadId();
                }
                this.idUser = idUser;
                this.idUserFriend = idUserFriend;
                this.friendAlias = friendInfo.getAlias();
            }
        }

        public ChatInfo(String idChat, String idUser, String idUserFriend, String friendAlias) {
            this.idChat = idChat;
            this.idUser = idUser;
            this.idUserFriend = idUserFriend;
            this.friendAlias = friendAlias;
        }

        public String getIdChat() {
            return idChat;
        }

        public String getIdUser() {
            return idUser;
        }

        public String getIdUserFriend() {
            return idUserFriend;
        }

        public String getFriendAlias() {
            return friendAlias;
        }
    }
}
