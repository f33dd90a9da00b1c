// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.members;

public class MemberAccessPass implements java.io.Serializable {
    private byte[] qR;

    public byte[] getQR() {
        return qR;
    }

    public void setQR(byte[] qR) {
        this.qR = qR;
    }

}
