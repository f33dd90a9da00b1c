/*
 * Range bounds that RequestManager.getDelayAmount uses for its random jitter and its slowdown
 * multiplier.
 */
@file:JvmName("RequestManagerKt")

package com.dalnoren.mcclient.MyMadrid.shared.manager

val slowdownFactor = Pair(0.0, 4.0)
val retryDelayJitter = Pair(-2_000L, 2_000L)
