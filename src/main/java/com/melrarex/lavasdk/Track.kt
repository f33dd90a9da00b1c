/*
 * Holds the fields of one tracked event, each null by default except the tracker type, which
 * starts as the event type. Chainable setters take non-null values and return the same instance,
 * while the assign methods accept null and return nothing. The get methods read the private fields
 * back.
 */
package com.melrarex.lavasdk

/**
 * All fields are vars of a data class, so equals and hashCode change after any setter call; avoid
 * mutating an instance held in a hash-based collection.
 */
data class Track(
    private var action: String? = null,
    private var category: String? = null,
    private var metadata: Map<String, String>? = null,
    private var path: String? = null,
    private var tags: List<String>? = null,
    private var trackerType: String? = TRACKER_TYPE_EVENT,
    private var userParams: Map<String, String>? = null
) {

    /**
     * Returns this instance, not a copy, so Track().setAction(a).setCategory(c) builds one object.
     */
    fun setAction(action: String): Track {
        this.action = action
        return this
    }

    fun setCategory(category: String): Track {
        this.category = category
        return this
    }

    fun setMetadata(metadata: Map<String, String>): Track {
        this.metadata = metadata
        return this
    }

    fun setPath(path: String): Track {
        this.path = path
        return this
    }

    fun setTags(tags: List<String>): Track {
        this.tags = tags
        return this
    }

    fun setTrackerType(trackerType: String): Track {
        this.trackerType = trackerType
        return this
    }

    fun setUserParams(userParams: Map<String, String>): Track {
        this.userParams = userParams
        return this
    }

    /**
     * Kotlin callers see assignAction, but the JVM name is setAction. It differs from the chaining
     * setter by taking null and returning void.
     */
    @JvmName("setAction")
    fun assignAction(action: String?) {
        this.action = action
    }

    @JvmName("setCategory")
    fun assignCategory(category: String?) {
        this.category = category
    }

    @JvmName("setMetadata")
    fun assignMetadata(metadata: Map<String, String>?) {
        this.metadata = metadata
    }

    @JvmName("setPath")
    fun assignPath(path: String?) {
        this.path = path
    }

    @JvmName("setTags")
    fun assignTags(tags: List<String>?) {
        this.tags = tags
    }

    @JvmName("setTrackerType")
    fun assignTrackerType(trackerType: String?) {
        this.trackerType = trackerType
    }

    @JvmName("setUserParams")
    fun assignUserParams(userParams: Map<String, String>?) {
        this.userParams = userParams
    }

    fun getAction() = action

    fun getCategory() = category

    fun getMetadata() = metadata

    fun getPath() = path

    fun getTags() = tags

    fun getTrackerType() = trackerType

    fun getUserParams() = userParams

    /**
     * ACTION_VIEW_SCREEN is a ready-made action value, and TRACKER_TYPE_EVENT is the constructor's
     * default tracker type.
     */
    companion object {
        /* Well known events */
        const val ACTION_VIEW_SCREEN = "ViewScreen"

        const val TRACKER_TYPE_EVENT = "event"
    }
}
