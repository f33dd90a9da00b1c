/*
 * Two-constant enum, H and M, with no fields or methods.
 */
package com.dalnoren.mcclient.adapters.madridista;

public enum SexCodes {
	 H, 
	 M
}
