/*
 * Empty abstract base extended by AuthAccountEntity and GuestAccountEntity, so either can be
 * handled as one AccountEntity type.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.account

abstract class AccountEntity {
}
