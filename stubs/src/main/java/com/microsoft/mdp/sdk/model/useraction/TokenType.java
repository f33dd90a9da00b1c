// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.useraction;

/** The values the platform sends, as boxed ints. */
public final class TokenType {
    public static final Integer achievement = 1;
    public static final Integer action = 2;
    public static final Integer checkIn = 3;
    public static final Integer content = 4;
    public static final Integer country = 5;
    public static final Integer externalApp = 6;
    public static final Integer externalIdentity = 7;
    public static final Integer favorite = 8;
    public static final Integer fixed = 9;
    public static final Integer link = 10;
    public static final Integer offer = 11;
    public static final Integer player = 12;
    public static final Integer storeProduct = 13;
    public static final Integer subscription = 14;
    public static final Integer user = 15;
    public static final Integer virtualGood = 16;

    private TokenType() {
    }
}
