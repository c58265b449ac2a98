/*
 * Holds one app-scoped permission name string as a static constant.
 */
package com.evnera.ingilizcekelimeoyunutesti;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evnera.ingilizcekelimeoyunutesti.permission.C2D_MESSAGE";
    }
}
