/*
 * Feeds mixed movie lists to ListingOption.RECENT and TRENDING and checks which ids each keeps,
 * their order and where the list is cut.
 */
package listing

import fr.nextv.domain.entities.MovieItem
import org.junit.Assert.assertEquals
import org.junit.Test

// The rules of the tabs' trending and recently added rows
class ListingOptionTest {
    private fun movie(id: Long, added: Long, rating: String?) = MovieItem(id, "m$id", 1, added = added, rating = rating)

    @Test
    fun recentIsTheDatedItemsNewestFirstUpToItsSize() {
        val items = (1L..25L).map { movie(it, it * 1000, null) } + movie(99, 0, "9")
        val recent = ListingOption.RECENT.list(items)
        // Items dated 1000 to 25000 come back newest first and cut to 20 (25 down to 6). Item 99
        // has added 0, so it is dropped even though it is rated.
        assertEquals((25L downTo 6L).toList(), recent.map { it.id })
    }

    @Test
    fun trendingIsTheRatedItemsBestFirstTheNewerAmongEquals() {
        val items = listOf(movie(1, 10, "7.5"), movie(2, 20, "8"), movie(3, 30, "7.5"), movie(4, 40, null),
            movie(5, 50, "n/a"), movie(6, 60, "0")) + (10L..20L).map { movie(it, it, "5") }
        val trending = ListingOption.TRENDING.list(items)
        // Rating 8 comes first, then the two 7.5s with the newer (3) ahead. The 5s follow newest
        // first until the list reaches ten. Null, "n/a" and "0" drop out.
        assertEquals(listOf(2L, 3L, 1L, 20L, 19L, 18L, 17L, 16L, 15L, 14L), trending.map { it.id })
    }
}
