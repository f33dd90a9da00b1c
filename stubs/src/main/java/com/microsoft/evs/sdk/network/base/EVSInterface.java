// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.network.base;

import com.microsoft.evs.sdk.network.model.Event;

import java.util.List;

public interface EVSInterface {
    void onEvents(List<Event> events);
}
