/*
 * Wraps a UserLanguageTopic as an OblazoTopic coded by its description.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

class OblazoLanguage(userLanguageTopic: UserLanguageTopic) : OblazoTopic(userLanguageTopic.description)
