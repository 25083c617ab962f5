package livetv

import content.EpgInfo
import fr.nextv.domain.entities.Program

// The zapping card's content (LiveTvChannelInfoUpdate): the channel zapped to, with its programme on now
class ChannelInfoState(val channel: Channel) {
    class Channel(program: Program, val currentProgram: EpgInfo?) {
        val name = program.name
        val logoUrl = program.logoUrl
    }
}
