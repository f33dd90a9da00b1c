/*
 * Declares a single callback that receives an event type with its text info.
 */
package com.zalvato.interfaces;

import com.zalvato.enums.EventType;

public interface ZoovelListener {


    void onEventInfo(EventType type, String info);

}
