package livetv

import content.EpgInfo

// The zapping card's content (LiveTvChannelInfoUpdate): the channel zapped to, with its programme on now
class ChannelInfoState(val channel: Channel) {
    /**
     * The name and logo are copied when this is built, so later changes to the channel are not
     * seen.
     */
    class Channel(program: fr.nextv.domain.entities.Channel, val currentProgram: EpgInfo?) {
        val name = program.name
        val logoUrl = program.logoUrl
    }
}
