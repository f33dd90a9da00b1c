/*
 * Declares a three-constant enum, Man, Woman and Kids, with ordinals 0, 1 and 2.
 */
package com.dalnoren.mcclient.adapters.merchandise;

public enum GenderVariation 
{
    Man,
    Woman,
    Kids;
}
