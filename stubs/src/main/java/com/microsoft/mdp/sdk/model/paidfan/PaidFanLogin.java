// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.paidfan;

public class PaidFanLogin implements java.io.Serializable {
    private String paidFanNumber;
    private String password;

    public String getPaidFanNumber() {
        return paidFanNumber;
    }

    public void setPaidFanNumber(String paidFanNumber) {
        this.paidFanNumber = paidFanNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
