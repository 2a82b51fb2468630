/*
 * Holds the package's custom C2D_MESSAGE permission name as a constant string.
 */
package com.belsaza.ChagantigariRamayanamu;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.belsaza.ChagantigariRamayanamu.permission.C2D_MESSAGE";
    }
}
