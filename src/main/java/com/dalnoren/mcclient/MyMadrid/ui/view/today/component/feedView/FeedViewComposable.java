/*
 * Compose content lambda that draws the feed for one FeedViewState. Nothing is drawn unless the
 * state's third-party id status is READY. The state's subtype then chooses between the Carto web
 * view and the Evrato experience content. For Carto, the URL is computed once and remembered until
 * the third-party id changes.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId;
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyIdStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

public final class FeedViewComposable implements Function2 {
   public final FeedViewState feedViewState;

   public FeedViewComposable(FeedViewState feedViewState) {
      this.feedViewState = feedViewState;
   }

   public final void invoke(Composer composer, int changedFlags) {
      // Masking with 11 and getting 2 means no relevant parameter changed. If the composer is also
      // skipping, the whole body is bypassed; for flags 2, 2 & 11 = 2, so the body is skipped.
      if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
         FeedViewState state = this.feedViewState;
         // Any status other than READY leaves this composition empty, with no group started.
         if (state.getThirdPartyId().getStatus() == ThirdPartyIdStatus.READY) {
            Object remembered;
            if (state instanceof FeedViewState.Carto) {
               composer.startReplaceableGroup(-198850474);
               Modifier modifier = Modifier.Companion;
               FeedViewState.Carto carto = (FeedViewState.Carto) state;
               ThirdPartyId.Carto thirdPartyId = carto.getThirdPartyId();
               composer.startReplaceableGroup(-560600336);
               boolean changed = composer.changed(thirdPartyId);
               remembered = composer.rememberedValue();
               // The URL is recomputed only on the first composition, when no value is remembered
               // yet, or when the Carto id differs from the last one seen.
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  String url = carto.getGetUrl().invoke();
                  remembered = url;
                  // A null URL is stored as an empty string, so the cast to String when calling
                  // CartoFeedWebView always receives a non-null value.
                  if (url == null) {
                     remembered = "";
                  }

                  composer.updateRememberedValue(remembered);
               }

               composer.endReplaceableGroup();
               FeedViewKtKt.CartoFeedWebView(modifier, (String) remembered, carto.getOnCreatedWebView(), carto.getGetWebView(), composer, 6);
               composer.endReplaceableGroup();
            } else {
               FeedViewState.Evrato evrato;
               if (state instanceof FeedViewState.Evrato) {
                  composer.startReplaceableGroup(-198463346);
                  Modifier modifier = Modifier.Companion;
                  evrato = (FeedViewState.Evrato) state;
                  FeedViewKtKt.EvratoFeedContent(modifier, evrato.getThirdPartyId(), evrato.getGetExperienceView(), composer, 6);
                  composer.endReplaceableGroup();
               } else {
                  // A state that is neither Carto nor Evrato ends in an exception instead of
                  // drawing nothing.
                  throw new NoWhenBranchMatchedException();
               }
            }
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   /**
    * Generic Function2 entry point. It unboxes the flag argument to an int, runs the typed invoke
    * and returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changedFlags) {
      this.invoke((Composer) composer, ((Number) changedFlags).intValue());
      return Unit.INSTANCE;
   }
}
