/*
 * Enumerates three fan kinds as plain constants with no fields or behaviour.
 */
package com.zalvato.enums;

public enum TypeFan {

    REGULAR_FAN,
    MADRIDISTA_FAN,
    MEMBER_FAN
}
