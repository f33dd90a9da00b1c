/*
 * Holds a user's optional email, null by default, with data-class equality and copy.
 */
package com.melrarex.lavasdk.internal

internal data class UserCredentials(val email: String? = null)
