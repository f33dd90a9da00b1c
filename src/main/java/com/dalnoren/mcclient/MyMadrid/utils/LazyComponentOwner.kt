/*
 * Marks a type that exposes a LazyComponent through lazyComponent.
 */
package com.dalnoren.mcclient.MyMadrid.utils

interface LazyComponentOwner {
    val lazyComponent: LazyComponent
}
