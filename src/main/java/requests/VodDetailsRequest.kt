package requests

import model.Category

// What the VOD details load: a movie or a series of the current playlist
data class VodDetailsRequest(val vodId: Long, val type: Category.Type)
