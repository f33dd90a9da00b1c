/*
 * Sealed base whose topicCode is matched against fetched Topic codes.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

sealed class OblazoTopic(val topicCode: String)
