// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.utils;

import java.util.Map;

public interface LoggerI {
    void info(LogInfoType infoType, Map<String, String> data);

    void error(String error);
}
