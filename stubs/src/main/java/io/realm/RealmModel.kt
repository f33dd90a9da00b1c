/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Replaces io.realm.RealmModel: the marker interface of every stored class.
 */
package io.realm

interface RealmModel
