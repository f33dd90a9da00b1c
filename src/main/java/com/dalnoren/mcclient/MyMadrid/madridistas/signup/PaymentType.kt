/*
 * Marker annotation with no members, kept only in source.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

@Retention(AnnotationRetention.SOURCE)
annotation class PaymentType
