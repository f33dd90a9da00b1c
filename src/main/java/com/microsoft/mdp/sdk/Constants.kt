/*
 * Declares an empty singleton object with no members.
 */
package com.microsoft.mdp.sdk

object Constants
