// Stands in for the UMP consent SDK's request parameters and privacy-options status under the names the splash uses.
package consent

import com.google.android.ump.ConsentRequestParameters

class ConsentRequestParams : ConsentRequestParameters()

enum class ConsentStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }
