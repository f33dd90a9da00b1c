// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.utils;

public enum LogInfoType {
    GET_CHANNELS, CHANNEL_DETAIL, GET_EVENTS, GET_VIDEO_EVENTS
}
