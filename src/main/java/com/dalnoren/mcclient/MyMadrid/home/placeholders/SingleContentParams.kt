/*
 * Holds one locale's content id, parsed from a home's parameters.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

class SingleContentParams(val idContent: String?, val locale: String?)
