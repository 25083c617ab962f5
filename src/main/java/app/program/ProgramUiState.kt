package app.program

// A channel as listed, as ChannelViewHolder names it
typealias ProgramUiState = livetv.ProgramUiState
