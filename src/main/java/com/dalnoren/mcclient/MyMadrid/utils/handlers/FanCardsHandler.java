/*
 * Resolves the bitmap for one side of a member or paid-fan card, choosing between a downloaded
 * image, a copy cached in app storage and a bundled drawable. getFanCard first asks
 * hastToUpdateCardImage whether the card list stored in settings is older than the card date in
 * the app configuration. If it is, loadContents pages through the platform's content items, stores
 * the name-to-URL list as JSON, stamps the fetch date and passes the list on. Otherwise
 * loadCardImage tries the disk copy before the stored list. A matched card is downloaded and
 * cached to disk, and any missing image or failed step falls back to a drawable resource.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public class FanCardsHandler {

    public static final int MEMBER = 0;
    public static final int PAID_FAN = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CardProvider {
    }

    /**
     * Receives the final image; the bitmap may be null when no download, cached file or drawable
     * could supply one.
     */
    public interface FanCardImageListener {
        void onCardImage(Bitmap bitmap);
    }

    /**
     * Content types sent to the platform query, one per provider.
     */
    private static final String MEMBER_CARDS_CONTENT_TYPE = "CardTypesImages";
    private static final String PAID_FAN_CARDS_CONTENT_TYPE = "PaidMemberCardTypesImagesAndroid";

    /**
     * Accumulates cards across the pages of one loadContents run; it is cleared after saving or on
     * error, so it is empty between loads.
     */
    private ArrayList<FanCard> fanCards = new ArrayList<>();

    /**
     * Returns true when either date is missing (never fetched, or no configuration date) or when
     * the configuration date is strictly later: a list fetched on day 1 with a configuration date
     * of day 3 gives true, and the reverse gives false.
     */
    private boolean hastToUpdateCardImage(Context context, @CardProvider int cardProvider) {
        // Determine if it is necessary to update the card image by comparing the last card update
        // with the date of the last update of app configuration
        boolean update = true;
        Date lastCardUpdate = null;
        Date lastConfigUpdate = null;

        switch (cardProvider) {
            case MEMBER:
                lastCardUpdate = SettingsHandler.getLastMemberCardDate(context);
                lastConfigUpdate = AppConfigurationHandler.getInstance().getLastMemberCardUpdate();
                break;
            case PAID_FAN:
                lastCardUpdate = SettingsHandler.getLastPaidFanCardDate(context);
                lastConfigUpdate = AppConfigurationHandler.getInstance().getLastPaidFanCardUpdate();
        }

        if (lastCardUpdate != null && lastConfigUpdate != null) {
            update = lastConfigUpdate.after(lastCardUpdate);
        }

        return update;
    }

    /**
     * Serializes the list and stores it under the provider's key; returns false only if
     * serialization or storage throws, and an unknown provider stores nothing yet still returns
     * true.
     */
    private boolean saveCardsUrls(Context context, @CardProvider int cardProvider, ArrayList<FanCard> fanCards) {
        boolean saved = false;

        try {
            String fanCardsJson = JsonMapper.INSTANCE.toJson(fanCards);

            switch (cardProvider) {
                case MEMBER:
                    SettingsHandler.setMemberCardUrls(context, fanCardsJson);
                    break;
                case PAID_FAN:
                    SettingsHandler.setPaidFanCardUrls(context, fanCardsJson);
                    break;
            }

            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return saved;
    }

    /**
     * Returns null when nothing is stored for the provider or the provider is unknown, so callers
     * must accept null.
     */
    private List<FanCard> getCardUrls(Context context, @CardProvider int cardProvider) {
        List<FanCard> fanCards = null;
        String fanCardsJson = null;

        switch (cardProvider) {
            case MEMBER:
                fanCardsJson = SettingsHandler.getMemberCardUrls(context);
                break;
            case PAID_FAN:
                fanCardsJson = SettingsHandler.getPaidFanCardUrls(context);
                break;
        }

        if (fanCardsJson != null) {
            fanCards = JsonMapper.INSTANCE.collectionFromJson(fanCardsJson, FanCard.class);
        }

        return fanCards;
    }

    /**
     * Example: MEMBER, type 2, representative, back side gives
     * "Member_Plata_Representante_Card_Back". The representative flag is ignored for type 0 and
     * for every paid-fan type. An unmatched type leaves the name empty, so its back side is just
     * "_Back".
     */
    private String getCardFileName(@CardProvider int cardProvider, int cardType, boolean front, boolean representative) {
        String name = "";

        switch (cardProvider) {
            case MEMBER:
                if (cardType == 0) {
                    name = "Socio_Infantil_Card";
                } else if (cardType == 1) {
                    if (!representative) {
                        name = "Member_Adulto_Card";
                    } else {
                        name = "Member_Adulto_Representante_Card";
                    }
                } else if (cardType == 2) {
                    if (!representative) {
                        name = "Member_Plata_Card";
                    } else {
                        name = "Member_Plata_Representante_Card";
                    }
                } else if (cardType == 3) {
                    if (!representative) {
                        name = "Member_Oro_Card";
                    } else {
                        name = "Member_Oro_Representante_Card";
                    }
                } else if (cardType == 4) {
                    if (!representative) {
                        name = "Member_Oro_Brillantes_Card";
                    } else {
                        name = "Member_Oro_Brillantes_Representante_Card";
                    }
                }
                break;
            case PAID_FAN:
                if (cardType == 0) {
                    name = "Junior";
                } else if (cardType == 1) {
                    name = "Senior";
                } else if (cardType == 2) {
                    name = "InternationalSenior";
                } else if (cardType == 3) {
                    name = "PlusTenYears";
                } else if (cardType == 4) {
                    name = "InternationalJunior";
                } else if (cardType == 5) {
                    name = "InternationalPlusTenYears";
                }
                break;
        }

        if (!front) {
            name = name.concat("_Back");
        }

        return name;
    }

    /**
     * Writes a PNG (lossless, so 100 has no effect on size) into the app's private files directory
     * under the bare name, replacing any earlier file; returns false on IOException.
     */
    private boolean saveCardImage(Context context, Bitmap bitmap, String name) {
        File cardImageFile = new File(context.getFilesDir(), name);

        try {
            FileOutputStream outputStream = new FileOutputStream(cardImageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns null if the file is missing or unreadable; otherwise the bitmap may still be null if
     * decoding fails, and the file's modification time becomes the cache timestamp.
     */
    private DiskImage getCardImageFromDisk(Context context, String name) {
        File cardImageFile = new File(context.getFilesDir(), name);

        if (cardImageFile.exists() && cardImageFile.canRead()) {
            Bitmap image = BitmapFactory.decodeFile(cardImageFile.getPath());
            return new DiskImage(image, new Date(cardImageFile.lastModified()));
        }

        return null;
    }

    private Bitmap getCardImageFromResources(Context context, String name) {
        // Drawable names are looked up lowercased; getIdentifier returns 0 when no such drawable
        // exists, which yields null here.
        int resourceId = context.getResources().getIdentifier(name.toLowerCase(), "drawable", context.getPackageName());
        if (resourceId > 0) {
            return BitmapFactory.decodeResource(context.getResources(), resourceId);
        } else {
            return null;
        }
    }

    private void loadCardImage(final Context context, final String name, Date lastConfigUpdate, List<FanCard> fanCards, final FanCardImageListener listener) {
        DiskImage diskImage = getCardImageFromDisk(context, name);

        // The disk copy is reused only when it is newer than the configuration date. A file
        // written on day 5 with a configuration date of day 3 is served from disk. A configuration
        // date of day 5 or later, a missing date or a missing file all go to the stored list
        // instead.
        if (diskImage == null || lastConfigUpdate == null || !lastConfigUpdate.before(diskImage.getLastModified())) {
            // When the stored list has no match, or is null, the bundled drawable is the only
            // remaining source.
            FanCard fanCard = findCardByName(name, fanCards);

            if (fanCard != null) {
                loadCardImageFromUrl(context, fanCard, listener);
            } else {
                if (listener != null) {
                    listener.onCardImage(getCardImageFromResources(context, name));
                }
            }
        } else {
            if (listener != null) {
                listener.onCardImage(diskImage.getBitmap());
            }
        }
    }

    /**
     * Public entry point. Card type numbers follow getCardFileName, and the result arrives only
     * through the listener, possibly on a later callback.
     */
    public void getFanCard(final Context context,
                                @CardProvider final int cardProvider,
                                int cardType,
                                boolean representative,
                                boolean front,
                                final FanCardImageListener listener) {
        final String cardName = getCardFileName(cardProvider, cardType, front, representative);

        boolean hastToUpdateCardImage = hastToUpdateCardImage(context, cardProvider);

        if (hastToUpdateCardImage) {
            String fanCardType = null;

            switch (cardProvider) {
                case MEMBER:
                    fanCardType = MEMBER_CARDS_CONTENT_TYPE;
                    break;
                case PAID_FAN:
                    fanCardType = PAID_FAN_CARDS_CONTENT_TYPE;
                    break;
            }

            // Always starts at page 1. This path skips the disk cache and downloads the image
            // again once the refreshed list arrives.
            loadContents(context, fanCardType, cardProvider, 1, new ServiceResponseListener<List<FanCard>>() {
                @Override
                public void onResponse(List<FanCard> fanCards) {
                    FanCard fanCard = findCardByName(cardName, fanCards);

                    if (fanCard != null) {
                        loadCardImageFromUrl(context, fanCard, listener);
                    } else {
                        if (listener != null) {
                            listener.onCardImage(getCardImageFromResources(context, cardName));
                        }
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException error) {
                    if (listener != null) {
                        listener.onCardImage(getCardImageFromResources(context, cardName));
                    }
                }
            });
        } else {
            Date lastConfigUpdate = null;

            switch (cardProvider) {
                case MEMBER:
                    lastConfigUpdate = AppConfigurationHandler.getInstance().getLastMemberCardUpdate();
                    break;
                case PAID_FAN:
                    lastConfigUpdate = AppConfigurationHandler.getInstance().getLastPaidFanCardUpdate();
            }

            // The stored list may be null here; loadCardImage and findCardByName accept that.
            loadCardImage(context, cardName, lastConfigUpdate, getCardUrls(context, cardProvider), listener);
        }
    }

    /**
     * Fetches one page, adds its cards to the shared field, and calls itself with page + 1 until
     * the platform reports no more results. Only the final page saves, stamps and answers.
     */
    private void loadContents(final Context context,
                              final String fanCardType,
                              @CardProvider final int cardProvider,
                              int page,
                              final ServiceResponseListener<List<FanCard>> listener) {
        DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(fanCardType, "en-us", page, new ServiceResponseListener<PagedCompactContent>() {
            @Override
            public void onResponse(PagedCompactContent pagedCompacts) {
                List<CompactContent> compacts = pagedCompacts.getResults();

                for (CompactContent content : compacts) {
                    // Contents without an asset are skipped; the item's hashtag serves as the card
                    // name that findCardByName matches against.
                    if (content.getAsset() != null) {
                        fanCards.add(new FanCard(content.getHashTag(), content.getAsset().getAssetUrl()));
                    }
                }

                // A null hasMoreResults is treated as the last page.
                if (pagedCompacts.getHasMoreResults() !=  null && pagedCompacts.getHasMoreResults()) {
                    loadContents(context, fanCardType, cardProvider, page + 1, listener);
                } else {
                    // Saving must precede clear(), and the listener then gets the list read back
                    // from settings, or an empty list if that read yields nothing.
                    saveCardsUrls(context, cardProvider, fanCards);

                    fanCards.clear();

                    switch (cardProvider) {
                        case MEMBER:
                            // This fetch date is what hastToUpdateCardImage later compares with
                            // the configuration date.
                            SettingsHandler.setLastMemberCardDate(context, new Date());
                            break;
                        case PAID_FAN:
                            SettingsHandler.setLastPaidFanCardDate(context, new Date());
                    }

                    if (listener != null) {
                        List<FanCard> fanCards = getCardUrls(context, cardProvider);
                        listener.onResponse(fanCards != null ? fanCards : Collections.<FanCard>emptyList());
                    }
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // Pages gathered so far are discarded without saving or stamping a date, so the
                // next call fetches again.
                fanCards.clear();

                if (listener != null) {
                    listener.onError(exception);
                }
            }
        });
    }

    /**
     * Exact match first, then the first name containing the requested one: asking for "Junior"
     * when only "InternationalJunior" is listed returns that card. Null list or name gives null.
     */
    private FanCard findCardByName(String name, List<FanCard> cards) {
        FanCard fanCard = null;

        if (cards != null && name != null) {
            for (FanCard card : cards) {
                if (card.getCardName().equals(name)) {
                    fanCard = card;
                    break;
                }
            }

            if (fanCard == null) {
                for (FanCard card : cards) {
                    if (card.getCardName().contains(name)) {
                        fanCard = card;
                        break;
                    }
                }
            }
        }

        return fanCard;
    }

    /**
     * A null URL skips the download; a downloaded bitmap is cached under the matched card's own
     * name, and a failed download falls back to the drawable.
     */
    private void loadCardImageFromUrl(final Context context, final FanCard fanCard, final FanCardImageListener listener) {
        if (fanCard.getCardUrl() != null) {
            ImagesHandler.INSTANCE.loadImage(context, fanCard.getCardUrl(), (bitmap) -> {
                Bitmap result = bitmap;

                if (result != null) {
                    saveCardImage(context, result, fanCard.getCardName());
                } else {
                    result = getCardImageFromResources(context, fanCard.getCardName());
                }

                if (listener != null) {
                    listener.onCardImage(result);
                }

                // The Kotlin callback type expects Unit as its return value.
                return Unit.INSTANCE;
            });
        } else {
            if (listener != null) {
                listener.onCardImage(getCardImageFromResources(context, fanCard.getCardName()));
            }
        }
    }

    public static class FanCard {
        private String cardName;
        private String cardUrl;

        public FanCard() {
        }

        public FanCard(String cardName, String cardUrl) {
            this.cardName = cardName;
            this.cardUrl = cardUrl;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardUrl() {
            return cardUrl;
        }
    }

    /**
     * Pairs a decoded cached image with its file's modification time, which loadCardImage uses for
     * freshness.
     */
    public static class DiskImage {
        private Bitmap bitmap;
        private Date lastModified;

        public DiskImage(Bitmap bitmap, Date lastModified) {
            this.bitmap = bitmap;
            this.lastModified = lastModified;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Date getLastModified() {
            return lastModified;
        }
    }
}
