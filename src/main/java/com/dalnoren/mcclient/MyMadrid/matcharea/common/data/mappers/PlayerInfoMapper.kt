/*
 * Converts the SDK's PlayerBasicInfo into the app's PlayerInfo, copying the ids and picture URL as
 * they are.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.PlayerInfo
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo

class PlayerInfoMapper : Mapper<PlayerBasicInfo, PlayerInfo> {

    /**
     * Alias wins as display name, and name is used only when alias is null. The jersey number
     * becomes text or stays null, and no merchandising URL is set.
     */
    override fun map(input: PlayerBasicInfo): PlayerInfo =
        PlayerInfo(
            playerId = input.idPlayer,
            playerName = input.alias ?: input.name,
            playerTeamId = input.idTeam,
            playerImageUrl = input.pictureUrl,
            playerJerseyNumber = input.jerseyNum?.toString(),
            playerMerchandisingUrl = null
        )
}
