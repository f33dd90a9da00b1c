/*
 * Maps an SDK PlayerBasicInfo to PlayerInfo by copying the id, team and jersey number and picking
 * the image and merchandising link out of the player's content entries. The language given at
 * construction selects which localized related content supplies the link.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.PlayerInfo
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo

class ExtendedPlayerInfoMapper(
    private val language: String
) : Mapper<PlayerBasicInfo, PlayerInfo> {

    override fun map(input: PlayerBasicInfo): PlayerInfo {
        // The alias wins over the name. A missing content list, type entry or locale match leaves
        // that URL null.
        return PlayerInfo(
            playerId = input.idPlayer,
            playerName = input.alias ?: input.name,
            playerTeamId = input.idTeam,
            // content of type 0 carries the player image
            playerImageUrl = input.content?.firstOrNull { it.type == 0 }?.imageUrl,
            playerJerseyNumber = input.jerseyNum?.toString(),
            // content of type 5 carries the localized merchandising link in its description
            playerMerchandisingUrl = input.content
                ?.firstOrNull { it.type == 5 }
                ?.relatedContent?.firstOrNull { it.locale == language }?.description,
        )
    }
}
