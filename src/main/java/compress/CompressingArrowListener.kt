/*
 * Arrow clicks on the compressing screen: case 1 scrolls the list one step forward, and any other
 * case one step back.
 */
package compress

import android.view.View
import databinding.ActivityCompressingBinding

class CompressingArrowListener(private val binding: ActivityCompressingBinding, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) = scrollStep(binding.recyclerView, case == 1)
}
