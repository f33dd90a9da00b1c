/*
 * Models match event topics, each exposing a string tag that joins an event kind with, for soccer,
 * a team id. Each soccer team has five topic kinds, which the companion builds together in one
 * list. Basketball has one fixed comment topic. Topics are data classes or data objects, so they
 * compare by value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

interface MatchEventTopic {

    val tag: String

    sealed interface SoccerTeam : MatchEventTopic
    {
        val idSoccerTeam: String

        data class Goal(override val idSoccerTeam: String) : SoccerTeam {
            /**
             * The tag is rebuilt on each read, so for team id "42" it is "goal-42"; the other
             * soccer kinds follow the same prefix-dash-id pattern.
             */
            override val tag: String get() = "goal-${idSoccerTeam}"
        }

        data class Card(override val idSoccerTeam: String) : SoccerTeam {
            override val tag: String get() = "card-${idSoccerTeam}"
        }

        data class Substitution(override val idSoccerTeam: String) : SoccerTeam {
            override val tag: String get() = "substitution-${idSoccerTeam}"
        }

        data class PeriodStart(override val idSoccerTeam: String) : SoccerTeam {
            override val tag: String get() = "periodStart-${idSoccerTeam}"
        }

        data class PeriodEnd(override val idSoccerTeam: String) : SoccerTeam {
            override val tag: String get() = "periodEnd-${idSoccerTeam}"
        }

        companion object {
            /**
             * Returns one topic of each of the five soccer kinds for the same team, always in this
             * order.
             */
            fun all(idSoccerTeam: String): List<SoccerTeam> {
                return listOf(
                    SoccerTeam.Goal(idSoccerTeam),
                    SoccerTeam.Card(idSoccerTeam),
                    SoccerTeam.Substitution(idSoccerTeam),
                    SoccerTeam.PeriodStart(idSoccerTeam),
                    SoccerTeam.PeriodEnd(idSoccerTeam),
                )
            }
        }
    }

    sealed interface BasketTeam : MatchEventTopic
    {
        data object Comment : BasketTeam {
            /**
             * This tag is fixed and carries no team id, unlike the soccer topic tags.
             */
            override val tag: String get() = "comment-6210"

            /**
             * Prints only the kind name, so the tag does not appear in this text.
             */
            override fun toString(): String {
                return "Comment"
            }
        }
    }
}
