/*
 * Declares a getter and setter pair for every property of the account entity, each pair sharing a
 * realmGet$ or realmSet$ prefix and one value type. Callers can cast an account entity to this
 * interface and reach its fields through these methods, the way the social-integration proxy code
 * below does with its own interface. The properties mix nullable strings, one primitive long,
 * single linked entities, and RealmList collections that hold either entity objects or plain
 * strings.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AuthAccountRealmEntityRealmProxyInterface {
    /**
     * String properties like this one return and accept null, since nothing in the String type or
     * this contract forbids it.
     */
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$newPassword();
    public void realmSet$newPassword(String value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public String realmGet$input();
    public void realmSet$input(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
    /**
     * The list elements are the social-integration entity type, whose proxy below creates its rows
     * as embedded objects tied to a parent property.
     */
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.SocialIntegrationRealmEntity> realmGet$socialIntegrations();
    public void realmSet$socialIntegrations(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.SocialIntegrationRealmEntity> value);
    /**
     * The only primitive property in the interface, so it can never hold null; an unset value
     * reads back as 0.
     */
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
    /**
     * A single linked object rather than a list; reading it may return null when nothing is
     * linked.
     */
    public com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountDocumentRealmEntity realmGet$document();
    public void realmSet$document(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountDocumentRealmEntity value);
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity> realmGet$emails();
    public void realmSet$emails(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity> value);
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPhoneRealmEntity> realmGet$phones();
    public void realmSet$phones(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPhoneRealmEntity> value);
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountAddressRealmEntity> realmGet$addresses();
    public void realmSet$addresses(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountAddressRealmEntity> value);
    public com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountJobRealmEntity realmGet$job();
    public void realmSet$job(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountJobRealmEntity value);
    /**
     * Unlike the other RealmList properties, this one holds plain strings rather than entity
     * objects, so its elements have no accessors of their own.
     */
    public RealmList<java.lang.String> realmGet$nationalities();
    public void realmSet$nationalities(RealmList<java.lang.String> value);
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPaymentMethodRealmEntity> realmGet$paymentMethods();
    public void realmSet$paymentMethods(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPaymentMethodRealmEntity> value);
    public com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountMetaInformationRealmEntity realmGet$metaInformation();
    public void realmSet$metaInformation(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountMetaInformationRealmEntity value);
    public com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountGuardianRealmEntity realmGet$guardian();
    public void realmSet$guardian(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountGuardianRealmEntity value);
    public com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPreferencesRealmEntity realmGet$preference();
    public void realmSet$preference(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPreferencesRealmEntity value);
    public String realmGet$birthDateTime();
    public void realmSet$birthDateTime(String value);
    public String realmGet$userType();
    public void realmSet$userType(String value);
    public String realmGet$userSubType();
    public void realmSet$userSubType(String value);
    /**
     * Another list of plain strings, handled like nationalities rather than like the entity lists.
     */
    public RealmList<java.lang.String> realmGet$usersHistory();
    public void realmSet$usersHistory(RealmList<java.lang.String> value);
    public String realmGet$seniority();
    public void realmSet$seniority(String value);
    public String realmGet$tier();
    public void realmSet$tier(String value);
    /**
     * Single-object link typed to a sibling entity in the same account package, handled like
     * document, job and guardian.
     */
    public com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPenyaRealmEntity realmGet$penya();
    public void realmSet$penya(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPenyaRealmEntity value);
    public String realmGet$digitalCardUrl();
    public void realmSet$digitalCardUrl(String value);
}
