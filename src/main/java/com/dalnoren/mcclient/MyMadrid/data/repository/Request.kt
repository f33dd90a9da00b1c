/*
 * Holds the options for one data fetch. They are set on a Builder through chained calls and copied
 * into a Request by build, since the constructor is private. The Builder defaults are true for
 * skippedPreviousData, clearBeforeSave and saveAfterGet, and false for refresh.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.lorneza.sdk.core.shared.model.DataRequest

class Request<Key> private constructor(builder: Builder<Key>) {

    /**
     * init replaces these initial values with the builder's values. refresh needs no initializer
     * because init always assigns it.
     */
    var skippedPreviousData: Boolean = true
    var refresh: Boolean
    var key: Key? = null
    var clearBeforeSave: Boolean = true
    var saveAfterGet: Boolean = true

    init {
        skippedPreviousData = builder.skippedPreviousData
        refresh = builder.refresh
        key = builder.key
        clearBeforeSave = builder.clearBeforeSave
        saveAfterGet = builder.saveAfterGet
    }

    override fun toString(): String {
        return "[skippedPreviousData: $skippedPreviousData] - [refresh: $refresh] " +
                "[key: $key] - [clearBeforeSave: $clearBeforeSave] - [saveAfterGet: $saveAfterGet]"
    }

    class Builder<Key> {

        var skippedPreviousData = true
            private set
        var refresh = false
            private set
        var key: Key? = null
            private set
        var clearBeforeSave = true
            private set
        var saveAfterGet = true
            private set

        fun skippedPreviousData(skippedPreviousData: Boolean) = apply { this.skippedPreviousData = skippedPreviousData }

        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }

        fun key(key: Key?) = apply { this.key = key }

        fun clearBeforeSave(clearBeforeSave: Boolean) = apply { this.clearBeforeSave = clearBeforeSave }

        fun saveAfterGet(saveAfterGet: Boolean) = apply { this.saveAfterGet = saveAfterGet }

        fun build(): Request<Key> = Request(this)

        /**
         * Copies only refresh and skippedPreviousData from the DataRequest. key, clearBeforeSave
         * and saveAfterGet keep their current builder values.
         */
        fun fromDataRequest(dataRequest: DataRequest) = apply {
            refresh = dataRequest.refresh
            skippedPreviousData = dataRequest.skippedPreviousData
        }
    }
}
