// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.persistence;

/** The platform client's local cache. Clearing it drops every DAO's rows. */
public final class DBContext {
    private DBContext() {
    }

    public static void clearDb() {
        BaseDAO.clearAll();
    }
}
