package com.dortanex.jumper;

/**
 * Permission names declared for this app.
 */
public final class Manifest {
    public static final class permission {
        /**
         * This permission string carries the app package name as its prefix.
         */
        public static final String C2D_MESSAGE = "com.dortanex.jumper.permission.C2D_MESSAGE";
    }
}
