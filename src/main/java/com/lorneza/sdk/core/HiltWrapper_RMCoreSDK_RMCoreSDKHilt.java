/*
 * Marks the accessors declared in RMCoreSDK.RMCoreSDKHilt as a Hilt entry point, so the singleton
 * component implements and exposes them.
 */
package com.lorneza.sdk.core;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RMCoreSDK.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_RMCoreSDK_RMCoreSDKHilt extends RMCoreSDK.RMCoreSDKHilt {
}
