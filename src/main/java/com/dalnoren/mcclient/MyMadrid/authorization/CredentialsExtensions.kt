package com.dalnoren.mcclient.MyMadrid.authorization

fun Credentials.loggedWithEmail(): Boolean {
    // Anything not parsing as Int counts as email. "12345" gives false, and "9999999999" overflows
    // Int, so it gives true.
    return username.toIntOrNull() == null
}
