/*
 * Builds two priority blocks of badges for the current fan, in three asynchronous steps that run
 * one after another. First it loads the badge types page by page, then the fan's owned
 * achievements by continuation token, then one badge configuration request per type in parallel.
 * When every type's list has been stored, the badges are grouped by achievement id and marked as
 * owned or not. One badge per id is then picked and placed in a block before the result reaches
 * the listener. The temp collections are shared across these callbacks and reset at the start of
 * each search, while every request id is kept so finish() can cancel them.
 */
package com.dalnoren.mcclient.MyMadrid.badges;

import android.content.Context;
import android.util.Pair;

import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfigurationType;
import com.microsoft.mdp.sdk.model.achievements.PagedAchievementConfigurationType;
import com.microsoft.mdp.sdk.model.achievements.PagedAchievements;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BadgesSearchAlgorithm {

    /**
     * Block priorities: lower values sort first, so PRIORITY_1 blocks come before PRIORITY_2
     * blocks in the result list.
     */
    public static final int PRIORITY_1 = 0;
    public static final int PRIORITY_2 = 1;
    /**
     * Result codes returned by findImmediatelySuperiorLevel and switched on in buildPriorityBlocks
     * to choose a block.
     */
    private static final int BADGE_ALL_OWNED = 1;
    private static final int BADGE_FOUND_LEVEL = 2;
    private static final int BADGE_NOT_OWNED = 0;
    /**
     * Reported to the step listener whenever a paged response or its results list is null.
     */
    private static final DigitalPlatformClientException
            NULL_EXCEPTION =
            new DigitalPlatformClientException(2,
                                               "Internal server error");
    /**
     * Caller's listener for the current search; set to null after the first per-type error so no
     * further error or result reaches it.
     */
    private ServiceResponseListener<List<BadgePriorityBlock>> listener;
    private List<String> requestIds = new ArrayList<>();
    private List<Achievement> tempUserBadges = new ArrayList<>();
    private List<AchievementConfigurationType> tempTypes = new ArrayList<>();
    /**
     * Configurations for each type id, sorted by level; a value may be null when the service
     * returned no list, but the key still counts as loaded.
     */
    private Map<String, List<AchievementConfiguration>> tempBadgesByType = new HashMap<>();
    /**
     * Every level of one achievement, keyed by achievement id, in the level order of its type
     * list, each with its owned flag.
     */
    private Map<String, List<ExtendedBadge>> mGroupedBadgesById = new HashMap<>();
    /**
     * Sorts by ascending level with null levels placed first: for levels (null, 5) the second
     * branch returns -1, so the null entry goes ahead; two nulls compare equal.
     */
    private Comparator<AchievementConfiguration> levelComparator = new Comparator<AchievementConfiguration>() {
        @Override
        public int compare(AchievementConfiguration o1, AchievementConfiguration o2) {
            if (o1.getLevel() != null && o2.getLevel() != null) {
                return o1.getLevel().compareTo(o2.getLevel());
            } else {
                return o2.getLevel() == null ? (o1.getLevel() == null ? 0 : 1) : -1;
            }
        }
    };

    /**
     * Chains the three loading steps through TaskCompletionListener callbacks; any error in the
     * type or owned-badge step goes straight to the listener and stops the chain.
     */
    public void searchForBadges(final Context context,
                                final ServiceResponseListener<List<BadgePriorityBlock>> listener) {
        this.listener = listener;

        //Reset paged cache
        mGroupedBadgesById.clear();
        tempUserBadges.clear();
        tempTypes.clear();
        tempBadgesByType.clear();

        // Type pages are numbered from 1; loadBadgesTypes follows further pages itself before
        // calling back.
        loadBadgesTypes(context, 1, new TaskCompletionListener() {
            @Override
            public void completed(DigitalPlatformClientException error) {
                if (error == null) {
                    loadUserBadges(context, null, new TaskCompletionListener() {
                        @Override
                        public void completed(DigitalPlatformClientException error) {
                            if (error == null) {

                                // One request per type, all in flight at once. With no types at
                                // all, no request is made and the listener is never called.
                                for (AchievementConfigurationType tempType : tempTypes) {
                                    loadBadges(context,
                                               tempType.getIdType(),
                                               new TaskCompletionListener() {
                                                   @Override
                                                   public void completed(DigitalPlatformClientException error) {
                                                       // Runs on success and on error alike. The first error
                                                       // is passed to the listener once. Otherwise only the call
                                                       // that finds every type stored goes on to build the
                                                       // blocks.
                                                       if (error != null) {
                                                           // The null check and the reset after onError let
                                                           // only the first failing type report; the failed
                                                           // type is never stored, so badgeTypeLoaded cannot
                                                           // reach its size match afterwards.
                                                           if (BadgesSearchAlgorithm.this.listener != null) {
                                                               BadgesSearchAlgorithm.this.listener.onError(error);
                                                               BadgesSearchAlgorithm.this.listener = null;
                                                           }
                                                       } else {
                                                           badgeTypeLoaded();
                                                       }
                                                   }
                                               });
                                }
                            } else if (listener != null) {
                                listener.onError(error);
                            }
                        }
                    });
                } else if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * Loads page ct of the badge types and recurses with ct + 1 while the service reports more
     * results, appending each page to tempTypes; the step listener fires once, after the last page
     * or on the first failure.
     */
    private void loadBadgesTypes(final Context context,
                                 final int ct,
                                 final TaskCompletionListener listener) {
        String
                requestId =
                DigitalPlatformClient.getInstance()
                                     .getAchievementsHandler()
                                     .getAchievementTypes(context,
                                                          LanguageUtils.getLanguage(context),
                                                          ct,
                                                          new ServiceResponseListener<PagedAchievementConfigurationType>() {
                                                              @Override
                                                              public void onResponse(PagedAchievementConfigurationType response) {
                                                                  if (response != null
                                                                          && response.getResults()
                                                                          != null) {
                                                                      tempTypes.addAll(response.getResults());
                                                                      // A null hasMoreResults is treated as the last page.
                                                                      if (response.getHasMoreResults()
                                                                              != null
                                                                              && response.getHasMoreResults()) {
                                                                          loadBadgesTypes(context,
                                                                                          ct + 1,
                                                                                          listener);
                                                                      } else {
                                                                          listener.completed(null);
                                                                      }
                                                                  } else {
                                                                      listener.completed(NULL_EXCEPTION);
                                                                  }
                                                              }

                                                              @Override
                                                              public void onError(DigitalPlatformClientException e) {
                                                                  listener.completed(e);
                                                              }
                                                          });
        // Recorded so finish() can cancel the request; each page adds its own id.
        requestIds.add(requestId);
    }

    /**
     * Loads the fan's owned achievements; ct is the continuation token, null for the first page,
     * and each following page is requested with the token from the previous response.
     */
    private void loadUserBadges(final Context context,
                                final String ct,
                                final TaskCompletionListener listener) {
        String
                requestId =
                DigitalPlatformClient.getInstance()
                                     .getFanHandler()
                                     .getAchievements(context,
                                                      ct,
                                                      LanguageUtils.getLanguage(context),
                                                      new ServiceResponseListener<PagedAchievements>() {
                                                          @Override
                                                          public void onResponse(PagedAchievements response) {
                                                              if (response != null
                                                                      && response.getResults()
                                                                      != null) {
                                                                  tempUserBadges.addAll(response.getResults());
                                                                  // Paging also stops when the token is missing, even
                                                                  // if more results are reported, and the step then
                                                                  // completes as a success.
                                                                  if (response.getHasMoreResults()
                                                                          != null
                                                                          && response.getHasMoreResults()
                                                                          && response.getContinuationTokenB64()
                                                                          != null) {
                                                                      loadUserBadges(context,
                                                                                     response.getContinuationTokenB64(),
                                                                                     listener);
                                                                  } else {
                                                                      listener.completed(null);
                                                                  }
                                                              } else {
                                                                  listener.completed(NULL_EXCEPTION);
                                                              }
                                                          }

                                                          @Override
                                                          public void onError(DigitalPlatformClientException e) {
                                                              listener.completed(e);
                                                          }
                                                      });
        requestIds.add(requestId);
    }

    /**
     * Fetches the configurations for one type id, sorts them with levelComparator and stores them
     * under that id.
     */
    private void loadBadges(final Context context,
                            final String type,
                            final TaskCompletionListener listener) {
        String
                requestId =
                DigitalPlatformClient.getInstance()
                                     .getAchievementsHandler()
                                     .getAchievements(context,
                                                      type,
                                                      LanguageUtils.getLanguage(context),
                                                      new ServiceResponseListener<List<AchievementConfiguration>>() {
                                                          @Override
                                                          public void onResponse(List<AchievementConfiguration> response) {
                                                              if (response != null) {
                                                                  Collections.sort(response, levelComparator);
                                                              }
                                                              // Storing must happen before completed(null),
                                                              // because badgeTypeLoaded counts map entries to
                                                              // decide whether every type is in. A null response
                                                              // is stored too and still reported as success.
                                                              tempBadgesByType.put(type, response);
                                                              listener.completed(null);
                                                          }

                                                          @Override
                                                          public void onError(DigitalPlatformClientException e) {
                                                              listener.completed(e);
                                                          }
                                                      });
        requestIds.add(requestId);
    }

    /**
     * Called after each per-type success; only the call that finds as many stored lists as types
     * does the grouping. If two types shared an id they would fill one key, and the sizes would
     * never match.
     */
    private void badgeTypeLoaded() {

        if (tempTypes.size() == tempBadgesByType.size()) {
            //We have got all data... create fix lists

            for (List<AchievementConfiguration> badgeList : tempBadgesByType.values()) {
                if (badgeList != null) {
                    for (AchievementConfiguration badge : badgeList) {
                        // The list for an id is created on first sight, so every list in the map
                        // holds at least one entry.
                        if (mGroupedBadgesById.get(badge.getIdAchievement()) == null) {
                            mGroupedBadgesById.put(badge.getIdAchievement(), new ArrayList<ExtendedBadge>());
                        }

                        ExtendedBadge extendedBadge = new ExtendedBadge();
                        extendedBadge.setBadge(badge);
                        // Ownership is matched on both id and level, so each level of an
                        // achievement is flagged separately.
                        extendedBadge.setOwned(isOwned(badge.getIdAchievement(), badge.getLevel()));

                        mGroupedBadgesById.get(badge.getIdAchievement()).add(extendedBadge);
                    }
                }
            }

            buildPriorityBlocks();
        }
    }

    /**
     * Returns true only when an owned achievement has the same id and level. A null id or level
     * gives false without scanning.
     */
    private boolean isOwned(String id, Integer idLevel) {
        boolean owned = false;
        if (id != null && idLevel != null) {
            for (Achievement tempUserBadge : tempUserBadges) {
                // The scan ends with false at the first owned entry lacking an id or level, even
                // if a later entry would have matched.
                if (tempUserBadge.getIdAchievement() == null) {
                    return owned;
                }
                if (tempUserBadge.getLevel() == null) {
                    return owned;
                }

                if (tempUserBadge.getIdAchievement().equals(id)
                        && tempUserBadge.getLevel().intValue() == idLevel) {
                    owned = true;
                    break;
                }
            }
        }
        return owned;
    }

    /**
     * Picks one badge per achievement id: fully owned achievements go to the PRIORITY_2 block,
     * while the next locked level and the not-yet-started ones go to PRIORITY_1.
     */
    private void buildPriorityBlocks() {
        BadgePriorityBlock block1 = new BadgePriorityBlock(PRIORITY_1);
        BadgePriorityBlock block2 = new BadgePriorityBlock(PRIORITY_2);

        for (List<ExtendedBadge> extendedBadges : mGroupedBadgesById.values()) {
            Pair<Integer, ExtendedBadge>
                    block =
                    findImmediatelySuperiorLevel(extendedBadges);
            switch (block.first) {
                case BADGE_ALL_OWNED:
                    block2.addBadge(block.second);
                    break;
                case BADGE_FOUND_LEVEL:
                    block1.addBadge(block.second);
                    break;
                case BADGE_NOT_OWNED:
                    block1.addBadge(block.second);
                    break;
            }
        }

        // Arrays.asList gives a fixed-size list, which sorts in place without trouble.
        List<BadgePriorityBlock> priorityBlocks = Arrays.asList(block1, block2);

        // Orders the blocks by priority value, so the PRIORITY_1 block comes first.
        Collections.sort(priorityBlocks, new Comparator<BadgePriorityBlock>() {
            @Override
            public int compare(BadgePriorityBlock o1, BadgePriorityBlock o2) {
                return o1.getPriority().compareTo(o2.getPriority());
            }
        });


        // A null listener here means an earlier type request already reported an error.
        if (listener != null) {
            listener.onResponse(priorityBlocks);
        }
    }

    /**
     * Walks the levels in order and returns the first unowned level that follows an owned one.
     * Owned flags [true, true, false, false] stop at i = 1 and give FOUND_LEVEL with index 2.
     * Flags [true, true] give ALL_OWNED with the last entry, and [false, true] gives NOT_OWNED
     * with index 0. An owned first level followed by a gap, as in [true, false, true], returns
     * index 1.
     */
    private Pair<Integer, ExtendedBadge> findImmediatelySuperiorLevel(List<ExtendedBadge> badges) {
        Pair<Integer, ExtendedBadge> foundBadge = null;

        //Check in the case you get your first badge... this will give you a locked one
        if (badges.isEmpty() || badges.get(0).isOwned()) {

            ExtendedBadge tempLevel = null;
            for (int i = 0; i < badges.size(); i++) {
                if (i < badges.size() - 1 && !badges.get(i + 1).isOwned()) {
                    tempLevel = badges.get(i + 1);
                    break;
                }
            }

            if (tempLevel != null) {
                foundBadge = new Pair<>(BADGE_FOUND_LEVEL, tempLevel);
            } else { //You got all of them so show the last owned badge
                foundBadge = new Pair<>(BADGE_ALL_OWNED, badges.get(badges.size() - 1));
            }
        } else {
            foundBadge = new Pair<>(BADGE_NOT_OWNED, badges.get(0));
        }
        return foundBadge;
    }

    /**
     * Cancels every request recorded since the object was created, including ones that have
     * already finished; the listener field is left as it is.
     */
    public void finish() {
        for (String requestId : requestIds) {
            ServiceHandler.cancelTask(requestId);
        }
    }

    /**
     * Source-only marker on the BadgePriorityBlock constructor parameter; nothing in the shown
     * code checks it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BadgeShowPriority {
    }

    /**
     * A badge configuration paired with whether the fan owns that exact id and level.
     */
    public static class ExtendedBadge {
        private AchievementConfiguration badge;
        private boolean mOwned;

        public AchievementConfiguration getBadge() {
            return badge;
        }

        public void setBadge(AchievementConfiguration badge) {
            this.badge = badge;
        }

        public boolean isOwned() {
            return mOwned;
        }

        public void setOwned(boolean owned) {
            mOwned = owned;
        }
    }

    /**
     * A group of badges to show together, tagged with one of the PRIORITY_ values.
     */
    public static class BadgePriorityBlock {
        private List<ExtendedBadge> badges = new ArrayList<>();
        private Integer priority;

        public BadgePriorityBlock(@BadgeShowPriority int priority) {
            this.priority = priority;
        }

        public void addBadge(ExtendedBadge badge) {
            badges.add(badge);
        }

        public Integer getPriority() {
            return priority;
        }

        public List<ExtendedBadge> getBadges() {
            return badges;
        }
    }

    /**
     * Completion signal for one loading step: a null error means success.
     */
    private interface TaskCompletionListener {
        void completed(DigitalPlatformClientException error);
    }

}
