/*
 * Client-side state for the madridista service. A single shared instance sends numbered commands
 * under the "madridista" command name through the application controller, unpacks the reply rows
 * into fields, and exposes them through getters. Subscription runs as start (cost and user id) and
 * then confirm (card number, also saved to preferences). The saved card number and password
 * preferences feed an automatic login once the app reports it is logged in. Login yields a user
 * bean that carries a promotions feed URL, and readPromotionRSS downloads, filters and sorts
 * promotion items from a given feed URL.
 */
package com.dalnoren.mcclient.adapters.madridista;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MadridistaController  extends CommonAbstractDataController {
	public static final String LOG_TAG = "MadridistaController";
	public static final String MADRIDISTA_AUTOLOGIN_PREF = "MADRIDISTA_AUTOLOGIN_PREF";
	public static final String MADRIDISTA_CARD_NUMBER_PREF = "MADRIDISTA_CARD_NUMBER_PREF";
	public static final String MADRIDISTA_PASSWORD_PREF = "MADRIDISTA_PASSWORD_PREF";
	/**
	 * Created eagerly and returned by getInstance; the private constructor keeps it the only
	 * instance, so every screen sees the same cached replies.
	 */
	private static MadridistaController instance = new MadridistaController();
	
	/**
	 * Command codes sent as the first argument of sendFunctionalCommand, each paired with the
	 * command name below.
	 */
	public static final short C_CMD_MADRIDISTA_CAPTATION_GET = 1;
	public static final short C_CMD_MADRIDISTA_ADVANTAGES_GET = 2;
	public static final short C_CMD_MADRIDISTA_SUBSCRIPTION_START = 3;
	public static final short C_CMD_MADRIDISTA_SUBSCRIPTION_CONFIRM = 4;
	public static final short C_CMD_MADRIDISTA_LOGIN = 5;
	

	private static final String MADRIDISTA_COMMANDS_NAME = "madridista";
	private String captationCode;
	/**
	 * Starts true and is overwritten by each captation reply; it picks the image slot when the
	 * caller does not name one.
	 */
	private boolean nationalConnection = true;
	private String cost;
	private String userId;
	private String madridistaCardNumber;
	
	private List<Advantage> advantages = new ArrayList<Advantage>();
	private List<Advantage> internationalAdvantages = new ArrayList<Advantage>();

	/**
	 * Parses fecha_pub and fecha_fin values as day/month/year, and is also used to truncate the
	 * current time to midnight in readPromotionRSS.
	 */
	private static DateFormat dateFormatterRssPubDate = new SimpleDateFormat("dd/MM/yyyy");
	
    /**
     * Null until readPromotionRSS first runs; after that it holds the last list that method built.
     */
    private List<PromotionBean> promotions;
	
	private String nationalCaptationImage = null;
	private String internationalCaptationImage = null;
	private MadridistaUserBean madridistaUserInfo = null;
	
	public static MadridistaController getInstance() {
		return instance;
	}

	private MadridistaController() {
		
	}
	
	/**
	 * After storing the context, polls every second (first check after one second) until the app
	 * controller reports a login. On that first logged-in tick it logs into the madridista service
	 * only if auto-login is enabled and both stored credentials are non-empty. It then cancels
	 * itself whatever the outcome, so the login is attempted at most once per call.
	 */
	@Override
	public void setApplicationContext(final Context ctx){
		super.setApplicationContext(ctx);
		TimerTask competitionTask = new TimerTask() {
			@Override
			public void run() {
				if(appController.isLogged()){
					final boolean madridistaMultisession =  PreferencesUtils.getBooleanPreference(ctx, MadridistaController.MADRIDISTA_AUTOLOGIN_PREF, false);
					if(madridistaMultisession){
						final String madridistaUser = PreferencesUtils.getStringPreference(ctx,
								MadridistaController.MADRIDISTA_CARD_NUMBER_PREF);
						final String madridistaPswd = PreferencesUtils.getStringPreference(ctx,
								MadridistaController.MADRIDISTA_PASSWORD_PREF);
						if(!Utils.isStringVoid(madridistaUser) && !Utils.isStringVoid(madridistaPswd)){
							try {
								send_Madridista_Login(madridistaUser, madridistaPswd);
							} catch (GProtocolException e) {
								Log.e(LOG_TAG, "Error login in madridista service :", e);
							}
						}
					}
					cancel();
				}
			}
		};
		this.appController.getTaskTimer().schedule(competitionTask, 1000, 1000);
	}
	

	public String getCaptationCode() {
		return captationCode;
	}

	public String getCost() {
		return cost;
	}

	public String getUserId() {
		return userId;
	}

	public String getMadridistaCardNumber() {
		return madridistaCardNumber;
	}
	
	
	public boolean isNationalConnection(){
		return nationalConnection; 
	}
	
	/**
	 * @deprecated use the one with parameter getAdvantages(boolean isNational)
	 */
	@Deprecated
	public List<Advantage> getAdvantages(){
		return advantages;
	}
		
	
	public List<Advantage> getAdvantages(boolean isNational){
		return isNational ?advantages : internationalAdvantages; 
	}
	
	public String getCaptationImage(boolean isNational){
		return isNational ?nationalCaptationImage : internationalCaptationImage; 
	}
	
	/**
	 * A null isNational sends no parameters, leaving the choice to the server; the reply's first
	 * row carries image URL, captation code and national flag in that order.
	 */
	public String send_Captation_Get(final Boolean isNational) throws GProtocolException {
		Object[][] params = null;
		if(isNational!=null){
			params = new Object[][] { { isNational } };
		}
		final Command response = this.appController.sendFunctionalCommand(
				C_CMD_MADRIDISTA_CAPTATION_GET, MadridistaController.MADRIDISTA_COMMANDS_NAME,
				params);

		final Object[][] data = response.getData();
		final String initialImageUrl = (String) data[0][0];
		this.captationCode = (String) data[0][1];
		this.nationalConnection = (Boolean) data[0][2];
		
		// An explicit argument chooses the cache slot; otherwise the server flag does. Example:
		// called with null and a reply flag of false, the URL lands in
		// internationalCaptationImage.
		if(isNational != null ? isNational : this.nationalConnection){
			nationalCaptationImage = initialImageUrl;
		}else{
			internationalCaptationImage = initialImageUrl;
		}
		
		Log.i(LOG_TAG, "NAtional : "+isNational+" The captation image is : "+initialImageUrl);
		return initialImageUrl;
	}

	/**
	 * Sends the caller's values as one parameter row; reply row 0 gives the cost and then the user
	 * id, which are kept for the getters.
	 */
	public void send_Madridista_Subscripton_Start(final Object[] parameters)
			throws GProtocolException {
		final Command response = this.appController.sendFunctionalCommand(
				C_CMD_MADRIDISTA_SUBSCRIPTION_START, MadridistaController.MADRIDISTA_COMMANDS_NAME,
				new Object[][] { parameters });
		
		final Object[][] data = response.getData();
		this.cost = (String) data[0][0];
		this.userId = (String) data[0][1];
	}

	public String send_Madridista_Subscripton_Confirm(final Object[] parameters) throws GProtocolException {
		final Command response = this.appController.sendFunctionalCommand(
				C_CMD_MADRIDISTA_SUBSCRIPTION_CONFIRM, MadridistaController.MADRIDISTA_COMMANDS_NAME,
				new Object[][] { parameters });
		
		final Object[][] data = response.getData();
		this.madridistaCardNumber = (String) data[0][0];
		// Persisted under the same key the auto-login task reads in setApplicationContext, so a
		// confirmed card number is available to later sessions.
		PreferencesUtils.setPreferenceValue(ctx, MadridistaController.MADRIDISTA_CARD_NUMBER_PREF, this.madridistaCardNumber);
		return this.madridistaCardNumber;
		
	}

	/**
	 * Builds a new list and swaps the reference at the end, so a list handed out earlier by
	 * getAdvantages keeps its contents; the other region's list is untouched.
	 */
	public void send_Madridista_Advantages_Get(final boolean isNational) throws GProtocolException {
		final List<Advantage> advantagesList = new ArrayList<Advantage>();

		final Command response = this.appController.sendFunctionalCommand(
				C_CMD_MADRIDISTA_ADVANTAGES_GET, MadridistaController.MADRIDISTA_COMMANDS_NAME,
				new Object[][] { { isNational } });

		final Object[][] data = response.getData();
		
		for (final Object[] row : data) {
			final Advantage advantage = new Advantage();
			advantage.setLocation((Long)row[0]);							
			advantage.setTitle((String)row[1]);
			advantage.setDescription((String)row[2]);
			advantage.setThumbnailUrl((String)row[3]);
			advantage.setImageUrl((String)row[4]);
			// Rows have five columns plus an optional sixth short description; with only five, the
			// short description is left unset.
			if(row.length>5){
				advantage.setShortDescription((String)row[5]);
			}
			advantagesList.add(advantage);
		}
		
		// Uses Advantage's natural ordering, so Advantage must be Comparable.
		Collections.sort(advantagesList);
		
		if(isNational){
			advantages = advantagesList;
		}else{
			internationalAdvantages = advantagesList;
		}
	}

	/**
	 * Only the first reply row is read, columns 0 to 6 in the order set below. Column 5 is unboxed
	 * into a boolean, so it must be a non-null Boolean. The previous user info is replaced only
	 * after every column is read, so a failure part way through leaves it as it was.
	 */
	public void send_Madridista_Login(final String username, final String password) throws GProtocolException {
		final Command response = this.appController.sendFunctionalCommand(
				C_CMD_MADRIDISTA_LOGIN, MadridistaController.MADRIDISTA_COMMANDS_NAME,
				new Object[][] { { username, password } });
		
		final Object[][] data = response.getData();
		
		
		final Object[] row = data[0];
		
		MadridistaUserBean bean = new MadridistaUserBean();
		bean.setCardOwner((String) row[0]);
		bean.setCardNumber((String) row[1]);
		bean.setCardType((String) row[2]);
		bean.setCardDate((String) row[3]);
		bean.setCardImageUrl((String) row[4]);
		bean.setNational((Boolean) row[5]);
		bean.setPromotionsRSSUrl((String) row[6]);
		
		madridistaUserInfo = bean;
	}
	
	public class MadridistaUserBean{
	    private String cardOwner = null;
		private String cardNumber = null;
		private String cardType = null;;
		private String cardDate = null;
		private String cardImageUrl = null;
		private boolean national = true;
		private String promotionsRSSUrl = null;
		public String getCardOwner() {
			return cardOwner;
		}
		public void setCardOwner(String cardOwner) {
			this.cardOwner = cardOwner;
		}
		public String getCardNumber() {
			return cardNumber;
		}
		public void setCardNumber(String cardNumber) {
			this.cardNumber = cardNumber;
		}
		public String getCardType() {
			return cardType;
		}
		public void setCardType(String cardType) {
			this.cardType = cardType;
		}
		public String getCardDate() {
			return cardDate;
		}
		public void setCardDate(String cardDate) {
			this.cardDate = cardDate;
		}
		public String getCardImageUrl() {
			return cardImageUrl;
		}
		public void setCardImageUrl(String cardImageUrl) {
			this.cardImageUrl = cardImageUrl;
		}
		public boolean isNational() {
			return national;
		}
		public void setNational(boolean national) {
			this.national = national;
		}
		public String getPromotionsRSSUrl() {
			return promotionsRSSUrl;
		}
		public void setPromotionsRSSUrl(String promotionsRSSUrl) {
			this.promotionsRSSUrl = promotionsRSSUrl;
		}
			
	}

	public MadridistaUserBean getMadridistaUserInfo() {
		return madridistaUserInfo;
	}
	
	public List<PromotionBean> getPromotions() {
		return promotions;
	}

	
	/**
	 * getElementsByTagName searches all descendants, so the first matching element at any depth
	 * wins. Its first child's value is passed through Html.fromHtml to turn markup and entities
	 * into plain text. Returns an empty string when the tag is absent or the element has no
	 * children.
	 */
	private String getFieldValue(Element ielem, String field) {
		NodeList titleNodes = ielem.getElementsByTagName(field);
		if(titleNodes!=null && titleNodes.getLength()>0) {
			Node titleNode = titleNodes.item(0);
			Node fieldNode = titleNode.getChildNodes().item(0);
			if(fieldNode!=null){
				String imageItemTitle = fieldNode.getNodeValue();
				return Html.fromHtml(imageItemTitle).toString();
			}
		}
		return "";

	}
	
	
	/**
	 * Downloads the feed, keeps only items marked MyMadrid = SI that have not yet ended, sorts
	 * them, and stores the result as promotions. Failures never propagate: a bad item is logged
	 * and skipped. A connection or parse failure is logged, and whatever items were already
	 * collected are still sorted, stored and returned.
	 */
	public List<PromotionBean> readPromotionRSS(String urlStr){
		List<PromotionBean> promotionList = new ArrayList<PromotionBean>();
		
		final long initialTIme = System.currentTimeMillis();
		Date today = new Date();
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);			
			conn = (HttpURLConnection)url.openConnection();
			
			// Any status other than 200 yields an empty list.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// the feed comes from the network: do not expand entity references
				factory.setExpandEntityReferences(false);
				DocumentBuilder db = factory.newDocumentBuilder();
				final InputStream in = conn.getInputStream();
				final Document doc;
				try {
					// Closes the stream even when parsing fails; the connection itself is released
					// in the outer finally.
					doc = db.parse(in);
				} finally {
					in.close();
				}
				doc.getDocumentElement().normalize();
				
				
				NodeList itemLst = doc.getElementsByTagName("item");
				
				String imageItemTitle, imageItemDescription,imageItemContent;  
				for (int i=0 ; i<itemLst.getLength(); i++){

					// Each item has its own try, so one malformed item does not stop the rest. For
					// example, an item lacking fecha_pub makes item(0) null, and the resulting
					// exception skips only that item.
					try {

						PromotionBean imageGalleryItem = new PromotionBean();
						Node item = itemLst.item(i);
						if (item.getNodeType() == Node.ELEMENT_NODE) {
							Element ielem = (Element) item;
							
							
							//get node MyMadrid
							final String mymadridField = getFieldValue(ielem, "MyMadrid");
							// The comparison ignores case, so "si" or "Si" are kept too.
							if(Utils.isStringVoid(mymadridField)
									|| !mymadridField.equalsIgnoreCase("SI")){
									//if is not myMadrid, jump the element
								continue;
							}
							
							//get node id
							final String imageItemId = getFieldValue(ielem, "id");
							imageGalleryItem.setId(imageItemId);
							//get entity Title
							imageItemTitle = getFieldValue(ielem, "titulo");
												
							
							imageGalleryItem.setTitle(imageItemTitle);

						
							//get description
							imageItemDescription = getFieldValue(ielem, "entradilla");
							// The short description has its tags stripped after HTML decoding; the
							// long description keeps exactly what getFieldValue returned.
							imageGalleryItem.setDescription(Utils.removeTags(imageItemDescription));
							
							
							//get long description
							imageItemContent = getFieldValue(ielem, "textoMyMadrid");
							imageGalleryItem.setLongDescription(imageItemContent);
							
							
							//get pubDate
							NodeList pubdateNode = ielem.getElementsByTagName("fecha_pub");
							String imageItemDate = pubdateNode.item(0).getChildNodes().item(0).getNodeValue();
							Date date = dateFormatterRssPubDate.parse(imageItemDate);
							imageGalleryItem.setPubDate(date);
							
							//get end date
							NodeList endDateNode = ielem.getElementsByTagName("fecha_fin");
							String imageItemEndDate = endDateNode.item(0).getChildNodes().item(0).getNodeValue();
							 date = dateFormatterRssPubDate.parse(imageItemEndDate);
							// Formatting today and parsing it back drops the time of day. As a
							// result, an item whose end date is today is still kept, and only
							// items ending before today are skipped.
							if(dateFormatterRssPubDate.parse(dateFormatterRssPubDate.format(today)).getTime()>date.getTime()){
								//dont include the promotion because it is out of dates
								continue;
							}
							imageGalleryItem.setEndDate(date);
							
							
							//get thumbnail
							String thumbnail = getFieldValue(ielem, "thumbnail");
    						// The prefix is added only to non-empty values, so a missing thumbnail
    						// stays an empty string.
    						if(!Utils.isStringVoid(thumbnail)){
    							thumbnail = "mcDirectDw:" + thumbnail;
    						}	
    						imageGalleryItem.setThumbnailUrl(thumbnail);
    						
							//get image
							String imagen = getFieldValue(ielem, "imagen");
    						if(!Utils.isStringVoid(imagen)){
    							imagen =  "mcDirectDw:" + imagen;
    						}	
    						imageGalleryItem.setImageUrl(imagen);
							promotionList.add(imageGalleryItem);
						}

					}catch (Exception e) {
						Log.e("DEBUG", "Error readinf promotion from XML in position "+i, e);
					}
				}
			}
		}catch (Exception e) {
			Log.e("DEBUG", "Error loading RSS of promotions ", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		Log.i("DEBUG", "Time reading images was "+(System.currentTimeMillis()-initialTIme));
		// Requires PromotionBean to be Comparable; the sorted list replaces promotions even after
		// a failure.
		Collections.sort(promotionList);
		
		promotions = promotionList;
		
		return promotionList;
	}
	
}
