package bf

import kotlinx.coroutines.Job

interface z_2 : Job
