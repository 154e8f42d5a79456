package launcher

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<String>
