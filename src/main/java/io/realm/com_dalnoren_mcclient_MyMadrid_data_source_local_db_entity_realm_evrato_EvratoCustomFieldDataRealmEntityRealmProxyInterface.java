/*
 * Declares a getter and setter pair for each stored field of a custom-field data record. The
 * fields cover team names and crests, score bar flags, promo video and audio settings,
 * gamification options and display-mode settings. Implementers read and write the record's values
 * only through these pairs, so a new or renamed field needs both methods here with the same type.
 * Every flag and number uses Boolean or Integer rather than a primitive, so each can hold null as
 * well as a value.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxyInterface {

    public String realmGet$optaId();
    public void realmSet$optaId(String value);
    /**
     * Boolean rather than boolean: a caller that unboxes this result must handle null, or a
     * NullPointerException follows.
     */
    public Boolean realmGet$requireUserLogin();
    public void realmSet$requireUserLogin(Boolean value);
    /**
     * Integer, so the delay can come back as null; check for null before doing arithmetic on it.
     */
    public Integer realmGet$gamificationApiMaxDelay();
    public void realmSet$gamificationApiMaxDelay(Integer value);
    public Boolean realmGet$showScoreBar();
    public void realmSet$showScoreBar(Boolean value);
    public String realmGet$teamOneName();
    public void realmSet$teamOneName(String value);
    public String realmGet$teamOneCrest();
    public void realmSet$teamOneCrest(String value);
    public String realmGet$teamTwoName();
    public void realmSet$teamTwoName(String value);
    public String realmGet$teamTwoCrest();
    public void realmSet$teamTwoCrest(String value);
    public Boolean realmGet$scoreBarSticky();
    public void realmSet$scoreBarSticky(Boolean value);
    public Boolean realmGet$scoreBarSponsorTarget();
    public void realmSet$scoreBarSponsorTarget(Boolean value);
    public Boolean realmGet$scoreBarDefaultState();
    public void realmSet$scoreBarDefaultState(Boolean value);
    public String realmGet$promoVideoTitle();
    public void realmSet$promoVideoTitle(String value);
    public String realmGet$promoVideoSrc();
    public void realmSet$promoVideoSrc(String value);
    public String realmGet$promoType();
    public void realmSet$promoType(String value);
    public String realmGet$promoVideoAccessLevel();
    public void realmSet$promoVideoAccessLevel(String value);
    public String realmGet$promoAudioAccessLevel();
    public void realmSet$promoAudioAccessLevel(String value);
    public Boolean realmGet$enableGamification();
    public void realmSet$enableGamification(Boolean value);
    public Boolean realmGet$resizePromoVideoOnScroll();
    public void realmSet$resizePromoVideoOnScroll(Boolean value);
    public Boolean realmGet$resizePromoAudioOnScroll();
    public void realmSet$resizePromoAudioOnScroll(Boolean value);
    public String realmGet$elementsDisplayMechanic();
    public void realmSet$elementsDisplayMechanic(String value);
    public String realmGet$defaultContainerId();
    public void realmSet$defaultContainerId(String value);
    public String realmGet$tabsModeHighlightType();
    public void realmSet$tabsModeHighlightType(String value);
    public String realmGet$timelineModeDividerColor();
    public void realmSet$timelineModeDividerColor(String value);
    public Integer realmGet$timelineModeDividerThickness();
    public void realmSet$timelineModeDividerThickness(Integer value);
    public String realmGet$hubModeHighlightType();
    public void realmSet$hubModeHighlightType(String value);
}
