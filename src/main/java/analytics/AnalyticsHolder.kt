package analytics

import android.os.Bundle
import android.util.Log
import utils.ViewUtils

/**
 * Holds the app's analytics logger. The default one writes events to the log while analytics is
 * on (ViewUtils.isAnalyticsEnabled()).
 */
object AnalyticsHolder {

    private val defaultLogger: AnalyticsLogger = object : AnalyticsLogger {
        override fun isDisabled(): Boolean = !ViewUtils.isAnalyticsEnabled()

        override fun logEvent(event: String, params: Bundle?) {
            if (!isDisabled()) {
                Log.i("Analytics", "$event ${params ?: ""}")
            }
        }
    }

    @JvmField
    var logger: AnalyticsLogger? = defaultLogger

    /**
     * Forgets the signed-out customer: the logger starts over.
     */
    fun reset() {
        logger = defaultLogger
    }
}
