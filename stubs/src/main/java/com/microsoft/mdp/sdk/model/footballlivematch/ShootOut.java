// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

/** One team's penalty shoot-out. */
public class ShootOut implements java.io.Serializable {
    private java.util.List<PenaltyShot> penaltyShots;

    public java.util.List<PenaltyShot> getPenaltyShots() {
        return penaltyShots;
    }

    public void setPenaltyShots(java.util.List<PenaltyShot> penaltyShots) {
        this.penaltyShots = penaltyShots;
    }

}
