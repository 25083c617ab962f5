package channels

// The order of a list of channels
enum class ChannelSort { Default }
