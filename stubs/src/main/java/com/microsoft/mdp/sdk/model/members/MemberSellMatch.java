// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.members;

public class MemberSellMatch implements java.io.Serializable {
    private Boolean available;
    private Boolean canBeSold;
    private String idMatchAvet;
    private com.microsoft.mdp.sdk.model.match.Match match;
    private Integer price;
    private Integer status;

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getCanBeSold() {
        return canBeSold;
    }

    public void setCanBeSold(Boolean canBeSold) {
        this.canBeSold = canBeSold;
    }

    public String getIdMatchAvet() {
        return idMatchAvet;
    }

    public void setIdMatchAvet(String idMatchAvet) {
        this.idMatchAvet = idMatchAvet;
    }

    public com.microsoft.mdp.sdk.model.match.Match getMatch() {
        return match;
    }

    public void setMatch(com.microsoft.mdp.sdk.model.match.Match match) {
        this.match = match;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
