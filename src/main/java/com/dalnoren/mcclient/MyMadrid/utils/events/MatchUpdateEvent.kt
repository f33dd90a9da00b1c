package com.dalnoren.mcclient.MyMadrid.utils.events

/**
 * Event which is fired when a match is updated
 */
class MatchUpdateEvent
