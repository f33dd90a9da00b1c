/*
 * Enumerates three environment kinds: LOCAL, PREPRODUCTION and PRODUCTION.
 */
package com.zalvato.Environment;

public enum TypeEnvironment {
    LOCAL,
    PREPRODUCTION,
    PRODUCTION
}
