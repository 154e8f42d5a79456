package contract

import androidx.activity.result.contract.ActivityResultContracts

typealias RequestPermission = ActivityResultContracts.RequestPermission
