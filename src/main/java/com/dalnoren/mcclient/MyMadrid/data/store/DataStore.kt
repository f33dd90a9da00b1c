/*
 * Memberless marker type shared by local and remote stores, letting factories return either.
 */
package com.dalnoren.mcclient.MyMadrid.data.store

interface DataStore
