package notifications

// A short message for the user
data class ShowMessage(val text: String)
