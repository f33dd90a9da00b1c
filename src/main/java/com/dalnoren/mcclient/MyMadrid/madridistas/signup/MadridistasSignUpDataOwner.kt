/*
 * Exposes a MadridistasSignUpData instance to code that holds an owner.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

interface MadridistasSignUpDataOwner {
    val signUpData: MadridistasSignUpData
}
