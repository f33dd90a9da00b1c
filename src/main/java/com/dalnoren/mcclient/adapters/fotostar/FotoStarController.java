/*
 * Loads and caches the content for a photo feature in levels: a welcome screen, a list of
 * categories, the items of each category and, per item, a list of image URLs. Each send_ method
 * either asks the server through the inherited appController, using a command code from the
 * constants below and the group name, or, when mock is set, fills the same fields with fixed local
 * values. The matching getters only read what was cached. Calls must run in order: categories
 * before getCategoryById, and a category's items before that category's item images, because
 * images are attached to item objects that are already cached.
 */
package com.dalnoren.mcclient.adapters.fotostar;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FotoStarController extends CommonAbstractDataController {
	
	public static final String FOTOSTAR_COMMANDS_NAME = "FotoStar";
	
	public static final short C_CMD_FOTOSTAR_GET_WELCOME = 1;
	public static final short C_CMD_FOTOSTAR_GET_CATEGORIES = 2;
	public static final short C_CMD_FOTOSTAR_GET_CATEGORY_ITEMS = 3;
	public static final short C_CMD_FOTOSTAR_GET_ITEM_IMAGES = 4;
	
	/**
	 * When true, every send_ method skips the server and stores fixed sample values, so the
	 * getters can be used without a connection.
	 */
	boolean mock = false;
	
	/**
	 * Created eagerly when the class loads; the private constructor makes this the only instance,
	 * so all callers share the cached state below.
	 */
	private static FotoStarController instance  = new FotoStarController();
	

	 private FotoStarController()
	 {
		 
	 }
	 
	 public static FotoStarController getInstance()
	 {
		 return instance;
	 }

	private String welcomeTitleText = null;
	private String welcomeSubTitleText = null;
	private String welcomeImageUrl = null;
	
	private List<FotoStarCategory> categories = null;
		
	/**
	 * Item lists keyed by category id; a fetch for a category replaces that category's entry and
	 * leaves the others as they are.
	 */
	private Map<Integer, List<FotoStarItem>> items = new HashMap<Integer, List<FotoStarItem>>();  
	

	public String getWelcomeTitleText() {
		return welcomeTitleText;
	}

	public String getWelcomeSubTitleText() {
		return welcomeSubTitleText;
	}

	public String getWelcomeImageUrl() {
		return welcomeImageUrl;
	}

	
	/**
	 * The server's reply is read from its first row only: column 0 is the title, 1 the subtitle
	 * and 2 the image URL; a reply with fewer columns fails with an index exception before the
	 * remaining fields change.
	 */
	public void send_FotoStar_Get_Welcome() throws GProtocolException
	{
		if (mock)
		{
			welcomeTitleText = "ERES UN GRANDE DEL MADRID";
			welcomeSubTitleText = "Enseña a tus amigos tus fotos con las estrellas del Real Madrid";
			welcomeImageUrl ="res://drawable/fotostar_welcome";
			
		}
		else{
			
			Command response = appController.sendFunctionalCommand(FotoStarController.C_CMD_FOTOSTAR_GET_WELCOME, FotoStarController.FOTOSTAR_COMMANDS_NAME, null);
			Object[][] data = response.getData();
			welcomeTitleText = (String)data[0][0];
			welcomeSubTitleText = (String)data[0][1];
			welcomeImageUrl = (String)data[0][2];
		}
	}
	
	public List<FotoStarCategory> getCategories()
	{
		return categories;
	}
	
	/**
	 * Linear scan that returns the first category with a matching id, or null both when none
	 * matches and when categories have not been fetched yet.
	 */
	public FotoStarCategory getCategoryById(int id)
	{
		if (categories != null)
		{
			for (FotoStarCategory category : categories) {
				if (category.getCategoryId() == id)
				{
					return category;
				}
			}
		}
		return null;		
	}
	
	
	public void send_FotoStar_Get_Categories() throws GProtocolException
	{
		// A fresh list is built and assigned only at the end, so readers keep the previous list
		// until the new one is complete, and a failed send leaves it unchanged.
		List<FotoStarCategory> listReceived = new ArrayList<FotoStarCategory>();
		if (mock)
		{
			FotoStarCategory category = new FotoStarCategory();
			category.setCategoryId( 1);
			category.setTitle ( "En persona");
			category.setSubtitle("Posa individualmente con las estrellas");
			category.setSelectionText( "Selecciona al jugador disponible con el que quieras hacerte la fotografía");
			category.setCategoryImageUrl( "res://drawable/fotostar_category_players_icon");
			listReceived.add(category);
			
			FotoStarCategory category1 = new FotoStarCategory();
			category1.setCategoryId( 2);
			category1.setTitle ( "En grupo");
			category1.setSubtitle("Celebra las alegrías con tu equipo");
			category1.setSelectionText( "Selecciona la celebración con la que quieras hacerte la fotografía");
			category1.setCategoryImageUrl( "res://drawable/fotostar_category_party_icon");
			listReceived.add(category1);

			categories = listReceived;
		}
		else{
			
			Command response = appController.sendFunctionalCommand(FotoStarController.C_CMD_FOTOSTAR_GET_CATEGORIES, FotoStarController.FOTOSTAR_COMMANDS_NAME, null);
			Object[][] data = response.getData();

			for (Object[] cat : data) {
				FotoStarCategory category = new FotoStarCategory();
				// Each row is expected as id (Integer), title, subtitle, selection text and image
				// URL in columns 0 to 4; another type fails the cast.
				category.setCategoryId( (Integer)cat[0]);
				category.setTitle ( (String)cat[1]);
				category.setSubtitle( (String)cat[2]);
				category.setSelectionText( (String)cat[3]);
				category.setCategoryImageUrl ( (String)cat[4]);

				listReceived.add(category);
			}

			categories = listReceived;
			
		}
		
	}


	/**
	 * Returns null for a category whose items were never requested.
	 */
	public List<FotoStarItem> getItemsByCategoryId(int categoryId) {
		return items.get(categoryId);
	}

	public void send_FotoStar_Get_Category_Items(int categoryId) throws GProtocolException
	{
		List<FotoStarItem> listReceived = new ArrayList<FotoStarItem>();
		if (mock)
		{
			FotoStarItem item = new FotoStarItem();
			item.setItemId(0);
			item.setItemText("Con Iker Casillas");
			item.setItemImageUrl("res://drawable/fotostar_item_1");
			listReceived.add(item);
			FotoStarItem item1 = new FotoStarItem();
			item1.setItemId(1);
			item1.setItemText("Con Xavi Alonso");
			item1.setItemImageUrl("res://drawable/fotostar_item_2");
			listReceived.add(item1);
			FotoStarItem item2 = new FotoStarItem();
			item2.setItemId(2);
			item2.setItemText("Con Cristino Ronaldo");
			item2.setItemImageUrl("res://drawable/fotostar_item_3");
			listReceived.add(item2);
			items.put(categoryId, listReceived);
		}
		else{
			
			// One parameter row holding only the category id.
			Object[][] params = new Object[1][];
			params[0] = new Object[] {categoryId};
			Command response = appController.sendFunctionalCommand(FotoStarController.C_CMD_FOTOSTAR_GET_CATEGORY_ITEMS, FotoStarController.FOTOSTAR_COMMANDS_NAME, params);
			Object[][] data = response.getData();

			for (Object[] cat : data) {
				FotoStarItem item = new FotoStarItem();
				item.setItemId( (Integer)cat[0]);
				item.setItemText ( (String)cat[1]);
				item.setItemImageUrl( (String)cat[2]);

				listReceived.add(item);
			}

			items.put(categoryId, listReceived);
			
		}
	}


	/**
	 * Only itemId goes to the server; categortyId is used solely to find the cached item list that
	 * receives the URLs.
	 */
	public void send_FotoStar_Get_Item_Images(int categortyId, int itemId) throws GProtocolException {
		
		List<String> listReceived = new ArrayList<String>();
		String urlImage;
		if (mock)
		{
			urlImage = "res://drawable/fotostar_pose_iker_1_gran";
			listReceived.add(urlImage);
			urlImage = "res://drawable/fotostar_pose_iker_2_gran";
			listReceived.add(urlImage);
			urlImage = "res://drawable/fotostar_pose_iker_3_gran";
			listReceived.add(urlImage);

		}
		else{
			
			Object[][] params = new Object[1][];
			params[0] = new Object[] {itemId};
			Command response = appController.sendFunctionalCommand(FotoStarController.C_CMD_FOTOSTAR_GET_ITEM_IMAGES, FotoStarController.FOTOSTAR_COMMANDS_NAME, params);
			Object[][] data = response.getData();

			// Each reply row carries one image URL in column 0.
			for (Object[] cat : data) {
				urlImage = (String)cat[0];
				listReceived.add(urlImage);
			}
		}
		// Requires send_FotoStar_Get_Category_Items for this category to have run first, because
		// items.get returns null otherwise and the loop below throws NullPointerException.
		List<FotoStarItem> categoryItems = items.get(categortyId);
		// Every cached item whose id matches gets the same list instance; if none matches, the
		// fetched URLs are dropped.
		for (FotoStarItem fotoStarItem : categoryItems) {
			if (fotoStarItem.getItemId() == itemId)
			{
				fotoStarItem.setImageUrls(listReceived);
			}
		}
		
	}

}
