package com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.PlayerInfo
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo

class PlayerInfoMapper : Mapper<PlayerBasicInfo, PlayerInfo> {

    /**
     * The alias wins over the name whenever it is non-null. A missing jersey number stays null
     * rather than becoming text.
     */
    override fun map(input: PlayerBasicInfo): PlayerInfo =
        PlayerInfo(
            idPlayer = input.idPlayer,
            name = input.alias ?: input.name,
            idTeam = input.idTeam,
            imageUrl = input.pictureUrl,
            jerseyNum = input.jerseyNum?.toString()
        )
}
