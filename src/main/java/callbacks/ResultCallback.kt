package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * 19: update-info success handed to the splash's FlexibleUpdateCallback; 20: media gallery result (reload on OK);
 * 23: main screen permission answer (nothing more to do); 24: consent failure handed to the splash callback.
 */
class ResultCallback(private val n: Int, private val owner: Any) : ActivityResultCallback<Any?>, OnSuccessListener<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (owner as (Any?) -> Unit)(result)
    }

    override fun onActivityResult(result: Any?) {
        if (n == 20 && (result as ActivityResult).resultCode == Activity.RESULT_OK) (owner as Activity).recreate()
    }

    override fun onConsentInfoUpdateFailure(error: FormError) =
        (owner as config.ConsentManager.OnConsentGatheringCompleteListener).consentGatheringComplete(error)
}
