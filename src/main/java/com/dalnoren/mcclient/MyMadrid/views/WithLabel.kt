/*
 * Contract for views that expose a nullable label text.
 */
package com.dalnoren.mcclient.MyMadrid.views

interface WithLabel {
    var label: String?
}
