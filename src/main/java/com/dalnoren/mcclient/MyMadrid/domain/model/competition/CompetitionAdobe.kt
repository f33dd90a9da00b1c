package com.dalnoren.mcclient.MyMadrid.domain.model.competition

/**
 * The competition as the analytics filter keyword names it: its name, which the tracker turns into
 * an analytics value.
 */
fun Competition.adobeFormat(): String = name
