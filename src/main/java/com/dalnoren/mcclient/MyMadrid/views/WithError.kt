/*
 * Contract for views that expose a nullable error message.
 */
package com.dalnoren.mcclient.MyMadrid.views

interface WithError {
    var error: String?
}
