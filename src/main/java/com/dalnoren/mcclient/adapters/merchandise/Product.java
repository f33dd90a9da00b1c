/*
 * Holds one catalogue product as built by MerchandiseController.send_Retrieve_Products: its ids,
 * showcase text and image, optional ad data, and the models and printing values as JSONArrays kept
 * by reference.
 */
package com.dalnoren.mcclient.adapters.merchandise;

import org.json.JSONArray;

public class Product 
{
    /**
     * Stays -1 when the no-argument constructor is used, because no setter for id exists.
     */
    private int id = -1;
    /**
     * Stays -1 until setShopId runs; send_Retrieve_Products sets it to the shop that was queried.
     */
    private int shopId = -1;
    private String showCaseText;
    private String showCaseImageUrl;
    /**
     * Null for products without an ad; MerchandiseController checks for null here to decide
     * whether a product joins the top showcase list.
     */
    private String AdImageUrl;
    private String showcasePriceText;
    private JSONArray variations;
    /**
     * Left at 0 unless the product JSON has both an ad image URL and an ad interval.
     */
    private int adInterval;
    /**
     * Stays null when the product JSON lacks the printing values key or has null there.
     */
    private JSONArray printingValues;


    public Product()
    {
        
    }
    public Product(int productId)
    {
        this.id = productId;
    }
    public int getId()
    {
        return id;
    }
    public int getShopId()
    {
        return shopId;
    }
    public void setShopId(int shopId)
    {
        this.shopId = shopId;
    }
    public String getShowCaseImageUrl()
    {
        return showCaseImageUrl;
    }
    public void setShowCaseImageUrl(String showCaseImageUrl) 
    {
        this.showCaseImageUrl = showCaseImageUrl;
    }
    public String getShowCaseText() 
    {
        return showCaseText;
    }
    public void setShowCaseText(String showCaseText) 
    {
        this.showCaseText = showCaseText;
    }
    public String getAdImageUrl() 
    {
        return AdImageUrl;
    }
    public void setAdImageUrl(String AdImageUrl) 
    {
        this.AdImageUrl = AdImageUrl;
    }
    public String getShowcasePriceText() 
    {
        return showcasePriceText;
    }
    public void setShowcasePriceText(String showcasePriceText){
        this.showcasePriceText = showcasePriceText;
    }
    public JSONArray getVariations(){
        return variations;
    }
    /**
     * Stores the given array itself, so later changes to that array show through getVariations.
     */
    public void setVariations(JSONArray variations){
        this.variations = variations;
    }
    public int getAdInterval(){
        return adInterval;
    }
    public void setAdInterval(int adInterval)
    {
        this.adInterval = adInterval;
    }
    public JSONArray getPrintingValues()
    {
        return printingValues;
    }
    public void setPrintingValues(JSONArray printingValues) 
    {
        this.printingValues = printingValues;
    }
}
