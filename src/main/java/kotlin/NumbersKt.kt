/*
 * Exposes NumbersBase as NumbersKt in package kotlin, adding no members.
 */
package kotlin

import app.numbers.NumbersBase

class NumbersKt : NumbersBase()
