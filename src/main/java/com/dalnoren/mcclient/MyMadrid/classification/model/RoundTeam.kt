/*
 * Holds a team's id, name and crest URL, all nullable. roundTeam runs a lambda on a Builder, whose
 * id, name and crest setters store their lambda's result. build then copies the fields into the
 * object, and any field left unset stays null.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

class RoundTeam private constructor(
        val teamId: String?,
        val name: String?,
        val crestUrl: String?
) {
    class Builder(init: Builder.() -> Unit) {
        var teamId: String? = null
        var name: String? = null
        var crestUrl: String? = null

        fun id(init: Builder.() -> String?) = apply { teamId = init() }
        fun name(init: Builder.() -> String?) = apply { name = init() }
        fun crest(init: Builder.() -> String?) = apply { crestUrl = init() }

        fun build() = RoundTeam(this)

        init {
            init()
        }
    }

    constructor(builder: Builder) : this(
            builder.teamId,
            builder.name,
            builder.crestUrl
    )
}

fun roundTeam(init: RoundTeam.Builder.() -> Unit) = RoundTeam.Builder(init).build()
