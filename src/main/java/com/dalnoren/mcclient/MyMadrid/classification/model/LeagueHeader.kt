/*
 * Declares an empty type with no fields or behaviour.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

class LeagueHeader
