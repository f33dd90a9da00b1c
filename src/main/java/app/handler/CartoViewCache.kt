package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId

/** Carto web views by id (CartoViewHandlerImpl builds it with accessOrder true). */
typealias CartoViewCache = LRUCache<ThirdPartyId.Carto, CartoViewData>
