package se

/** Run when a background scan has ended. */
interface ScanCallback : Runnable
