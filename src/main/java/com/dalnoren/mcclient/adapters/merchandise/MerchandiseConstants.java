/*
 * Collects the request parameter names and JSON keys used by the merchandise code.
 * MerchandiseController implements this interface, so it can use the keys unqualified when it
 * reads product JSON from the server. Fields of an interface are implicitly public, static and
 * final, so each value here is a fixed constant even without the final keyword.
 */
package com.dalnoren.mcclient.adapters.merchandise;

public interface MerchandiseConstants 
{
    //params
    public static String SHOP_ID_PARAM = "shopId";
    /**
     * Same text as JSON_BASKET_PRODUCT_ID, so either constant resolves to the same key string.
     */
    public static String PRODUCT_ID_PARAM = "productId";
    public static String PRODUCT_MODIFY_BASKET_PRODUCT_INDEX_PARAM = "modifyProduct";

    // Model json
    public static String JSON_MODELS = "models";
    public static String JSON_MODEL_SIZES = "sizes";
    public static String JSON_MODEL = "model";
    public static String JSON_MODEL_SIZE = "size";
    public static String JSON_AVAILABLE = "available";
    public static String JSON_MODEL_NAME = "name";
    public static String JSON_MODEL_ID = "modelId";
    public static String JSON_MODEL_SHORT_DESCRIPTION = "shortDescription";
    public static String JSON_MODEL_LONG_DESCRIPTION = "longDescription";
    public static String JSON_MODEL_NORMAL_IMAGE_URL = "normalImageUrl";
    public static String JSON_MODEL_BASKET_IMAGE_URL = "basketImageUrl";
    public static String JSON_MODEL_DETAILS_IMAGE_URL = "detailsImageUrl";
    public static String JSON_MODEL_SIZE_PRINTING_MAX_CHARS = "printingMaxCharacters";
    public static String JSON_MODEL_SIZE_ID = "sizeId";
    public static String JSON_MODEL_SIZE_PRICE = "price";
    /**
     * Printing keys carry a leading p, which keeps them distinct from the model keys name, size
     * and price above.
     */
    public static String JSON_PRINTING_NAME = "pname";
    public static String JSON_PRINTING_NUMBER = "pnumber";
    public static String JSON_PRINTING_PRICE = "pprice";
    
    //Product json
    public static String JSON_SHOWCASE_IMAGE_URL = "showcaseImageUrl";
    /**
     * Read by send_Retrieve_Products; a product with a non-null value under this key goes on the
     * top showcase list.
     */
    public static String JSON_AD_IMAGE_URL = "adImageUrl";
    public static String JSON_SHOWCASE_TEXT = "showcaseText";
    
    //basket json
    public static String JSON_BASKET_PRODUCT_ID = "productId";
    public static String JSON_BASKET_UNITS = "units";
    public static String JSON_BASKET_CUSTOM_TYPE = "customType";
    public static String JSON_BASKET_CUSTOM_PREDEFINED_ID = "customPreId";
    public static String JSON_BASKET_CUSTOM_NAME = "customName";
    public static String JSON_BASKET_CUSTOM_NUMBER = "customNumber";
    
    //Printing
    public static String JSON_PRINTING_VALUES = "printingValues";
    public static String JSON_PRINTING_TYPE = "printingType";
    public static String JSON_PRINTING_ID = "printingId";
    
    //interval
    public static String JSON_AD_INTERVAL = "adInterval";
    
}
