package jobs

import kotlinx.coroutines.Job

class TaskHandle(@JvmField val job: Job)
