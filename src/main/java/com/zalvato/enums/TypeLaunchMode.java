/*
 * Enumerates two launch modes, NOTIFICATION and AUTO, as plain constants.
 */
package com.zalvato.enums;

public enum TypeLaunchMode {
    NOTIFICATION,
    AUTO
}
