/*
 * Stand-in for the Oblazo push service (a remote server the SDK registers devices with and keeps
 * topic subscriptions on). It replaces that server with a plain in-process one: it records each
 * registration, the device's enabled flag and user id, and the topics each device is subscribed
 * to. The topic catalogue is what a run sets in [catalog].
 */
package com.oblazo.android.server

import java.util.UUID

object PushServer {

    class TopicEntry(val code: String, val name: String, val visible: Boolean)

    class DeviceEntry(val deviceId: String, val appKey: String) {
        var pushToken: String? = null
        var enabled: Boolean = true
        var externalId: String? = null
        val topics: MutableSet<String> = linkedSetOf()
    }

    /** The application's topics, as the service's dashboard would define them. */
    val catalog: MutableList<TopicEntry> = mutableListOf()

    private val devices = linkedMapOf<String, DeviceEntry>()

    /** Every registration call received, in order (device id of each). */
    val registrations: MutableList<String> = mutableListOf()

    @Synchronized
    fun register(appKey: String, deviceId: String?, pushToken: String?): DeviceEntry {
        val known = deviceId?.let { devices[it] }?.takeIf { it.appKey == appKey }
        val entry = known ?: DeviceEntry(UUID.randomUUID().toString(), appKey).also { devices[it.deviceId] = it }
        if (pushToken != null) entry.pushToken = pushToken
        registrations.add(entry.deviceId)
        return entry
    }

    @Synchronized
    fun device(deviceId: String?): DeviceEntry? = deviceId?.let { devices[it] }

    /** Unknown codes are ignored; returns false for an unknown device. */
    @Synchronized
    fun subscribe(deviceId: String?, codes: Collection<String>): Boolean {
        val entry = device(deviceId) ?: return false
        entry.topics.addAll(codes.filter { code -> catalog.any { it.code == code } })
        return true
    }

    @Synchronized
    fun unsubscribe(deviceId: String?, codes: Collection<String>): Boolean {
        val entry = device(deviceId) ?: return false
        entry.topics.removeAll(codes.toSet())
        return true
    }

    @Synchronized
    fun reset() {
        catalog.clear()
        devices.clear()
        registrations.clear()
    }
}
