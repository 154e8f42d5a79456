/*
 * Runnable whose run comes entirely from a DirectoryLoader built with these arguments.
 */
package tasks

import a7.DirectoryLoader
import adapters.DuplicateAdapter

class SelectAllTask(adapter: DuplicateAdapter, selected: Boolean, done: Runnable) : Runnable by DirectoryLoader(adapter, selected, done)
