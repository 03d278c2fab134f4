/*
 * Implements the analytics recorder on top of the UXCam SDK. Every recording call does nothing
 * until setRecording(true) creates an interactor. The interactor holds per-session state: session
 * properties and the last screen tag. A verification listener sends that state again once UXCam
 * verifies the session. setRecording(false) removes that listener, opts out and drops the
 * interactor. Each assignment to the interactor is mirrored into a StateFlow, so
 * observeRecordingUrl re-registers its own listener whenever recording starts or stops.
 */
package com.pribedex.mobile.app.core.analytics.uxcam.recorder

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.recorder.AnalyticsRecorder
import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import com.pribedex.mobile.app.core.analytics.common.recorder.UXAnalyticsEvent
import com.uxcam.OnVerificationListener
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

@Singleton
class UxCamAnalyticsRecorder @Inject constructor(private val config: UXConfig) :
    AnalyticsRecorder {

    /**
     * The UXCam data interactor. This value is null until UXCam is started.
     */
    private var interactor: UXCamInteractor? = null
        set(value) {
            field = value
            // This setter is the only place the flow is updated, so observers see every start and
            // stop.
            interactorState.value = value
        }

    private val interactorState = MutableStateFlow<UXCamInteractor?>(null)

    override fun recordEvent(
        event: UXAnalyticsEvent,
        properties: Set<AnalyticsProperty<*>>
    ) {
        interactor?.let { interactor ->
            val eventProperties = mutableMapOf<String, Any?>()
            properties.forEach {
                // A later property with the same name overwrites an earlier one in the map.
                eventProperties[it.name] = it.value
            }
            UXCam.logEvent(event.eventName, eventProperties)
        }
    }

    override fun recordProperty(property: AnalyticsProperty<*>) {
        interactor?.let { interactor ->
// remember the property so it can be sent again once the session is verified
            val propKey = property.name
            val propValue = property.value

            // Values are stored as strings, so an Int 3 becomes "3". Repeating a key replaces its
            // value but keeps its original position in the map.
            interactor.sessionProperties[propKey] = propValue.toString()
            UXCam.logEvent("session_property", mapOf(propKey to propValue.toString()))
        }
    }

    override fun clear() {
        interactor?.let { interactor ->
            UXCam.stopSessionAndUploadData()
            UXCam.startNewSession()
            // Clearing after the new session starts stops the old session's properties from being
            // sent again on the next verification.
            interactor.sessionProperties.clear()
        }
    }

    override fun setRecording(isRecording: Boolean) {
        if (isRecording) {
// create the interactor as needed when started.
            if (interactor == null) {
                // The interactor captures the injected config, and the verification listener below
                // closes over this instance.
                val newInteractor = UXCamInteractor(config = config)
                if (!newInteractor.initialized) {
                    UXCam.startWithConfiguration(config)
                    val verificationListener = object : OnVerificationListener {
                        override fun onVerificationSuccess() {
// UXCam verified the session, so add the session-level properties and the screen tag
                            val properties =
                                mutableMapOf<String, Any>()
                            val screenTag = newInteractor.screenTag
                            // These are the string values collected by recordProperty since
                            // recording started.
                            properties.putAll(newInteractor.sessionProperties)
                            UXCam.logEvent("session_property", properties)
                            // A screen is tagged only if trackScreen ran after recording started.
                            screenTag?.name?.let(UXCam::tagScreenName)
                        }
                        // Failed verification is ignored, so the stored state is simply not sent
                        // again.
                        override fun onVerificationFailed(errorMessage: String?) = Unit
                    }
                    UXCam.addVerificationListener(verificationListener)
                    // The listener is kept so it can be removed when recording stops.
                    newInteractor.verificationListener = verificationListener
newInteractor.initialized = true
                }
                interactor = newInteractor
            }
            // This runs on every setRecording(true) call, including calls made when an interactor
            // already exists.
            UXCam.optInOverall()
        } else {
            // When recording is already off, the interactor is null and nothing happens.
            interactor?.run {
                if (initialized) {
                    // only undo what was set up when UXCam was started
                    verificationListener?.let(UXCam::removeVerificationListener)
                    verificationListener = null
                    UXCam.optOutOverall() // stop recording the session
                    // forget all local information about the session
                    sessionProperties.clear()
                    screenTag = null
                    initialized = false
                }
                // This assigns the recorder's own property through its setter, which publishes
                // null to interactorState.
                interactor = null
            }
        }
    }

    override fun trackScreen(screenName: ScreenTag) {
        interactor?.let { interactor ->
            // store the screen name in case verification has not completed
            interactor.screenTag = screenName
            // The screen is tagged right away as well as stored for replay after verification.
            UXCam.tagScreenName(screenName.name)
        }
    }

    override fun identifyUser(userId: String) {
        interactor?.let {
            // Nothing is sent when recording is off.
            UXCam.setUserIdentity(userId.toString())
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeRecordingUrl(): Flow<String> =
        interactorState.flatMapLatest { interactor ->
            if (interactor == null) return@flatMapLatest emptyFlow()

            // flatMapLatest cancels the previous callbackFlow when the interactor changes, and
            // awaitClose then removes its listener. distinctUntilChanged drops repeated URLs, and
            // conflate keeps only the latest URL for slow collectors.
            callbackFlow<String> {
                val verificationListener = object : OnVerificationListener {
                    override fun onVerificationSuccess() {
                        // trySend does not suspend, so it can be called from the SDK callback.
                        trySend(UXCam.urlForCurrentSession())
                    }
                    override fun onVerificationFailed(errorMessage: String?) = Unit
                }
                UXCam.addVerificationListener(verificationListener)
                awaitClose { UXCam.removeVerificationListener(verificationListener) }
            }.distinctUntilChanged().conflate()
        }
}
