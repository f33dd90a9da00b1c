/*
 * Enumerates three carnet types: basic, magazine and special.
 */
package com.dalnoren.mcclient.adapters.madridista;

/**
 * carnet type
 */
public enum CarnetType {

	basic, magazine, special;
}
