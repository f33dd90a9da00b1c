/*
 * Program details: content text plus five Boolean flags, each false until set.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv

class RMTVScheduleProgramDbEntity {

    var content: String = ""

    var audioDescribed: Boolean = false

    var subtitled: Boolean = false

    var signed: Boolean = false

    var dual: Boolean = false

    var isLive: Boolean = false

}
