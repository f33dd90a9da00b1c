package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.PlayerInfo
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo

class ExtendedPlayerInfoMapper(
    private val language: String
) : Mapper<PlayerBasicInfo, PlayerInfo> {

    override fun map(input: PlayerBasicInfo): PlayerInfo {
        return PlayerInfo(
            id = input.idPlayer,
            name = input.alias ?: input.name,
            teamId = input.idTeam,
            // content of type 0 carries the player image
            imageUrl = input.content?.firstOrNull { it.type == 0 }?.imageUrl,
            dorsal = input.jerseyNum?.toString(),
            // content of type 5 carries the localized descriptions
            description = input.content
                ?.firstOrNull { it.type == 5 }
                ?.relatedContent?.firstOrNull { it.locale == language }?.description,
        )
    }
}
