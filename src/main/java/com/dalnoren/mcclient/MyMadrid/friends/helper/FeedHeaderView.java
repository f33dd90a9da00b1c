/*
 * Renders the header row of a timeline entry: a relative time from the action date, and a title
 * that puts the user's alias, in bold rm_blue, before the action's template text once
 * FeedsTimelineHelper.resolveTokens has filled it in. The header is inflated from XML through the
 * two-argument constructor, and init must be called afterwards to fill the views. The
 * three-argument init first stores goToUser, which the click listener reads when it fires.
 */
package com.dalnoren.mcclient.MyMadrid.friends.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;

public class FeedHeaderView extends RelativeLayout {
   ImageView userImage;
   ImageView userImageMadridista;
   TextView aliasAndTitle;
   TextView when;
   /**
    * Defaults to false, and the two-argument init leaves whatever value an earlier call set.
    */
   boolean goToUser = false;

   public FeedHeaderView(Context context, AttributeSet attrs) {
      super(context, attrs);

      inflate(context, R.layout.item_timeline_header, this);

      // Resolves the theme's selectableItemBackground attribute, following references, to a
      // drawable resource id so the whole header shows the theme's touch feedback.
      TypedValue outValue = new TypedValue();
      context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
      setBackgroundResource(outValue.resourceId);

      userImage = (ImageView) findViewById(R.id.user_image);
      userImageMadridista = (ImageView) findViewById(R.id.user_imageMadridista);
      aliasAndTitle = (TextView) findViewById(R.id.user_alias_title);
      when = (TextView) findViewById(R.id.event_when);
   }

   public void init(UserActionHistory action, FeedUserInfo feedUserInfo, boolean goToUser){
      this.goToUser = goToUser;
      this.init(action, feedUserInfo);
   }

   public void init(UserActionHistory action, FeedUserInfo feedUserInfo){
      when.setText(Utils.getTimeAgo(getContext(), action.getActionDate()));
      String resolvedTokens = FeedsTimelineHelper.resolveTokens(action.getTitleTemplate(), action.getTokens());

      // Without user info the title holds only the resolved text, and neither the avatar nor a
      // click listener is set.
      if (feedUserInfo != null){
         SpannableString spannableString = new SpannableString((feedUserInfo.getAlias() != null ? feedUserInfo.getAlias() : "") + " " + resolvedTokens);
         // Both spans cover only the alias: alias "abc" and resolved text "won" give "abc won"
         // with characters 0 to 3 styled, while a null alias gives " won" with empty spans.
         spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.rm_blue)), 0, feedUserInfo.getAlias() != null ? feedUserInfo.getAlias().length() : 0,  0);
         spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, feedUserInfo.getAlias() != null ? feedUserInfo.getAlias().length() : 0, 0);

         aliasAndTitle.setText(spannableString);
         ImagesHandler.INSTANCE.loadImage(getContext(), feedUserInfo.getAvatarUrl(), userImage, R.drawable.my_profile_menu_icon);
         setOnClickListener(v -> {
            if (goToUser){
               Bundle b = new Bundle();
               b.putString("IdUser", feedUserInfo.getIdUserFriend());
            }
         });
      } else{
         aliasAndTitle.setText(resolvedTokens);
      }
   }
}
