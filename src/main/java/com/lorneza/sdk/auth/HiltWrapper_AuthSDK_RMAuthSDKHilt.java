package com.lorneza.sdk.auth;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Exposes RMAuthSDKHilt as an entry point on the singleton component, tied to AuthSDK.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AuthSDK.class
)
public interface HiltWrapper_AuthSDK_RMAuthSDKHilt extends AuthSDK.RMAuthSDKHilt {
}
