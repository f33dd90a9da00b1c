/*
 * Declares four size constants, S, M, L and XL, with ordinals 0 to 3.
 */
package com.dalnoren.mcclient.adapters.merchandise;

public enum SizeVariation 
{
    S,
    M,
    L,
    XL
}
