/*
 * Shows a paged list of news items for one sport or section, chosen from the intent's sportName
 * extra and the app's configured brand string. generateConcreteContent reads the brand, user,
 * language and base URL, maps sportName to a category, and asks NewsSPController for page 1; later
 * pages arrive as MSG_NEWS messages in handleDataMessage. Pages are collected in totalNews and
 * shown through NewsListAdapter, whose getView asks for the next page when the last row is drawn,
 * guarded by the loading and iCanAsk flags. Row layout, header text and the extras passed to
 * BaseNewDetail depend on which brand name the brand string contains.
 */
package com.dalnoren.mcclient.activities.news;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.newsSP.NewItemList;
import com.dalnoren.mcclient.adapters.newsSP.NewsConfiguration;
import com.dalnoren.mcclient.adapters.newsSP.NewsList;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseNewsActivity extends CommonAbstractActivity {
    
    /**
     * Category values passed to NewsSPController.getNews; checkForCategory picks one from the
     * brand and the sportName extra.
     */
    public static String CATEGORY_GENERAL = "GENERAL";
    
    public static String CATEGORY_INDOOR_FOOTBALL = "FUTSAL";

    public static String CATEGORY_HOCKEY = "HOCKEY";

    public static String CATEGORY_HANDBALL = "HANDBALL";

    public static String CATEGORY_FOOTBALL = "FOOTBALL";

    public static String CATEGORY_BASKETBALL = "BASKETBALL";

    /**
     * Path segments appended after "f_news/" by getNavigationPath for the metrics layer, one per
     * recognised sportName value.
     */
    public static String NAV_INDOOR_FOOTBALL = "s_indoor_football";

    public static String NAV_HOCKEY = "s_hockey";

    public static String NAV_HANDBALL = "s_handball";

    public static String NAV_FOOTBALL = "s_football";

    public static String NAV_BASKETBALL = "s_basketball";

    /**
     * Section categories; checkForCategory uses CATEGORY_PRIMER_EQUIPO instead of CATEGORY_GENERAL
     * as the default when its brand check matches.
     */
    public static String CATEGORY_PRIMER_EQUIPO = "PRIMER_EQUIPO";

    public static String CATEGORY_A_TEAM_FOR_THE_WORLD = "A_TEAM_FOR_THE_WORLD";

    public static String CATEGORY_CANTERA = "CANTERA";

    public static String CATEGORY_EL_CLUB = "EL_CLUB";

    public static String CATEGORY_FANS = "FANS";

    public static String CATEGORY_FUNDACION = "FUNDACION";

    public static String CATEGORY_MUSEO = "MUSEO";

    public static String CATEGORY_FEMINAS = "FEMINAS";

    public static String NAV_PRIMER_EQUIPO = "s_club";

    public static String NAV_A_TEAM_FOR_THE_WORLD = "s_world";

    public static String NAV_CANTERA = "s_cantera";

    public static String NAV_EL_CLUB = "s_club ";

    public static String NAV_FANS = "s_fans";

    public static String NAV_FUNDACION = "s_fundation";

    public static String NAV_MUSEO = "s_museum";

    public static String NAV_FEMINAS = "s_female";

    /**
     * Page number last requested; starts at 1 for the request in generateConcreteContent and is
     * incremented by getView before each further request.
     */
    int page = 1;

    NewsListAdapter adapter;

    ListView newsCarrousel;

    NewsSPController controller;

    /**
     * Every item received so far, in arrival order; the adapter is built from this list.
     */
    List<NewItemList> totalNews = new ArrayList<NewItemList>();

    /**
     * Read only for non-general categories: the first MSG_NEWS reply replaces the list instead of
     * appending to it.
     */
    boolean firstTimeNews = true;

    /**
     * True from a next-page request in getView until the MSG_NEWS reply is handled, so redraws of
     * the last row do not send duplicate requests.
     */
    boolean loading = false;

    /**
     * Cleared when a reply holds an empty list; from then on getView asks for no more pages.
     */
    boolean iCanAsk = true;

    String sportName;

    /**
     * Overwritten by checkForCategory on every request; read to choose between appending and
     * replacing the shown list.
     */
    String category = CATEGORY_GENERAL;

    String brand;

    String username;

    String language;

    String newsSPUrl;

    @Override
    protected ControllerTuple[] getControllers() {
        // Same NewsSPController singleton that generateConcreteContent and getView call for data.
        return new ControllerTuple[] { new ControllerTuple(NewsSPController.getInstance(), allHandlerFilter) };
    }

    @Override
    public void handleDataMessage(Message msg) {
        switch (msg.what) {
        case MSG_NEWS_CONFIGURATION:
            if (msg.obj != null) {
                NewsConfiguration config = (NewsConfiguration) msg.obj;
            }
            break;
        case MSG_NEWS:
            // Cleared before the null check, so a null or empty reply also allows the next page
            // request.
            loading = false;

            if (msg.obj != null) {
                NewsList news = (NewsList) msg.obj;

                List<NewItemList> list = news.getNewsList();

                // An empty page stops paging through iCanAsk and leaves totalNews unchanged.
                if (list.size() != 0) {
                    // General category always appends. Other categories show nothing until this
                    // reply, since generateConcreteContent prints only the general list; their
                    // first reply replaces the list and builds a new adapter, later replies
                    // append.
                    if (category.equals(CATEGORY_GENERAL)) {
                        printNewsList(news.getNewsList());
                    } else {
                        if (firstTimeNews) {
                            firstTimeNews = false;
                            printNewNewsList(news.getNewsList());
                        } else {
                            printNewsList(news.getNewsList());
                        }
                    }
                } else {
                    iCanAsk = false;
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Empties totalNews, then fills it with the given items and attaches a new adapter so the list
     * view starts from these rows. With null, totalNews stays empty and the old adapter remains
     * attached.
     */
    private void printNewNewsList(List<NewItemList> news) {
        totalNews.removeAll(totalNews);
        if (news != null) {
            totalNews.addAll(news);
            adapter = new NewsListAdapter(totalNews);
            newsCarrousel.setAdapter(adapter);
        }
    }

    /**
     * Appends one page. The first call creates and attaches the adapter; later calls only notify
     * it. Null changes nothing.
     */
    private void printNewsList(List<NewItemList> news) {
        if (news != null) {
            totalNews.addAll(news);

            if (adapter == null) {
                adapter = new NewsListAdapter(totalNews);
                newsCarrousel.setAdapter(adapter);
            } else {
                // Posted to the UI thread because a list view's adapter must be notified there;
                // invalidate and requestLayout then redraw with the new row count.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        newsCarrousel.invalidate();
                        newsCarrousel.requestLayout();
                    }

                });
            }
        }
    }

    /**
     * Gets the content to display in the page header area of this screen.
     * 
     * @return The section name to be put on the header of the page.
     */
    @Override
    protected String getSectionNameForHeader() {
        // Title depends on the first brand name the brand string contains; for the first brand
        // checked it also depends on sportName, matched ignoring case. Example: "football"
        // equalsIgnoreCase "FOOTBALL", giving the football sport header, " > " and the upper-cased
        // news tab title. A sportName matching none of the cases leaves the title empty.
        String title = "";
        if (brand.contains("MyBarca")) {
            if (sportName == null) {
                title = getString(R.string.news_header).toUpperCase();
            } else if (sportName.equalsIgnoreCase(CATEGORY_FOOTBALL)) {
                title = getSportHeader("football") + " > " + getString(R.string.home_tab_title_news).toUpperCase();
            } else if (sportName.equalsIgnoreCase(CATEGORY_HANDBALL)) {
                title = getSportHeader("handball") + " > " + getString(R.string.home_tab_title_news).toUpperCase();
            } else if (sportName.equalsIgnoreCase("basket")) {
                title = getSportHeader("basket") + " > " + getString(R.string.home_tab_title_news).toUpperCase();
            } else if (sportName.equalsIgnoreCase(CATEGORY_HOCKEY)) {
                title = getSportHeader("hockey") + " > " + getString(R.string.home_tab_title_news).toUpperCase();
            } else if (sportName.equalsIgnoreCase("indoor_football")) {
                title = getSportHeader("indoor_football") + " > " + getString(R.string.home_tab_title_news).toUpperCase();
            } else if (sportName.equalsIgnoreCase(CATEGORY_GENERAL)){
                title = getString(R.string.news_header).toUpperCase();
            }
        } else if (brand.contains("MyMadrid")) {
        	title = getString(R.string.news_header).toUpperCase();
        } else if (brand.contains("MyAtleticoMadrid")) {
            title = getString(R.string.news_service_title).toUpperCase();
        } else if (brand.contains("MyValencia")) {
        	title = getString(R.string.news_header).toUpperCase();
        } else {
            // Any other brand uses news_title as is, without upper-casing.
            title = getString(R.string.news_title);
        }
        return title;
    }

    @Override
    protected android.view.View generateConcreteContent() {
        Resources res = getResources();
        Intent intent = getIntent();
        // Order matters: brand must be set before checkForCategory and the row builders read it,
        // and newsCarrousel before any print call attaches an adapter.
        View mainScreen = getLayoutInflater().inflate(R.layout.new_list_layout, null);
        newsCarrousel = (ListView) mainScreen.findViewById(R.id.tweetCarrousel);
        newsSPUrl = HelpController.getInstance().getConfigurationProperty("newsSP.baseUrl");
        brand = res.getString(R.string.net_conf_brand);
        username = PreferencesUtils.getUsername(this);
        language = CommonUtils.getAppLanguage(this);
        sportName = intent.getStringExtra("sportName");
        controller = NewsSPController.getInstance();

        controller.getNewsConfiguration(brand, username, language, newsSPUrl);
        // checkForCategory runs while the arguments are evaluated, so the category field is
        // already set when it is checked below; page is still 1 here.
        NewsList news = controller.getNews(brand, username, language, page, newsSPUrl, checkForCategory(sportName));

        if (news != null) {
            // Only the general category is printed from the returned list; other categories first
            // appear on the first MSG_NEWS reply.
            if (category.equals(CATEGORY_GENERAL))
                printNewsList(news.getNewsList());
        }

        return mainScreen;
    }

    /**
     * Starts from the brand default, then overrides it by the sportName extra; null or unknown
     * values keep the default. Example: "quarry" gives "CANTERA", while null gives "GENERAL" or
     * "PRIMER_EQUIPO" depending on the brand. Sets the category field as a side effect and returns
     * it.
     */
    private String checkForCategory(String sport) {
        
        if(brand.contains("MyAtleticoMadrid")){
            category = CATEGORY_PRIMER_EQUIPO;
        } else {
            category = CATEGORY_GENERAL;
        }

        if (sport != null) {
            if (sport.equals("basket")) {
                category = CATEGORY_BASKETBALL;
            } else if (sport.equals("indoor_football")) {
                category = CATEGORY_INDOOR_FOOTBALL;
            } else if (sport.equals("football")) {
                category = CATEGORY_FOOTBALL;
            } else if (sport.equals("hockey")) {
                category = CATEGORY_HOCKEY;
            } else if (sport.equals("handball")) {
                category = CATEGORY_HANDBALL;
            } else if (sport.equals("club")) {
                category = CATEGORY_EL_CLUB;
            } else if (sport.equals("quarry")) {
                category = CATEGORY_CANTERA;
            } else if (sport.equals("females")) {
                category = CATEGORY_FEMINAS;
            } else if (sport.equals("foundation")) {
                category = CATEGORY_FUNDACION;
            } else if (sport.equals("fans")) {
                category = CATEGORY_FANS;
            }
        }

        return category;
    }

    /**
     * Retrieves the navigation information for the current page, to be sent to
     * the metrics server.
     * 
     * @return The navigation information to send to the metrics layer.
     */
    @Override
    protected String getNavigationPath() {
        // Without sportName the path is "f_news/s_main/"; with one, the matching NAV segment is
        // appended, e.g. "hockey" gives "f_news/s_hockey". An unrecognised sportName leaves just
        // "f_news/".
        String navigationPath = "f_news/s_main/";
        // if it's general fan
        if (sportName != null) {
            navigationPath = "f_news/";
            if (sportName.equals("basket")) {
                navigationPath += NAV_BASKETBALL;
            } else if (sportName.equals("indoor_football")) {
                navigationPath += NAV_INDOOR_FOOTBALL;
            } else if (sportName.equals("football")) {
                navigationPath += NAV_FOOTBALL;
            } else if (sportName.equals("hockey")) {
                navigationPath += NAV_HOCKEY;
            } else if (sportName.equals("handball")) {
                navigationPath += NAV_HANDBALL;
            } else if (sportName.equals("club")) {
                navigationPath += NAV_EL_CLUB;
            } else if (sportName.equals("quarry")) {
                navigationPath += NAV_CANTERA;
            } else if (sportName.equals("females")) {
                navigationPath += NAV_FEMINAS;
            } else if (sportName.equals("foundation")) {
                navigationPath += NAV_FUNDACION;
            } else if (sportName.equals("fans")) {
                navigationPath += NAV_FANS;
            }

        }

        return navigationPath;
    }

    /**
     * Adapter over the items passed in; its getView drives paging and picks a brand-specific row
     * builder.
     */
    public class NewsListAdapter extends AbstractListAdapter {

        /**
         * Screen width in pixels, read once when the adapter is created; the row builders size
         * images from it.
         */
        int matchViewWidth = getScreenMetrics().widthPixels;

        public <T> NewsListAdapter(List<T> elements) {
            super(elements);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reaching the last row requests the next page
            if ((position == getCount() - 1) && !loading && iCanAsk) {
                // Example: with 20 rows after page 1, drawing position 19 sets loading, bumps page
                // to 2 and requests it; later draws of row 19 are ignored until the reply clears
                // loading, and after an empty reply iCanAsk blocks further requests.
                loading = true;
                page++;
                // Category is recomputed from the same brand and sportName, so every page uses the
                // category of the first request.
                controller.getNews(brand, username, language, page, newsSPUrl, checkForCategory(sportName));
            }

            final NewItemList item = (NewItemList) elements.get(position);

            // Rows are recycled: a new row is inflated and its views cached in a ViewHolder stored
            // as its tag; a reused row gets its holder back from the tag.
            ViewHolder holder;
            if (convertView == null) {
                convertView = (ViewGroup) View.inflate(parent.getContext(), R.layout.new_item_layout, null);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.newImage);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.title = (TextView) convertView.findViewById(R.id.newTitle);
                holder.numberOfLikes = (TextView) convertView.findViewById(R.id.number_likes);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The brand name decides the row builder; if none matches, the row is returned without
            // data or a click listener.
            if (brand.contains("MyMadrid")) {
                convertView = createRealMadridNewRow(holder, convertView, item);
            } else if (brand.contains("MyBarca")) {
                convertView = createFCBWorldNewRow(holder, convertView, item);
            } else if (brand.contains("MyAtleticoMadrid")) {
                convertView = createAtmNewRow(holder, convertView, item);
            } else if (brand.contains("MyValencia")) {
                convertView = createValenciaNewRow(holder, convertView, item);
            } else if (brand.contains("Carrusel")) {
                convertView = createCarruselNewRow(holder, convertView, item);
            }
            return convertView;
        }

        /**
         * Binds an item to a row and sets a click listener that opens BaseNewDetail with the
         * item's id, hashtag, formatted date, like count, title and image URL. The date is shown
         * through the news_time_label format string.
         */
        public View createCarruselNewRow(ViewHolder holder, View convertView, final NewItemList item) {
            resManager.setImageForSource(item.getImageUrl(), holder.image);
            holder.title.setText(item.getTitle());
            holder.numberOfLikes.setText("" + item.getLikeCount());

            // The published date is formatted from its toString form; the formatted text is reused
            // for the detail screen's publishedDate extra.
            final String formattedDate = StringUtils.formatDateAsTwitter(item.getPublishedDate().toString());

            holder.date.setText(getString(R.string.news_time_label, formattedDate));

            // Both branches set visibility, since a recycled row may still be hidden from an
            // earlier item; a URL of only spaces counts as missing here.
            if (item.getImageUrl().trim().equalsIgnoreCase("")) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(BaseNewsActivity.this, BaseNewDetail.class);
                    i.putExtra("newId", item.getId());
                    i.putExtra("hashtag", item.getHashtag());
                    i.putExtra("publishedDate", formattedDate);
                    i.putExtra("likeCount", item.getLikeCount());
                    i.putExtra("title", item.getTitle());
                    i.putExtra("imageUrl", item.getImageUrl());
                    startActivity(i);
                }
            });

            return convertView;
        }

        /**
         * Same bindings and extras as the previous builder, with the plain formatted date and a
         * square image a quarter of the screen width wide, e.g. 270 x 270 px on a 1080 px screen.
         */
        public View createRealMadridNewRow(ViewHolder holder, View convertView, final NewItemList item) {
            resManager.setImageForSource(item.getImageUrl(), holder.image);
            holder.title.setText(item.getTitle());
            holder.numberOfLikes.setText("" + item.getLikeCount());

            final String formattedDate = StringUtils.formatDateAsTwitter(item.getPublishedDate().toString());

            holder.date.setText(formattedDate);

            holder.image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth / 4, matchViewWidth / 4));
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(BaseNewsActivity.this, BaseNewDetail.class);
                    i.putExtra("newId", item.getId());
                    i.putExtra("hashtag", item.getHashtag());
                    i.putExtra("publishedDate", formattedDate);
                    i.putExtra("likeCount", item.getLikeCount());
                    i.putExtra("title", item.getTitle());
                    i.putExtra("imageUrl", item.getImageUrl());
                    startActivity(i);
                }
            });

            return convertView;
        }

        /**
         * Two-line title and cropped image; no like count is set here, and the detail intent
         * carries no publishedDate extra.
         */
        public View createFCBWorldNewRow(ViewHolder holder, View convertView, final NewItemList item) {

            holder.title.setMaxLines(2);
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            resManager.setImageForSource(item.getImageUrl(), holder.image);
            holder.title.setText(item.getTitle());

            final String formattedDate = StringUtils.formatDateAsTwitter(item.getPublishedDate().toString());

            holder.date.setText(formattedDate);

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(BaseNewsActivity.this, BaseNewDetail.class);
                    i.putExtra("newId", item.getId());
                    i.putExtra("hashtag", item.getHashtag());
                    i.putExtra("likeCount", item.getLikeCount());
                    i.putExtra("title", item.getTitle());
                    i.putExtra("imageUrl", item.getImageUrl());
                    startActivity(i);
                }

            });

            return convertView;
        }

        /**
         * Image spans the screen width at half its height, e.g. 1080 x 540 px on a 1080 px screen;
         * the like count is made visible on each bind. As with the previous builder, no
         * publishedDate extra is sent.
         */
        public View createValenciaNewRow(ViewHolder holder, View convertView, final NewItemList item) {

            holder.title.setMaxLines(2);
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(matchViewWidth, matchViewWidth / 2));
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            resManager.setImageForSource(item.getImageUrl(), holder.image);
            holder.title.setText(item.getTitle());
            holder.numberOfLikes.setVisibility(View.VISIBLE);
            holder.numberOfLikes.setText("" + item.getLikeCount());

            final String formattedDate = StringUtils.formatDateAsTwitter(item.getPublishedDate().toString());

            holder.date.setText(formattedDate);

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(BaseNewsActivity.this, BaseNewDetail.class);
                    i.putExtra("newId", item.getId());
                    i.putExtra("hashtag", item.getHashtag());
                    i.putExtra("likeCount", item.getLikeCount());
                    i.putExtra("title", item.getTitle());
                    i.putExtra("imageUrl", item.getImageUrl());
                    startActivity(i);
                }

            });

            return convertView;
        }

        public View createAtmNewRow(ViewHolder holder, View convertView, final NewItemList item) {

            // Made visible first because a recycled row may have been hidden for an item without
            // an image.
            holder.image.setVisibility(View.VISIBLE);
            
            resManager.setImageForSource(item.getImageUrl(), holder.image);
            holder.title.setText(item.getTitle());
            holder.numberOfLikes.setVisibility(View.VISIBLE);
            holder.numberOfLikes.setText("" + item.getLikeCount());

            final String formattedDate = StringUtils.formatDateAsTwitter(item.getPublishedDate().toString());

            holder.date.setText(formattedDate);

            // Only an exactly empty URL hides the image; otherwise it fills the width at two
            // thirds of it in height, e.g. 1080 x 720 px.
            if(item.getImageUrl().equals("")){
                item.setImageUrl("");
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth, matchViewWidth * 2 / 3));
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);                
            }
            
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(BaseNewsActivity.this, BaseNewDetail.class);
                    i.putExtra("newId", item.getId());
                    i.putExtra("hashtag", item.getHashtag());
                    i.putExtra("publishedDate", formattedDate);
                    i.putExtra("likeCount", item.getLikeCount());
                    i.putExtra("title", item.getTitle());
                    // A null image URL is sent to the detail screen as an empty string.
                    if (item.getImageUrl() != null) {
                        i.putExtra("imageUrl", item.getImageUrl());
                    } else {
                        i.putExtra("imageUrl", "");
                    }
                    startActivity(i);
                }
            });

            return convertView;
        }

    }

    /**
     * Child views of one row, kept as the row's tag so getView reuses them without repeated
     * lookups.
     */
    static class ViewHolder {
        TextView content;
        ImageView image;
        TextView title;
        TextView date;
        TextView numberOfLikes;
    }
}
