/*
 * Shares one content item, given either as a CompactContent or a full Content, to Facebook,
 * Twitter, WhatsApp or the system share sheet. share dispatches by network id; Facebook and
 * Twitter go through the base class flows, which check the linked identity and log in first when
 * needed, before calling shareInFacebook or shareInTwitter. Their result callbacks report to the
 * listener and, on success, post a SHARE_CONTENT user action with the network id. Each method
 * prefers mCompactContent and falls back to mContent, since each constructor sets only one of
 * them.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.app.Activity;
import android.content.Context;

import com.facebook.FacebookException;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserActionsHandler;
import com.microsoft.mdp.sdk.model.contents.Asset;
import com.microsoft.mdp.sdk.model.contents.AssetType;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.Content;

import java.util.List;

public class RealMadridContentShareHandler extends RealMadridShareHandler {


    /**
     * Only one of these two is set, by whichever constructor was used; the other stays null.
     */
    private CompactContent mCompactContent;
    private Content mContent;

    public RealMadridContentShareHandler(Context context, CompactContent compactContent, RealMadridShareContentHandlerListener listener){
        super(context, listener);
        mCompactContent = compactContent;
    }

    public RealMadridContentShareHandler(Context context, Content content,  RealMadridShareContentHandlerListener listener){
        super(context, listener);
        mContent = content;
    }

    @Override
    public void share(int snsId) {
        // 0: Facebook, 1: Twitter, 7: WhatsApp, 8: native share
        switch (snsId) {
            // Ids other than 0, 1, 7 and 8 fall through without any action or listener call.
            case 0:
                startFacebookFlow();
                break;
            case 1:
                startTwitterFlow();
                break;
            case 7:
                shareInWhatsApp();
                break;
            case 8:
                shareNative();
                break;

        }
    }

    @Override
    protected void shareInFacebook() {
        if(mCompactContent != null) {
            SocialHandler.getInstance().getFacebook().shareLinkInFacebookWithPhoto(
                    (Activity) mContext.get(),
                    mCompactContent.getTitle(), mCompactContent.getLinkId(),
                    (mCompactContent.getAsset() != null ? mCompactContent.getAsset().getAssetUrl() : null), this);
        } else if(mContent != null) {
            // Full content carries a list of assets, so the image is picked by
            // findHeaderImageAsset; the URL passed is null when there is neither a title image nor
            // a photo.
            Asset asset = findHeaderImageAsset(mContent.getAssets());
            SocialHandler.getInstance().getFacebook().shareLinkInFacebookWithPhoto(
                    (Activity) mContext.get(),
                    mContent.getTitle(), mContent.getLinkId(),
                    (asset != null ? asset.getAssetUrl() : null), this);
        }
    }

    @Override
    protected void shareInTwitter() {
        if(mContext.get() == null) {
            return;
        }

        // Text used when title and link fit: the localized prefix, a colon and a space, then the
        // title.
        String shareText = mContext.get().getString(R.string.SharingContentText) + ": ";
        if(mCompactContent != null) {
            shareText += mCompactContent.getTitle();
        } else if (mContent != null) {
            shareText += mContent.getTitle();
        } else {
            shareText += "";
        }


        if(mCompactContent != null) {
            // When title length plus link length exceed TwitterHandler.TWEET_MAX_LENGTH, the title
            // is dropped and only the localized prefix goes with the link; the check measures the
            // raw title, not the prefixed shareText.
            if(mCompactContent.getTitle().length() + mCompactContent.getLinkId().length()  > TwitterHandler.TWEET_MAX_LENGTH){
                SocialHandler.getInstance().getTwitter().share(
                        (Activity) mContext.get(),
                        mContext.get().getString(R.string.SharingContentText),
                        mCompactContent.getLinkId(), this);
            } else {
                SocialHandler.getInstance().getTwitter().share(
                        (Activity) mContext.get(),
                        shareText,
                        mCompactContent.getLinkId(), this);
            }

        } else if(mContent != null) {
            // Same length rule as above, applied to the full content.
            if(mContent.getTitle().length() + mContent.getLinkId().length()  > TwitterHandler.TWEET_MAX_LENGTH){
                SocialHandler.getInstance().getTwitter().share(
                        (Activity) mContext.get(),
                        mContext.get().getString(R.string.SharingContentText),
                        mContent.getLinkId(), this);
            } else {
                SocialHandler.getInstance().getTwitter().share(
                        (Activity) mContext.get(),
                        shareText,
                        mContent.getLinkId(), this);
            }
        }
    }

    @Override
    protected void shareInWhatsApp() {
        // Success is reported only when the WhatsApp handler's shareLink returns true; on false no
        // user action is posted and the listener is not called.
        if (SocialHandler.getInstance().getWhatsAppHandler().shareLink(mContext.get(),
                (mCompactContent != null ? getNewShareText(mCompactContent) : (mContent != null ? getNewShareText(mContent) : null)))) {
            String idContent = mCompactContent != null  ? mCompactContent.getIdContent() : (mContent != null ? mContent.getIdContent() : null);
            // idContent may be null here, whereas the Facebook and Twitter callbacks skip the user
            // action when it is null.
            UserActionsHandler.postUserAction(mContext.get(), "SHARE_CONTENT",
                    UserActionsHandler.getSharedContentContextData(idContent, 7));
            if(listener != null) {
                listener.onShareResult(true, 7, null);
            }
        }
    }

    @Override
    protected void shareNative() {
        // Native share reports no result to the listener and posts no user action.
        SocialHandler.getInstance().getNativeShareHandler().shareLink(mContext.get(), (mCompactContent != null ? getNewShareText(mCompactContent) : (mContent != null ? getNewShareText(mContent) : null)));
    }

    @Override
    public void onFacebookContentShared(boolean isShared, FacebookException exception) {
        // Without a live context nothing is reported, not even a failure.
        if(mContext.get() != null) {
            if (isShared) {
                if (listener != null) {
                    listener.onShareResult(true, 0, null);
                }

                String idContent = null;
                if (mCompactContent != null) {
                    idContent = mCompactContent.getIdContent();
                } else if (mContent != null) {
                    idContent = mContent.getIdContent();
                }

                if(idContent != null){
                    UserActionsHandler.postUserAction(mContext.get(), "SHARE_CONTENT",
                            UserActionsHandler.getSharedContentContextData(idContent, 0));
                }
            } else if(listener != null) {
                // A failure without an exception is reported with a null SocialException;
                // otherwise the exception's toString becomes the message.
                listener.onShareResult(false, 0,(exception != null  ? new SocialException(exception.toString()) : null));
            }
        }
    }

    @Override
    public void onTwitterActionCompleted(TwitterHandler.TwitterError error) {
        if(mContext.get() != null) {
            // A null error means the tweet succeeded; the listener is told before the user action
            // is posted.
            if (error == null) {
                if (listener != null) {
                    listener.onShareResult(true, 1, null);
                }

                String idContent = null;
                if (mCompactContent != null) {
                    idContent = mCompactContent.getIdContent();
                } else if (mContent != null) {
                    idContent = mContent.getIdContent();
                }

                if(idContent != null){
                    UserActionsHandler.postUserAction(mContext.get(), "SHARE_CONTENT",
                            UserActionsHandler.getSharedContentContextData(idContent, 1));
                }
            } else if(listener != null) {
                listener.onShareResult(false, 1, new SocialException(error.getMessage(), error.getCode()));
            }
        }
    }

    private String getNewShareText(CompactContent content) {
        // Title and link separated by a newline with a space on each side; for example title Final
        // and link L give "Final \n L".
        return String.format("%s \n %s", content.getTitle(), content.getLinkId());
    }

    private String getNewShareText(Content content) {
        return String.format("%s \n %s", content.getTitle(), content.getLinkId());
    }

    /** Returns the title image asset, or the first photo asset if there is none */
    private Asset findHeaderImageAsset(List<Asset> assets){
        // Assets with a null type are skipped in both passes, and the result is null when the list
        // is empty or holds neither type.
        Asset asset = null;
        for(Asset tmpAsset : assets) {
            if(tmpAsset.getType() != null && tmpAsset.getType() == AssetType.CONTENT_TITLE_IMAGE.intValue()) {
                asset = tmpAsset;
                break;
            }
        }
        if(asset == null) {
            for(Asset tmpAsset : assets) {
                if(tmpAsset.getType() != null && tmpAsset.getType() == AssetType.PHOTO.intValue()) {
                    asset = tmpAsset;
                    break;
                }
            }
        }

        return asset;
    }
}
