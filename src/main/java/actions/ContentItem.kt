package actions

// An entry of a list of actions: a header or an action (app.vod.details.HeaderItem, ActionItem)
interface ContentItem
