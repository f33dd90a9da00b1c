/*
 * Declares the accessor pairs through which a match's persisted fields are read and written:
 * string identifiers and texts, primitive long timestamps and boolean flags, single related
 * entities for competition, match time, venue and ticket information, and RealmList collections of
 * periods and contestants. Each field has exactly one realmGet$ and one realmSet$ method with
 * matching types. The MatchTime proxy later in this document shows the pattern an implementing
 * proxy follows for its own interface, reading and writing its columns through its row.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.CompetitionMatchRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.VenueRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public CompetitionMatchRealmEntity realmGet$competition();
    public void realmSet$competition(CompetitionMatchRealmEntity value);
    public String realmGet$evratoExternalId();
    public void realmSet$evratoExternalId(String value);
    public String realmGet$cartoExternalId();
    public void realmSet$cartoExternalId(String value);
    public String realmGet$optaId();
    public void realmSet$optaId(String value);
    public String realmGet$optaLegacyId();
    public void realmSet$optaLegacyId(String value);
    /**
     * List-valued relations are typed RealmList in both getter and setter, so callers pass and
     * receive the realm's list type rather than a plain List.
     */
    public RealmList<PeriodRealmEntity> realmGet$periods();
    public void realmSet$periods(RealmList<PeriodRealmEntity> value);
    /**
     * Primitive long, so dateTime has no null state; the same holds for createTimestamp and for
     * the boolean flags.
     */
    public long realmGet$dateTime();
    public void realmSet$dateTime(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * Typed as MatchTimeRealmEntity, whose proxy below stores minute and second as required
     * integers.
     */
    public MatchTimeRealmEntity realmGet$matchTime();
    public void realmSet$matchTime(MatchTimeRealmEntity value);
    public RealmList<ContestantRealmEntity> realmGet$contestants();
    public void realmSet$contestants(RealmList<ContestantRealmEntity> value);
    public String realmGet$sport();
    public void realmSet$sport(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$week();
    public void realmSet$week(String value);
    public String realmGet$weekAsText();
    public void realmSet$weekAsText(String value);
    public boolean realmGet$canBuyTicket();
    public void realmSet$canBuyTicket(boolean value);
    public boolean realmGet$isScheduled();
    public void realmSet$isScheduled(boolean value);
    public VenueRealmEntity realmGet$venue();
    public void realmSet$venue(VenueRealmEntity value);
    public String realmGet$ticketsLink();
    public void realmSet$ticketsLink(String value);
    public boolean realmGet$vipTickets();
    public void realmSet$vipTickets(boolean value);
    public String realmGet$vipTicketsLink();
    public void realmSet$vipTicketsLink(String value);
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
    public TicketInformationRealmEntity realmGet$ticketInformation();
    public void realmSet$ticketInformation(TicketInformationRealmEntity value);
}
