package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId

/** Experience views by Evrato id (ExperienceViewHandlerImpl builds it with accessOrder true). */
typealias ExperienceViewLRUCache = LRUCache<ThirdPartyId.Evrato, ExperienceViewData>
