// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator, not served by
// Maven): drives attached MagicIndicators when there is no pager, e.g. a tab picked by a click.
package net.lucode.hackware.magicindicator

class FragmentContainerHelper {
    private val magicIndicators = ArrayList<MagicIndicator>()

    fun attachMagicIndicator(magicIndicator: MagicIndicator) {
        magicIndicators.add(magicIndicator)
    }

    /** Selects [selectedIndex] on every attached indicator and settles it there (no animation). */
    fun handlePageSelected(selectedIndex: Int) {
        for (magicIndicator in magicIndicators) {
            magicIndicator.onPageSelected(selectedIndex)
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0)
        }
    }
}
