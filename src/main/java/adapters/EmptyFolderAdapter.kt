/*
 * Another name for FolderAdapter, whose behaviour it keeps unchanged.
 */
package adapters

import screens.FolderItemListener
import utils.AppSettings

class EmptyFolderAdapter(settings: AppSettings, listener: FolderItemListener) : FolderAdapter(settings, listener)
