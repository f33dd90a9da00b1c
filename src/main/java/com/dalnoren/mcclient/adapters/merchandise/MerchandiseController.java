/*
 * Keeps one client-side cache of merchandise shops, products and basket entries, filled by
 * numbered commands sent under one command group name through the inherited appController. Each
 * send_ method sends a parameter table and turns each row of the returned data table into objects.
 * Shops replace the shops list; products go into both the id-keyed product map and the per-shop
 * lists in shopsMap; countries and shipping methods are returned uncached. The showcase lists and
 * getProduct reflect a shop only after send_Retrieve_Products has run for it, and getters return
 * the cached collections themselves, so edits made through them change the cache.
 */
package com.dalnoren.mcclient.adapters.merchandise;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing MerchandiseConstants lets the JSON key names be used here without qualification.
 */
public class MerchandiseController extends CommonAbstractDataController  implements MerchandiseConstants
{
    /**
     * Command group name sent with every request below, together with one of the numeric codes
     * that follow.
     */
    public static final String MERCHANDISE_COMMANDS_NAME = "MyMadridMerchandiseShop";
        
    //Merchandise command codes
    public static final short C_CMD_SHOP_RETRIEVE_SHOP = 1;
    public static final short C_CMD_SHOP_RETRIEVE_SHOPS = 2;
    public static final short C_CMD_SHOP_RETRIEVE_PRODUCTS = 3;
    public static final short C_CMD_SHOP_RETRIEVE_SHIPPABLE_COUNTRIES = 4;
    public static final short C_CMD_SHOP_RETRIEVE_SHIPPING_METHODS =5;
    public static final short C_CMD_SHOP_PURCHASE = 6;
    
    /**
     * Created eagerly when the class is initialised; the private constructor leaves getInstance as
     * the only way to reach it.
     */
    private static MerchandiseController instance = new MerchandiseController();
    
    // Cache information
    private List<Shop> shops = new ArrayList<Shop>();
    /**
     * Ids of those products of the shop last passed to send_Retrieve_Products that have an ad
     * image URL; cleared at the start of every such call.
     */
    private List<Integer> topShowcaseProducts = new ArrayList<Integer>();
    /**
     * Ids of all products of that same shop in received order, including those also in the top
     * list.
     */
    private List<Integer> bottomShowcaseProducts = new ArrayList<Integer>();
    /**
     * Every product loaded from any shop, keyed by product id; a later load with the same id
     * replaces the earlier entry.
     */
    private Map<Integer, Product> products = new HashMap<Integer, Product>();
    /**
     * Per-shop product lists; once a shop is stored here, send_Retrieve_Products answers from this
     * map and does not ask the server for that shop again.
     */
    private Map<Integer, List<Product>> shopsMap = new HashMap<Integer, List<Product>>();
    /**
     * Basket entries held as raw JSON objects; this class never adds to them, so they are filled
     * through the list that getBasketProducts returns.
     */
    private List<JSONObject> basketProducts = new ArrayList<JSONObject>();
    
    public static MerchandiseController getInstance()
    {
        return instance;
    }
    
    private MerchandiseController()
    {
    }
    
    /**
     * Returns the current list itself; send_Retrieve_Shops assigns a new list, so a reference
     * taken before that call keeps the old shops.
     */
    public List<Shop> getShops()
    {
        return shops ;
    }
    
    /**
     * Linear search that returns the first shop with a matching id, or null when none matches or
     * send_Retrieve_Shops has not run.
     */
    public Shop getShopById(int idShop){
    	for (Shop s : shops){
    		if (s.getId() == idShop){
    			return s;
    		}
    	}
    	return null;
    }
    
    public List<Integer> getTopShowcaseProducts()
    {
        return topShowcaseProducts ;
    }
    
    public List<Integer> getBottomShowcaseProducts()
    {
        return bottomShowcaseProducts ;
    }
    
    public Product getProduct(int id)
    {
        return products.get(id);
    }
    
    public List<JSONObject> getBasketProducts(){
    	return basketProducts;
    };
    
    /**
     * Serialises the basket as compact JSON array text: two entries give [{...},{...}] and an
     * empty basket gives [].
     */
    public String getBasketStringFormat(){
    	JSONArray array = new JSONArray(basketProducts);
    	return array.toString();
    }
    

    // *********** merchandise layer synchronous methods  ********** //
    public String send_Retrieve_Shop() throws GProtocolException 
    {
        // Passes null as the parameter table because this command takes no arguments.
        Command cmdResponse = appController.sendFunctionalCommand(C_CMD_SHOP_RETRIEVE_SHOP, MERCHANDISE_COMMANDS_NAME, (Object[][]) null);
        Object[][] cmdData = cmdResponse.getData();

        // The result is the first cell of the first response row, cast to String.
        return (String) cmdData[0][0];
    }
    
    public void send_Retrieve_Shops() throws GProtocolException 
    {
        // A fresh list is assigned before the request, so if sending fails the previously cached
        // shops are gone and the list stays empty.
        shops = new ArrayList<Shop>();

        Command cmdResponse = appController.sendFunctionalCommand(C_CMD_SHOP_RETRIEVE_SHOPS, MERCHANDISE_COMMANDS_NAME, (Object[][]) null);
        Object[][] cmdData = cmdResponse.getData();
        
        // Each row is one shop with cells in a fixed order: 0 id, 1 name, 2 icon URL, 3 FAQ URL, 4
        // printing computing type, 5 printing price, 6 currency symbol; the id and type cells are
        // cast to Integer.
        for (Object[] shopdata : cmdData) 
        {
            Shop shop = new Shop();
            
            shop.setId(((Integer)shopdata[0]).intValue());
            shop.setName((String) shopdata[1]);
            shop.setIconUrl((String) shopdata[2]);
            shop.setFaqURL((String) shopdata[3]);
            shop.setPrintingComputingType(((Integer)shopdata[4]).intValue());
            shop.setPrintingPrice((String) shopdata[5]);
            shop.setCurrencySymbol((String) shopdata[6]);
            
            shops.add(shop);
        }
    }
    
    /**
     * Rebuilds both showcase lists for shopId, from shopsMap when the shop was loaded before and
     * otherwise from the server. For example, product 7 with an ad image and product 9 without one
     * give top [7] and bottom [7, 9].
     */
    public void send_Retrieve_Products(int shopId) throws GProtocolException, JSONException 
    {
        // Cleared first so the lists describe only the shop of this call and never mix in ids from
        // the previous one.
        topShowcaseProducts.clear();
        bottomShowcaseProducts.clear();
        
        if(shopsMap.get(shopId) != null)
        {
            List<Product> shopProducts =  shopsMap.get(shopId);
            for(Product shopProduct : shopProducts)
            {
                if(shopProduct.getAdImageUrl() != null)
                {
                    topShowcaseProducts.add(shopProduct.getId());
                }
                bottomShowcaseProducts.add(shopProduct.getId());
            }
        }
        else
        {
            List<Product> shopProducts = new ArrayList<Product>();
            
            // The shop id is sent as the only cell of a single parameter row.
            Command cmdResponse = appController.sendFunctionalCommand(C_CMD_SHOP_RETRIEVE_PRODUCTS, MERCHANDISE_COMMANDS_NAME, new Object[][]{{shopId}});
            Object[][] cmdData = cmdResponse.getData();

            for (Object[] data : cmdData) 
            {
                // Each row holds the product id in cell 0 and the product description as JSON text
                // in cell 1.
                int productId = ((Integer)data[0]).intValue();
                Product product = new Product(productId);
                product.setShopId(shopId);
                
                String productJSON =(String) data[1];
                JSONObject json = new JSONObject(productJSON);
                
                // getString throws JSONException when the key is missing, so every product must
                // have a showcase image URL and showcase text, and getJSONArray likewise makes the
                // models array mandatory.
                String showcaseImageUrlStr = json.getString(JSON_SHOWCASE_IMAGE_URL);
                product.setShowCaseImageUrl(showcaseImageUrlStr);
                
                
                String showcaseTextStr = json.getString(JSON_SHOWCASE_TEXT);
                product.setShowCaseText(showcaseTextStr);

                // isNull is true both for an absent key and for an explicit JSON null, so the ad
                // is optional; the interval is read only for products that have an ad and
                // otherwise stays 0.
                if(!json.isNull(JSON_AD_IMAGE_URL)){
                	String admImageUrlStr = json.getString(JSON_AD_IMAGE_URL);
                    product.setAdImageUrl(admImageUrlStr);
                    if(!json.isNull(JSON_AD_INTERVAL)){
                    	int interval = json.getInt(JSON_AD_INTERVAL);
                    	product.setAdInterval(interval);
                    }
                }

                // The models array is stored on the product unparsed, as a JSONArray.
                JSONArray models = json.getJSONArray(JSON_MODELS);
                product.setVariations(models);
                
                // Without this key, printingValues stays null on the product.
                if(!json.isNull(JSON_PRINTING_VALUES)){
                	JSONArray printingValues = json.getJSONArray(JSON_PRINTING_VALUES);
                    product.setPrintingValues(printingValues);
                }
                
                // Each product enters the global map as soon as it is built, so products parsed
                // before a later failure can still be found with getProduct.
                products.put(productId, product);
                shopProducts.add(product);
                
                if(product.getAdImageUrl()!=null)
                {
                    topShowcaseProducts.add(product.getId());
                }
                bottomShowcaseProducts.add(product.getId());
            }
            // Registered only after every product loaded, so a failed load is requested again.
            shopsMap.put(shopId, shopProducts);
        }
    }
    
    /**
     * Builds a new, uncached list on each call; each response row gives the country code in cell 0
     * and the name in cell 1.
     */
    public List<Country> send_Retrieve_Shipable_Countries(int shopId) throws GProtocolException, JSONException 
    {
        List<Country> countries = new ArrayList<Country>();
        
        Command cmdResponse = appController.sendFunctionalCommand(C_CMD_SHOP_RETRIEVE_SHIPPABLE_COUNTRIES, MERCHANDISE_COMMANDS_NAME, new Object[][]{{shopId}});
        Object[][] cmdData = cmdResponse.getData();

        for (Object[] dataCountry : cmdData) 
        {
            Country country = new Country();
            country.setCode((String) dataCountry[0]);
            country.setName((String)dataCountry[1]);
            countries.add(country);
        }
        return countries;
    }
    
    /**
     * cmdParams is sent unchanged as the single parameter row; each response row gives method id,
     * name, price text and delivery time in cells 0 to 3.
     */
    public List<ShippingMethod> send_Retrieve_Shipping_Methods(Object[] cmdParams) throws GProtocolException, JSONException 
    {
        List<ShippingMethod> shippingMethods = new ArrayList<ShippingMethod>();
        
        Command cmdResponse = appController.sendFunctionalCommand(C_CMD_SHOP_RETRIEVE_SHIPPING_METHODS, MERCHANDISE_COMMANDS_NAME, new Object[][]{cmdParams});
        Object[][] cmdData = cmdResponse.getData();

        for (Object[] shipMethod : cmdData) 
        {
            ShippingMethod method = new ShippingMethod();
            method.setMethodId((String) shipMethod[0]);
            method.setMethodName((String)shipMethod[1]);
            method.setPrice((String)shipMethod[2]);
            method.setDeliveryTime((String)shipMethod[3]);
            shippingMethods.add(method);
        }
        return shippingMethods;
    }

    /**
     * Sends cmdParams as one parameter row and discards the response command.
     */
    public void send_Shop_Purchase(Object[] cmdParams) throws GProtocolException
    {
        appController.sendFunctionalCommand(C_CMD_SHOP_PURCHASE, MERCHANDISE_COMMANDS_NAME, new Object[][]{cmdParams});
    }
    
    // ************************************** //
    // ********* AUXILIAR OBJECTS *********** //
    // ************************************** //
    
    public class Country
    {
        /**
         * Both fields stay null until the matching setter runs.
         */
        private String name = null;
        private String code = null;
        
        public String getName()
        {
            return name;
        }
        
        public void setName(String name)
        {
            this.name = name;
        }
        
        public String getCode()
        {
            return code;
        }
        
        public void setCode(String code)
        {
            this.code = code;
        }
    }
    
    /**
     * A non-static inner class, like Country and Shop, so each instance belongs to the controller
     * that created it; price and delivery time are kept as the server's text.
     */
    public class ShippingMethod
    {
        private String methodId;
        private String methodName;
        private String price;
        private String deliveryTime;
        
        public String getMethodId()
        {
            return methodId;
        }
        
        public void setMethodId(String methodId)
        {
            this.methodId = methodId;
        }
        
        public String getMethodName()
        {
            return methodName;
        }
        
        public void setMethodName(String methodName)
        {
            this.methodName = methodName;
        }
        
        public String getPrice()
        {
            return price;
        }
        
        public void setPrice(String price)
        {
            this.price = price;
        }
        
        public String getDeliveryTime()
        {
            return deliveryTime;
        }
        
        public void setDeliveryTime(String deliveryTime)
        {
            this.deliveryTime = deliveryTime;
        }
    }
    

    /**
     * Equality and hashing go by name, while getShopById matches on the numeric id.
     */
    public class Shop 
    {
        /**
         * Values for printingComputingType, which send_Retrieve_Shops copies from cell 4 of each
         * shop row; the field stays -1 until it is set.
         */
        public static final int COMPUTE_PRINT_PRICE_BY_LETTER = 0;
        public static final int COMPUTE_PRINT_PRICE_STANDARD = 1;
        
        /**
         * Defaults to -1 until setId runs, so getShopById(-1) can match a shop built without an
         * id.
         */
        private int id = -1;
        private String name = null;
        private String printingPrice=null;
        private String currencySymbol=null;
        private String faqUrl=null;
        private String iconUrl=null;
        private int printingComputingType=-1;
        
        public String getName() 
        {
            return name;
        }

        public void setName(String name) 
        {
            this.name = name;
        }
        
        public String getIconUrl() 
        {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) 
        {
            this.iconUrl = iconUrl;
        }
        
        public int getId() 
        {
            return id;
        }

        public void setId(int id) 
        {
            this.id = id;
        }
        
        public String getFaqUrl() 
        {
            return faqUrl;
        }

        public void setFaqURL(String faqURL) 
        {
            this.faqUrl = faqURL;
        }
        
        public String getPrintingPrice()
        {
            return printingPrice;
        }
        
        public void setPrintingPrice(String printingPrice)
        {
            this.printingPrice = printingPrice;
        }
        
        public String getCurrencySymbol()
        {
            return currencySymbol;
        }
        
        public void setCurrencySymbol(String currencySymbol)
        {
            this.currencySymbol = currencySymbol;
        }
        
        public int getPrintingComputingType()
        {
            return printingComputingType;
        }
        
        public void setPrintingComputingType(int computingType)
        {
            this.printingComputingType = computingType;
        }
        
        @Override
        public boolean equals(Object o)
        {
            boolean response = false;
            if(o != null && o instanceof Shop)
            {
                // Only names are compared, so two shops with equal names and different ids are
                // equal.
                response = ((Shop)o).name.equals(this.name);
            }
            return response;
        }
        
        @Override
        public int hashCode()
        {
            // Derived from the name alone, matching equals, so equal shops share a hash code.
            return name.hashCode();
        }
    }
    
}
