/*
 * This singleton item makes the goals adapter show its stadium connection warning row.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

object StadiumConnectionWarningItem : GoalsAdapterItem()
