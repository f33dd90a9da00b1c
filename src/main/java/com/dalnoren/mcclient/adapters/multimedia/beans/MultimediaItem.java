package com.dalnoren.mcclient.adapters.multimedia.beans;

/**
 * Base of the multimedia items; each kind adds the link it plays.
 */
public class MultimediaItem {
}
