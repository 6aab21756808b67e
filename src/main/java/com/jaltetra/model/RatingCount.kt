/*
 * Holds five counts named `1` to `5` and turns each one into a whole-number percentage of their
 * combined total.
 */
package com.jaltetra.model

data class RatingCount(
    val `1`: Int, val `2`: Int, val `3`: Int, val `4`: Int, val `5`: Int
) {
    fun total(): Int {
        return `1` + `2` + `3` + `4` + `5`
    }

    fun ratingOne(): Int {
        return safePercent(`1`)
    }

    fun ratingTwo(): Int {
        return safePercent(`2`)
    }

    fun ratingThree(): Int {
        return safePercent(`3`)
    }

    fun ratingFour(): Int {
        return safePercent(`4`)
    }

    fun ratingFive(): Int {
        return safePercent(`5`)
    }

    // Share of all ratings in percent, 0 when there are no ratings
    private fun safePercent(count: Int): Int {
        // The total is recomputed on each call, and the result is truncated toward zero: a count
        // of 1 out of 3 gives 33.33, which is returned as 33, so the five percentages can sum to
        // less than 100.
        return try {
            if(total() == 0) return 0
            ((count.toFloat() / total()) * 100).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
