/*
 * Wraps a SportTypeTopic as an OblazoTopic coded by its description.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

class OblazoSportType(sportType: SportTypeTopic) : OblazoTopic(sportType.description)
