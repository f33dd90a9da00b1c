// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

/** The values the platform sends, as boxed ints. */
public final class Gender {
    public static final Integer FEMALE = 1;
    public static final Integer MALE = 2;

    private Gender() {
    }
}
