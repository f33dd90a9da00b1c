/*
 * Describes one user action to report to Shout: its kind from the nested enum plus a primary and
 * secondary id.
 */
package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

public interface ShoutAction {
  enum ShoutActionType {
    QUESTION_ANSWERED,
    ANSWERED_ALL_QUESTIONS,
    WON_QUESTION_PRIZE,
    WON_CC_1v1_CHALLENGE,
    CLAIMED_CC_1v1_PRIZE,
    ADVANCED_NEXT_CC_LEVEL
  }
  ;
  
  ShoutActionType getType();
  String getPrimaryId();
  String getSecondaryId();
}
