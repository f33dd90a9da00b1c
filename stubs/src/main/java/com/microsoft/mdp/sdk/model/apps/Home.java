// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.apps;

public class Home implements java.io.Serializable {
    private Double aspectRatio;
    private java.util.List<String> backgroundImageUrl;
    private java.util.List<String> backgroundPreviousImageUrl;
    private Integer column;
    private Integer contentType;
    private Integer numberOfMatches;
    private Integer numberOfPreviousMatches;
    private Integer order;
    private String parameters;
    private String idService;
    private Integer sportType;

    public Double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public java.util.List<String> getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(java.util.List<String> backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public java.util.List<String> getBackgroundPreviousImageUrl() {
        return backgroundPreviousImageUrl;
    }

    public void setBackgroundPreviousImageUrl(java.util.List<String> backgroundPreviousImageUrl) {
        this.backgroundPreviousImageUrl = backgroundPreviousImageUrl;
    }

    public Integer getColumn() {
        return column;
    }

    public void setColumn(Integer column) {
        this.column = column;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getNumberOfMatches() {
        return numberOfMatches;
    }

    public void setNumberOfMatches(Integer numberOfMatches) {
        this.numberOfMatches = numberOfMatches;
    }

    public Integer getNumberOfPreviousMatches() {
        return numberOfPreviousMatches;
    }

    public void setNumberOfPreviousMatches(Integer numberOfPreviousMatches) {
        this.numberOfPreviousMatches = numberOfPreviousMatches;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * The pages listed in the parameters' "Order" entry, e.g. {"Order":"0,1,2"} gives 0, 1 and 2;
     * empty when the parameters name no order.
     */
    public java.util.ArrayList<Integer> getViewPagerElements() {
        java.util.ArrayList<Integer> elements = new java.util.ArrayList<>();
        if (parameters == null) {
            return elements;
        }
        try {
            String order = new org.json.JSONObject(parameters).optString("Order");
            for (String page : order.split(",")) {
                if (!page.trim().isEmpty()) {
                    elements.add(Integer.valueOf(page.trim()));
                }
            }
        } catch (org.json.JSONException | NumberFormatException e) {
            elements.clear();
        }
        return elements;
    }

    public String getIdService() {
        return idService;
    }

    public void setIdService(String idService) {
        this.idService = idService;
    }

    public Integer getSportType() {
        return sportType;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

}
