/*
 * Declares a two-constant enum, manual and pre; name() and valueOf(String) use exactly these
 * lowercase spellings.
 */
package com.dalnoren.mcclient.adapters.merchandise;

public enum CustomType 
{
    manual,
    pre
}
