/*
 * Holds an optional nickname together with a Fan record as one value.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.model.fan.Fan

class UpdateFanModel(val nickName: String?, val fan: Fan)
