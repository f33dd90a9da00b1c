// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.footballlivematch;

public class FootballTeamData implements java.io.Serializable {
    private java.util.List<Booking> bookings;
    private java.util.List<Goal> goals;
    private String idTeam;
    private TeamOfficial manager;
    private String pictureUrl;
    private java.util.List<FootballMatchPlayer> playerLineUp;
    private java.util.List<Substitution> substitutions;
    private Integer shootOutScore;
    private Integer score;
    private String teamName;
    private ShootOut shootOut;

    public java.util.List<Booking> getBookings() {
        return bookings;
    }

    public void setBookings(java.util.List<Booking> bookings) {
        this.bookings = bookings;
    }

    public java.util.List<Goal> getGoals() {
        return goals;
    }

    public void setGoals(java.util.List<Goal> goals) {
        this.goals = goals;
    }

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public TeamOfficial getManager() {
        return manager;
    }

    public void setManager(TeamOfficial manager) {
        this.manager = manager;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public java.util.List<FootballMatchPlayer> getPlayerLineUp() {
        return playerLineUp;
    }

    public void setPlayerLineUp(java.util.List<FootballMatchPlayer> playerLineUp) {
        this.playerLineUp = playerLineUp;
    }

    public java.util.List<Substitution> getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(java.util.List<Substitution> substitutions) {
        this.substitutions = substitutions;
    }

    public Integer getShootOutScore() {
        return shootOutScore;
    }

    public void setShootOutScore(Integer shootOutScore) {
        this.shootOutScore = shootOutScore;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public ShootOut getShootOut() {
        return shootOut;
    }

    public void setShootOut(ShootOut shootOut) {
        this.shootOut = shootOut;
    }

}
