package com.dalnoren.mcclient.adapters.twitter;

/**
 * The account categories of the Twitter configuration. The followed accounts are read from the
 * configuration's categories array into the configuration itself, so this holder stays empty.
 */
public class Categories {
}
