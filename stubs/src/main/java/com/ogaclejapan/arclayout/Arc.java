// Stand-in for Arc of ArcLayout (com.ogaclejapan.arclayout), which no registry serves.
// The corner an ArcLayout's quarter circle is centred on; only the value the app uses.
package com.ogaclejapan.arclayout;

public enum Arc {
    TOP_LEFT
}
