package ue

import kotlin.random.Random

class d_2 : Random() {
    override fun nextBits(bitCount: Int) = Default.nextBits(bitCount)

    companion object {
        @JvmField val x = d_2()
    }
}
