/*
 * Bundles a username, password and user type as an immutable value with data-class equality.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

data class Credentials(val username: String, val password: String, val userType: UserType)
