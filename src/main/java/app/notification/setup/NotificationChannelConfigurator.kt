/*
 * Sets up a NotificationChannelCompat builder for one channel, picked by the integer code it
 * holds. Every call first applies the light and vibration settings, then sets the name and
 * description strings for that code. Only codes outside 0–5 also get a sound resource. The
 * instance is itself a function of builder and context, so it can be passed to whatever builds the
 * channel, and it keeps no state besides the code.
 */
package app.notification.setup

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.notification.common.channels.applyLightAndVibration
import com.pribedex.mobile.app.core.notification.common.channels.setSoundResource
import com.pribedex.mobile.app.feature.drive.notification.channels.WelvavexNotificationChannels

/**
 * Sets name and description (and for the fallback also the sound) of a notification channel;
 * [channel] selects which texts are used.
 */
class NotificationChannelConfigurator(val channel: Int) : (NotificationChannelCompat.Builder, Context) -> Unit {
    override fun invoke(builder: NotificationChannelCompat.Builder, context: Context) {
        run {
            // This runs before the branch, so every code gets the same light and vibration
            // settings, whatever texts follow.
            builder.applyLightAndVibration()
            // Codes 0 to 5 each map to their own string pair. Any other value, negative ones
            // included, falls to the default texts, so 6 and -1 both get the default name and the
            // beep sound.
            when (channel) {
                0 -> builder.apply {
                    setName(context.getString(R.string.notif_channel_indefinite_name))
                    setDescription(context.getString(R.string.notif_channel_indefinite_description))
                }

                1 -> builder.apply {
                    setName(context.getString(R.string.notif_channel_temp_low_name))
                    setDescription(context.getString(R.string.notif_channel_temp_low_description))
                }

                2 -> builder.apply {
                    setName(context.getString(R.string.fall_alert_name))
                    setDescription(context.getString(R.string.fall_alert_description))
                }

                3 -> builder.apply {
                    setName(context.getString(R.string.fcm_auto_delete_name))
                    setDescription(context.getString(R.string.fcm_auto_delete_description))
                }

                4 -> builder.apply {
                    setName(context.getString(R.string.notif_channel_temp_reading_name))
                    setDescription(context.getString(R.string.notif_channel_temp_reading_description))
                }

                5 -> builder.apply {
                    setName(context.getString(R.string.notif_channel_pdt_nudge_prompt_name))
                    setDescription(context.getString(R.string.notif_channel_pdt_nudge_prompt_description))
                }

                else -> builder.apply {
                    setName(context.getString(R.string.notif_channel_default_name))
                    setDescription(context.getString(R.string.notif_channel_default_description))
                    // Only this branch sets a sound; codes 0 to 5 set none here.
                    setSoundResource(context, R.raw.beep)
                }
            }
        }
    }
}
