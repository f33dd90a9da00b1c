/*
 * Lets an implementer expose the rationale display it uses.
 */
package com.dalnoren.mcclient.MyMadrid.permissions

interface RationalePermissionDisplayOwner {
    val rationalePermissionDisplay: RationalePermissionDisplay
}
