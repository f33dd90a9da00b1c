/*
 * Declares get/set pairs for a guardian record's fields: id, name and surname as strings, emails
 * and phones as RealmLists of the email and phone entity types, and a single document entity.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountDocumentRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPhoneRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    /**
     * The elements are AccountEmailRealmEntity, the same type whose proxy stores email, type and
     * isDefault as an embedded object.
     */
    public RealmList<AccountEmailRealmEntity> realmGet$emails();
    public void realmSet$emails(RealmList<AccountEmailRealmEntity> value);
    public RealmList<AccountPhoneRealmEntity> realmGet$phones();
    public void realmSet$phones(RealmList<AccountPhoneRealmEntity> value);
    public AccountDocumentRealmEntity realmGet$document();
    public void realmSet$document(AccountDocumentRealmEntity value);
}
