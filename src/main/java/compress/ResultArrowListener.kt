/*
 * Result-screen arrow: case 1 scrolls the result list one step forward, and any other case one
 * step back.
 */
package compress

import android.view.View
import databinding.ActivityCompressResultBinding

class ResultArrowListener(private val binding: ActivityCompressResultBinding, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) = scrollStep(binding.recyclerView, case == 1)
}
