// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.base;

/** The platform's detail for a failed call: a numeric cause type. */
public class ExtendedCause implements java.io.Serializable {
    private int type;

    public ExtendedCause(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
