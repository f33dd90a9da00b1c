/*
 * Wraps a UserTypeTopic as an OblazoTopic coded by its description.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

class OblazoFanType(userType: UserTypeTopic) : OblazoTopic(userType.description)
