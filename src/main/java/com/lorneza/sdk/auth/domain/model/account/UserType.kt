/*
 * Account kinds, converted to and from their string form in UserTypeKt.
 */
package com.lorneza.sdk.auth.domain.model.account

public enum class UserType {
    MEMBER,
    REGISTERED,
    PAID,
    EMPLOYEE,
    UNKNOWN,
}
