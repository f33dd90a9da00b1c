// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's VirtualGoodsHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class VirtualGoodsHandler {

    public Cancelable getFanVirtualGoods(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4});
    }

    public Cancelable getVirtualGoodById(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable getVirtualGoodTypes(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
    }

    public Cancelable getVirtualGoodsByType(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public Cancelable getVirtualGoodsHighLightByType(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3, a4, a5});
    }

    public Cancelable getVirtualGoodsTypeById(Object a0, Object a1, Object a2) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2});
    }

    public String getVirtualGoodsTypeById(Object a0, Object a1, Object a2, Object a3) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3}).getId();
    }

}
