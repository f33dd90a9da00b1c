// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.members;

public class MemberSeatInfo implements java.io.Serializable {
    private String row;
    private String seat;
    private String sector;
    private Integer sport;
    private String vomitory;

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public Integer getSport() {
        return sport;
    }

    public void setSport(Integer sport) {
        this.sport = sport;
    }

    public String getVomitory() {
        return vomitory;
    }

    public void setVomitory(String vomitory) {
        this.vomitory = vomitory;
    }

}
