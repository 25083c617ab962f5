package app.vod.details

// An error to show the user in an alert
class ShowError(val error: Throwable)
