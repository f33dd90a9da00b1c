// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.network.base;

public interface EVSListener<T> {
    void onResponse(T response);

    void onError(Throwable t);
}
