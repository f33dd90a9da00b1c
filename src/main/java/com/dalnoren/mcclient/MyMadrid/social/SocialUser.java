package com.dalnoren.mcclient.MyMadrid.social;

/**
 * A user signed in with a social network: the network's id and name for them, their email where
 * the network gives it, and the token the app uses to act for them.
 */
public class SocialUser {
    private String id;
    private String name;
    private String email;
    private AuthToken authToken;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }
}
