/*
 * One schedule entry; program is nullable, so readers must handle entries without program details.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv

class RMTVScheduleItemDbEntity {

    var ageClassification: String? = null

    var description: String = ""

    var hour: Long = 0

    var program: RMTVScheduleProgramDbEntity? = null

}
