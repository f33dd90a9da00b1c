package com.dalnoren.mcclient.MyMadrid;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name for C2D messages, prefixed with the app package.
         */
        public static final String C2D_MESSAGE = "com.dalnoren.mcclient.MyMadrid.permission.C2D_MESSAGE";
    }
}
