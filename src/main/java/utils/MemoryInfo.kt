/*
 * Measures RAM through ActivityManager and internal storage through StatFs, each as a total and
 * free pair. getMemorySize formats one measure, either total or used, in whole units. refresh
 * stores both measures as total and used in BackgroundExecutor's shared fields.
 */
package utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.caltabex.cleaner.AppClass

enum class MemoryType { RAM_MEM, ROM_MEM }

object MemoryInfo {
    @JvmStatic
    fun getMemorySize(type: MemoryType, used: Boolean): String {
        val (total, free) = sizes(AppClass.appContext, type)
        // Used is total minus free. With 4 GiB total and 1 GiB available this prints "3 GB". The
        // app-wide context means callers pass none.
        return FileUtils.formatSize(false, if (used) total - free else total)
    }

    @JvmStatic
    fun refresh(context: Context) {
        val (ram, freeRam) = sizes(context, MemoryType.RAM_MEM)
        val (rom, freeRom) = sizes(context, MemoryType.ROM_MEM)
        BackgroundExecutor.totalMemory = ram
        // Used values are derived here once, so readers of BackgroundExecutor need not subtract.
        BackgroundExecutor.usedMemory = ram - freeRam
        BackgroundExecutor.totalStorage = rom
        BackgroundExecutor.usedStorage = rom - freeRom
    }

    private fun sizes(context: Context, type: MemoryType): Pair<Long, Long> {
        if (type == MemoryType.RAM_MEM) {
            val info = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
            return info.totalMem to info.availMem
        }
        // Storage figures come from the data partition only, not from external volumes.
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.totalBytes to stat.availableBytes
    }
}
