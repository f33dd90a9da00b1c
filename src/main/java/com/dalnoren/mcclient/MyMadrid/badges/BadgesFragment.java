/*
 * Builds a badge screen in three chained network phases: it pages through achievement types into
 * the spinner list, then pages through the fan's earned achievements grouped by type, then
 * requests every type's badge configurations in parallel. Each request is registered with
 * addCancelable. The last configuration response to arrive, success or error, attaches the spinner
 * adapter, fills the won/total progress indicator and may open a badge detail dialog. Selecting a
 * spinner entry rebuilds the sections from the cached maps without new requests, and a badge push
 * notification stores an id and level that are looked up once configurations exist.
 */
package com.dalnoren.mcclient.MyMadrid.badges;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationUtils;
import com.dalnoren.mcclient.MyMadrid.notification.model.BadgePushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfigurationType;
import com.microsoft.mdp.sdk.model.achievements.PagedAchievementConfigurationType;
import com.microsoft.mdp.sdk.model.achievements.PagedAchievements;
import com.microsoft.mdp.sdk.model.team.LocaleDescription;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Trackable(name = "Badges")
public class BadgesFragment extends RealMadridFragment implements
        ServiceResponseListener<PagedAchievementConfigurationType> {

    public static final String ARG_BADGE_ID = "badge_id";
    public static final String ARG_BADGE_LEVEL = "badge_level";

    private static final String CATEGORY_ALL = "ALL";

    private List<AchievementConfigurationType> spinnerData = new ArrayList<>();
    private ArrayAdapter<AchievementConfigurationType> spinnerAdapter;
    /**
     * Badge configurations keyed by type id, each list sorted with pointsComparator; a type whose
     * request failed gets no key.
     */
    private Map<String, List<AchievementConfiguration>> badgesByType = new HashMap<>();
    /**
     * The fan's earned achievements keyed by their type, filled across all pages by addUserBadges.
     */
    private Map<String, List<Achievement>> userBadgesByType = new HashMap<>();
    /**
     * 1-based page number of the latest achievement-type request; pre-incremented before each
     * further page.
     */
    private int badgesTypesCt = 1;
    /**
     * Counts finished configuration requests, successes and failures alike, so
     * notifyAllBadgesLoaded does its work once this reaches spinnerData.size().
     */
    private int totalBadgesTypesLoaded = 0;
    /**
     * Category last sent to tracking; starts as ALL to match the spinner's first entry.
     */
    private String actualCategory = CATEGORY_ALL;
    private Spinner spinner;
    private LinearLayout badgesContainer;
    private ProgressBar loading;
	private ErrorView error;
    private ProgressBar pgBadgesCount;
    private TextView tvBadgesCount;
    /**
     * Badge id and level taken from a push notification; the level stays 0 unless the
     * notification's level is all digits.
     */
    private String mBadgeIdToSearch;
    private int mBadgeLevel;

    /**
     * Orders by achievement id ascending, then by level descending within one id, e.g.
     * (A,1),(A,3),(B,2) sorts to (A,3),(A,1),(B,2).
     */
    private Comparator<? super AchievementConfiguration> pointsComparator = new Comparator<AchievementConfiguration>() {

        @Override
        public int compare(AchievementConfiguration lhs, AchievementConfiguration rhs) {
            if (lhs.getIdAchievement().compareTo(rhs.getIdAchievement()) == 0) {
                return rhs.getLevel().compareTo(lhs.getLevel());
            }
            else {
                return lhs.getIdAchievement().compareTo(rhs.getIdAchievement());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AchievementConfigurationType all = new AchievementConfigurationType();
        all.setIdType("TODOS");
        LocaleDescription localeDescription = new LocaleDescription();
        localeDescription.setLocale(LanguageUtils.getLanguage(getContext()));
        localeDescription.setDescription(getContext().getString(R.string.All).toUpperCase(
                new Locale(LanguageUtils.getBaseLanguage(getContext()))));
        all.setName(Collections.singletonList(localeDescription));
        spinnerData.add(all);
        // badgesByType is still empty here, so a badge notification can only record its id and
        // level for notifyAllBadgesLoaded to use later.
        PushNotification push = PushNotificationUtils.getPushFromArguments(this);
        if(push != null) {
            consumeNotification(push);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        spinner = (Spinner) view.findViewById(R.id.badges_spinner);
        badgesContainer = (LinearLayout) view.findViewById(R.id.container_badges);
        loading = (ProgressBar) view.findViewById(R.id.loading);
		error = (ErrorView) view.findViewById(R.id.error);
        pgBadgesCount = (ProgressBar) view.findViewById(R.id.progressbar_badges_count);
        tvBadgesCount = (TextView) view.findViewById(R.id.tv_badges_count);
        // The adapter wraps spinnerData itself, so types appended later by onResponse show up
        // without copying; it is attached to the spinner only in notifyAllBadgesLoaded.
        spinnerAdapter = new ArrayAdapter<>(getContext(),
                R.layout.simple_spinner_item, spinnerData);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The synthetic entry renders every type and is tracked as ALL; any other entry
                // renders only its own section.
                String newCategory = spinnerData.get(position).getIdType();
                if(spinnerData.get(position).getIdType().equals("TODOS")) {
                    loadBadges(spinnerData);
                    newCategory = CATEGORY_ALL;
                } else {
                    loadBadges(Collections.singletonList(spinnerData.get(position)));
                }

                // Only a real change of category is tracked, so reselecting the same entry or the
                // initial ALL selection sends no event.
                if(!newCategory.equals(actualCategory)) {
					BITracker.trackBusinessNavigationAtOnce("SelectBadgesCategory", "Badges", actualCategory,
							null, null, null, "Badges", newCategory, null, null);
                    actualCategory = newCategory;
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
	}

    @Override
    protected void loadData() {
        // Starts the chain at page 1; each later phase is started from the previous phase's
        // callback.
        loadBadgesTypes(badgesTypesCt);
    }

    private void loadBadgesTypes(int page) {
        MdpCancelable badgesTypesCall = new MdpCancelable(DigitalPlatformClient.getInstance()
                .getAchievementsHandler().getAchievementTypes(LanguageUtils.getLanguage(getContext()), page, this));

        addCancelable(badgesTypesCall);
    }

    /**
     * Appends each page of types; a null or false hasMoreResults ends paging and starts the user
     * badge phase with no continuation token.
     */
    @Override
    public void onResponse(PagedAchievementConfigurationType response) {
        List<AchievementConfigurationType> results = response.getResults();
        spinnerData.addAll(results);

        if(response.getHasMoreResults() != null && response.getHasMoreResults()) {
            loadBadgesTypes(++badgesTypesCt);
        }
        else {
            loadUserBadges(null);
        }
    }

    /**
     * A failure while paging types hides the loading indicator, shows the error view, and no later
     * phase runs.
     */
    @Override
    public void onError(DigitalPlatformClientException error) {
        loading.setVisibility(View.GONE);
        this.error.setVisibility(View.VISIBLE);
    }

    /**
     * Pages through the fan's achievements by continuation token: null requests the first page,
     * and the previous response is passed in to carry its token forward.
     */
    private void loadUserBadges(final PagedAchievements pagedAchievements) {
        MdpCancelable getAchievements = new MdpCancelable(DigitalPlatformClient.getInstance().getFanHandler()
                .getAchievements(pagedAchievements != null ? pagedAchievements.getContinuationTokenB64() : null,
                        LanguageUtils.getLanguage(getContext()),
                        new ServiceResponseListener<PagedAchievements>() {

            @Override
            public void onResponse(PagedAchievements response) {
                addUserBadges(response.getResults());
                // Paging ends when hasMoreResults is null or false or no token came back, so a
                // response without a token never leads to another call with a null token, which
                // would request the first page again.
                if(response.getHasMoreResults() == null || !response.getHasMoreResults()
                        || response.getContinuationTokenB64() == null) {
                    loadAllBadges();
                }
                else {
                    loadUserBadges(response);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException error) {
                loading.setVisibility(View.GONE);
                BadgesFragment.this.error.setVisibility(View.VISIBLE);
            }
        }));

        addCancelable(getAchievements);
    }

    private void loadAllBadges() {
        for(final AchievementConfigurationType type : spinnerData) {
            MdpCancelable getAchievementConfig = new MdpCancelable(DigitalPlatformClient.getInstance()
                    .getAchievementsHandler().getAchievements(type.getIdType(),
                            LanguageUtils.getLanguage(getContext()),
                            new ServiceResponseListener<List<AchievementConfiguration>>() {
                @Override
                public void onResponse(List<AchievementConfiguration> response) {
                    Collections.sort(response, pointsComparator);
                    badgesByType.put(type.getIdType(), response);
                    totalBadgesTypesLoaded++;
                    notifyAllBadgesLoaded();
                }

                @Override
                public void onError(DigitalPlatformClientException error) {
                    // A failed type still counts as finished, so the screen leaves the loading
                    // state; that type simply has no badges.
                    totalBadgesTypesLoaded++;
                    notifyAllBadgesLoaded();
                }
            }));
            addCancelable(getAchievementConfig);
        }
    }

    private void notifyAllBadgesLoaded() {
        if(spinnerData.size() == totalBadgesTypesLoaded) {
            loading.setVisibility(View.GONE);
            spinner.setAdapter(spinnerAdapter);
            int countBadgesTotal = 0;
            int countBadgesWon = 0;

            for(List<AchievementConfiguration> list : badgesByType.values()) {
                if(list != null)
                    countBadgesTotal += list.size();
            }

            for(List<Achievement> list : userBadgesByType.values()) {
                if(list != null)
                    countBadgesWon += list.size();
            }

            setBadgesTotalIndicators(countBadgesWon, countBadgesTotal);
            // Opens the dialog for a badge named by a notification that arrived before the data;
            // an unknown id or level opens nothing.
            if(mBadgeIdToSearch != null) {
                AchievementConfiguration badge = findBadgeById(mBadgeIdToSearch, mBadgeLevel);
                if (badge != null) {
                    RealMadridDialogContainerView.showDialog(getContext(), BadgeDetailDialog.newInstance(badge));
                }
            }
        }
    }

    private void setBadgesTotalIndicators(int countBadgesWon, int countBadgesTotal) {
        tvBadgesCount.setText(getContext().getString(R.string.NumberBadgesWithTotal)
                .replace("{0}", String.valueOf(countBadgesWon))
                .replace("{1}", String.valueOf(countBadgesTotal)));
        // Max and progress are both scaled by 1000 so the animated integer moves in fine steps,
        // e.g. 12 won of 40 gives max 40000 and animates 0 to 12000.
        pgBadgesCount.setMax(countBadgesTotal * 1000);

        if(countBadgesWon > 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, countBadgesWon * 1000);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    pgBadgesCount.setProgress(animatedValue);
                }
            });
            valueAnimator.setStartDelay(700);
            valueAnimator.start();
        }
        else {
            // Resets any earlier animated value when the current selection has no won badges.
            pgBadgesCount.setProgress(0);
        }
    }

    /**
     * Rebuilds the container for the given types, skipping types with no configurations, and shows
     * the won/total sums of only those types in the shared indicator.
     */
    private void loadBadges(List<AchievementConfigurationType> badgesTypes) {
        badgesContainer.removeAllViews();
        int countBadgesWon = 0;
        int countBadgesTotal = 0;

        for(AchievementConfigurationType badgeType : badgesTypes) {
            if(badgesByType.get(badgeType.getIdType()) != null
                    && !badgesByType.get(badgeType.getIdType()).isEmpty()) {
                createBadgeTypeSection(Utils.getLocaleDescription(getContext(), badgeType.getName()),
                        badgesByType.get(badgeType.getIdType()),
                        userBadgesByType.get(badgeType.getIdType()));

                countBadgesWon += userBadgesByType.get(badgeType.getIdType()) != null
                        ? userBadgesByType.get(badgeType.getIdType()).size() : 0;
                countBadgesTotal += badgesByType.get(badgeType.getIdType()).size();
            }
        }

        setBadgesTotalIndicators(countBadgesWon, countBadgesTotal);
    }

    /**
     * Groups achievements by type, creating each list on first use so later pages append to the
     * same lists.
     */
    private void addUserBadges(List<Achievement> userBadges) {
        for(Achievement badge : userBadges) {
            if(userBadgesByType.get(badge.getType()) == null) {
                userBadgesByType.put(badge.getType(), new ArrayList<Achievement>());
            }

            userBadgesByType.get(badge.getType()).add(badge);
        }
    }

    private void createBadgeTypeSection(String sectionName, List<AchievementConfiguration> badges,
                                        List<Achievement> unlockedBadges) {
        BadgesSection section = new BadgesSection(getContext());
        section.setSectionName(sectionName);
        section.setBadges(badges);
        section.setUserBadges(unlockedBadges);
        // Null lists count as 0 here; BadgesSection itself turns null lists into empty ones.
        section.setBadgesNumber(badges != null ? badges.size() : 0,
                unlockedBadges != null ? unlockedBadges.size() : 0);

        badgesContainer.addView(section);
    }

    private AchievementConfiguration findBadgeById(String id) {
        for(List<AchievementConfiguration> badgesList : badgesByType.values()) {
            for(AchievementConfiguration badge : badgesList) {
                if(badge != null && badge.getIdAchievement() != null && badge.getIdAchievement().equals(id)) {
                    return badge;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first configuration matching both id and level across all types; a badge with a
     * null level never matches.
     */
    private AchievementConfiguration findBadgeById(String id, int level) {
        for(List<AchievementConfiguration> badgesList : badgesByType.values()) {
            for(AchievementConfiguration badge : badgesList) {
                if(badge != null && badge.getIdAchievement() != null && badge.getLevel() !=null &&
                        badge.getLevel() == level && badge.getIdAchievement().equals(id)) {
                    return badge;
                }
            }
        }
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_badges;
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.BadgesUpperCase);
    }

    @Override
    public boolean consumeNotification(PushNotification push) {
        // Only badge notifications are claimed; any other kind returns false so it can be handled
        // elsewhere.
        PushNotification pushNotification = push;
        if(!(pushNotification instanceof BadgePushNotification)) {
            return false;
        }
        BadgePushNotification badgePushNotification = (BadgePushNotification) pushNotification;

        // Both id and level must be present; an empty or non-numeric level keeps the previous
        // mBadgeLevel, which starts at 0.
        if(badgePushNotification.getBadgeId() != null && badgePushNotification.getBadgeLevel() != null) {
            mBadgeIdToSearch = badgePushNotification.getBadgeId();
            String badgeLevel = badgePushNotification.getBadgeLevel();
            // TextUtils.isDigitsOnly is true for an empty string, so the isEmpty check keeps
            // parseInt from throwing.
            if(!badgeLevel.isEmpty() && TextUtils.isDigitsOnly(badgeLevel)) {
                mBadgeLevel = Integer.parseInt(badgeLevel);
            }
            // From onCreate this finds nothing because no configurations are loaded yet; on a
            // loaded screen the dialog opens at once.
            AchievementConfiguration badge = findBadgeById(mBadgeIdToSearch, mBadgeLevel);
            if(badge != null) {
                RealMadridDialogContainerView.showDialog(getContext(), BadgeDetailDialog.newInstance(badge));
            }
        }
        return true;
    }
}
