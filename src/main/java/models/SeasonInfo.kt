package models

// A season of a series on its episodes page: its number, its part when a season is split, how many episodes it has
data class SeasonInfo(val number: Int, val part: Int, val episodeCount: Int)
