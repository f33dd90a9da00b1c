/*
 * Exposes PreconditionsBase as PreconditionsKt in package kotlin, adding no members.
 */
package kotlin

import app.preconditions.PreconditionsBase

class PreconditionsKt : PreconditionsBase()
