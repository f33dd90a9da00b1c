/*
 * Maps UserType to its string form and back; PAID is written as "paidfan", not "paid".
 */
@file:JvmName("UserTypeKt")

package com.lorneza.sdk.auth.domain.model.account

private const val USER_TYPE_MEMBER = "member"
private const val USER_TYPE_REGISTERED = "registered"
private const val USER_TYPE_PAID = "paidfan"
private const val USER_TYPE_EMPLOYEE = "employee"
private const val USER_TYPE_UNKNOWN = "unknown"

public fun UserType.toTypeString(): String =
    when (this) {
        UserType.MEMBER -> USER_TYPE_MEMBER
        UserType.REGISTERED -> USER_TYPE_REGISTERED
        UserType.PAID -> USER_TYPE_PAID
        UserType.EMPLOYEE -> USER_TYPE_EMPLOYEE
        UserType.UNKNOWN -> USER_TYPE_UNKNOWN
    }

/**
 * Exact, case-sensitive match: null or any unlisted value, including "paid" and "unknown", yields
 * UNKNOWN.
 */
public fun String?.toUserType(): UserType =
    when (this) {
        USER_TYPE_REGISTERED -> UserType.REGISTERED
        USER_TYPE_MEMBER -> UserType.MEMBER
        USER_TYPE_PAID -> UserType.PAID
        USER_TYPE_EMPLOYEE -> UserType.EMPLOYEE
        else -> UserType.UNKNOWN
    }
