package com.talnemex.vehicledatasdk.jvx

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talnemex.vehicledatasdk.CriticalEventSubscriptionClient
import com.talnemex.vehicledatasdk.EngineConnectionStateSubscriptionClient
import com.talnemex.vehicledatasdk.EngineDataSubscriptionClient
import com.talnemex.vehicledatasdk.data.ConnectionState
import com.talnemex.vehicledatasdk.data.engine.event.CriticalEvent
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventData
import com.talnemex.vehicledatasdk.vehicle.data.EngineParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Provides callback methods to listen to various [event values][com.talnemex.vehicledatasdk.data.engine.event.Event].
 */
class EngineDataSubscriptionCallbacks @JvmOverloads constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    forceVehicleSdk: Boolean? = null
) {
    /**
     * Fans one upstream flow out to many callbacks. Each value is collected once and handed to
     * every registered callback, in the order they were added, on the dispatcher of externalScope.
     */
    class FlowListener<T> (private val externalScope: CoroutineScope, private val resultProducer : () -> Flow<Result<T>>) {
        /**
         * Duplicates are kept, so a callback added twice is called twice per value and needs two
         * removals. The list and the job are not synchronized, so subscribe and unsubscribe belong
         * on the thread that delivers values.
         */
        private var _listeners: ArrayList<Callback<T>> = arrayListOf()

        /**
         * Null means no collection is running. It is non-null exactly while the job started by the
         * first subscribe is still held.
         */
        private var _listenerJob : Job? = null


        /**
         * Only the first listener starts collection; later ones join the running job. They do not
         * replay earlier values and get only what the flow emits after they are added.
         */
        fun subscribe(listener: Callback<T>) {
            _listeners.add(listener)
            // resultProducer is called again each time collection restarts after the list emptied,
            // so each restart works on a new Flow from the client.
            if (_listenerJob == null) {
                // The shared flow is collected only while at least one listener is registered
                _listenerJob = resultProducer.invoke().onEach { observeResult ->
                    _listeners.toList().forEach { item ->
                        observeResult.call(item)
                    }

                }.launchIn(externalScope)
            }
        }

        /**
         * Removing a callback that was never added changes nothing unless the list is already
         * empty. In that case the job is cancelled again, which is harmless, or it is already
         * null.
         */
        fun unsubscribe(listener: Callback<T>) {
            // ArrayList.remove drops only the first matching entry, so one call undoes one
            // subscribe.
            _listeners.remove(listener)
            // Once the last callback is gone, the upstream collection is cancelled rather than
            // left running with nobody to notify.
            if (_listeners.isEmpty()) {
                _listenerJob?.cancel()
                // Clearing the reference lets the next subscribe start a new collection instead of
                // treating the cancelled job as active.
                _listenerJob = null
            }
        }
    }

    private val _engineSubscription: EngineDataSubscriptionClient

    private var _engineDataFlowListener: FlowListener<EngineEventData>

    private var _paramsFlowListener: FlowListener<EngineParams>

    private var _ignitionFlowListener: FlowListener<Boolean>

    private var _wheelsInMotionFlowListener: FlowListener<Boolean>

    private var _speedFlowListener: FlowListener<Double>

    private var _rpmFlowListener: FlowListener<Double>

    private var _odometerFlowListener: FlowListener<Double>

    private var _fuelLevelFlowListener: FlowListener<Double>

    private var _totalFuelUsedFlowListener: FlowListener<Double>

    private var _fuelRateFlowListener: FlowListener<Double>

    private var _actualEnginePercentTorqueFlowListener: FlowListener<Double>

    private var _engineReferenceTorqueFlowListener: FlowListener<Double>

    private var _acceleratorPositionFlowListener: FlowListener<Double>

    private var _ptoGovernorStateFlowListener: FlowListener<Double>

    private var _brakeSwitchFlowListener: FlowListener<Double>

    private var _cruiseControlActiveFlowListener: FlowListener<Double>

    private var _cruiseControlSetSpeedFlowListener: FlowListener<Double>

    private var _cruiseControlStatesFlowListener: FlowListener<Double>

    private val _criticalEventSubscriptionClient: CriticalEventSubscriptionClient

    private var _criticalEventFlowListener: FlowListener<CriticalEvent>

    private val _engineConnectionStateSubscriptionClient: EngineConnectionStateSubscriptionClient

    private var _engineConnectionStateFlowListener: FlowListener<ConnectionState>

    /**
     * Every collection launched by the FlowListeners runs in this scope, so all of it is cancelled
     * when the owner's lifecycle is destroyed. lifecycleScope runs on the main dispatcher, which
     * is where callbacks are invoked.
     */
    private val _coroutineScope: CoroutineScope = lifecycleOwner.lifecycleScope


    init {
        // The application context is passed so the clients do not keep a reference to a
        // shorter-lived context such as an Activity. The same scope and forceVehicleSdk go to all
        // three clients, so they share one lifetime and one backend choice.
        _engineSubscription = EngineDataSubscriptionClient(_coroutineScope, context.applicationContext,  forceVehicleSdk)

        _criticalEventSubscriptionClient = CriticalEventSubscriptionClient(_coroutineScope, context.applicationContext,  forceVehicleSdk)

        _engineConnectionStateSubscriptionClient = EngineConnectionStateSubscriptionClient(_coroutineScope, context.applicationContext,  forceVehicleSdk)

        // Each producer lambda only reads the client when a first listener subscribes, after
        // construction has finished. Each stream gets its own FlowListener and job, so subscribing
        // to one stream never starts collection of another.
        _engineDataFlowListener = FlowListener(_coroutineScope) { _engineSubscription.engineData() }

        _paramsFlowListener = FlowListener(_coroutineScope) { _engineSubscription.engineParams() }

        _ignitionFlowListener = FlowListener(_coroutineScope) { _engineSubscription.ignition() }

        _wheelsInMotionFlowListener = FlowListener(_coroutineScope) { _engineSubscription.wheelsInMotion() }

        _speedFlowListener = FlowListener(_coroutineScope) { _engineSubscription.speed() }

        _rpmFlowListener = FlowListener(_coroutineScope) { _engineSubscription.rpm() }

        _odometerFlowListener = FlowListener(_coroutineScope) { _engineSubscription.odometer() }

        _fuelLevelFlowListener = FlowListener(_coroutineScope) { _engineSubscription.fuelLevel() }

        _totalFuelUsedFlowListener = FlowListener(_coroutineScope) { _engineSubscription.totalFuelUsed() }

        _fuelRateFlowListener = FlowListener(_coroutineScope) { _engineSubscription.fuelRate() }

        _actualEnginePercentTorqueFlowListener = FlowListener(_coroutineScope) { _engineSubscription.actualEnginePercentTorque() }

        _engineReferenceTorqueFlowListener = FlowListener(_coroutineScope) { _engineSubscription.engineReferenceTorque() }

        _acceleratorPositionFlowListener = FlowListener(_coroutineScope) { _engineSubscription.acceleratorPosition() }

        _ptoGovernorStateFlowListener = FlowListener(_coroutineScope) { _engineSubscription.ptoGovernorState() }

        _brakeSwitchFlowListener = FlowListener(_coroutineScope) { _engineSubscription.brakeSwitch() }

        _cruiseControlActiveFlowListener = FlowListener(_coroutineScope) { _engineSubscription.cruiseControlActive() }

        _cruiseControlSetSpeedFlowListener = FlowListener(_coroutineScope) { _engineSubscription.cruiseControlSetSpeed() }

        _cruiseControlStatesFlowListener = FlowListener(_coroutineScope) { _engineSubscription.cruiseControlStates() }

        // Critical events come from their own client rather than _engineSubscription, but they
        // follow the same start-on-first, stop-on-last rule.
        _criticalEventFlowListener = FlowListener(_coroutineScope) { _criticalEventSubscriptionClient.criticalEvents() }

        // Connection state also has its own client. Its listeners are managed independently of the
        // engine value streams.
        _engineConnectionStateFlowListener = FlowListener(_coroutineScope) { _engineConnectionStateSubscriptionClient.connectionState() }
    }
    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineAcceleratorPositionEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addAcceleratorPositionListener(listener: Callback<Double>) {
        // Collection of this stream starts here if this is its first listener; the other add
        // methods follow the same pattern for their streams.
        _acceleratorPositionFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineActualEnginePercentTorqueEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addActualEnginePercentTorqueListener(listener: Callback<Double>) {
        _actualEnginePercentTorqueFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineBrakeSwitchEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addBrakeSwitchListener(listener: Callback<Double>) {
        _brakeSwitchFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on a [critical event][com.talnemex.vehicledatasdk.data.engine.event.CriticalEvent].
     *
     * @param listener Callback to add.
     */
    fun addCriticalEventListener(listener: Callback<CriticalEvent>) {
        // CriticalEvent listeners receive whatever criticalEvents() emits, wrapped in Result, like
        // every other stream here.
        _criticalEventFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineCruiseControlActiveEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addCruiseControlActiveListener(listener: Callback<Double>) {
        _cruiseControlActiveFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineCruiseControlSetSpeedEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addCruiseControlSetSpeedListener(listener: Callback<Double>) {
        _cruiseControlSetSpeedFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineCruiseControlStatesEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addCruiseControlStatesListener(listener: Callback<Double>) {
        _cruiseControlStatesFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on a [EngineConnectionStateEvent][com.talnemex.vehicledatasdk.data.engine.event.EngineConnectionStateEvent].
     *
     * @param listener Callback to add.
     */
    fun addEngineConnectionStateListener(listener: Callback<ConnectionState>) {
        _engineConnectionStateFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.vehicle.data.EngineEventData] change.
     *
     * @param listener Callback to add.
     */
    fun addEngineEventDataListener(listener: Callback<EngineEventData>) {
        _engineDataFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.vehicle.data.EngineParams] change.
     *
     * @param listener Callback to add.
     */
    fun addEngineParamsDataListener(listener: Callback<EngineParams>) {
        _paramsFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineReferenceTorqueEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addEngineReferenceTorqueListener(listener: Callback<Double>) {
        _engineReferenceTorqueFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineFuelLevelEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addFuelLevelListener(listener: Callback<Double>) {
        _fuelLevelFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineFuelRateEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addFuelRateListener(listener: Callback<Double>) {
        _fuelRateFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineIgnitionEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addIgnitionListener(listener: Callback<Boolean>) {
        _ignitionFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineOdometerEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addOdometerListener(listener: Callback<Double>) {
        _odometerFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EnginePtoGovernorStateEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addPtoGovernorStateListener(listener: Callback<Double>) {
        _ptoGovernorStateFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineRpmEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addRpmListener(listener: Callback<Double>) {
        _rpmFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineSpeedEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addSpeedListener(listener: Callback<Double>) {
        _speedFlowListener.subscribe(listener)
    }

    /**
     * Adds a callback to be invoked on an [com.talnemex.vehicledatasdk.data.engine.event.EngineTotalFuelUsedEvent] event.
     *
     * @param listener Callback to add.
     */
    fun addTotalFuelUsedListener(listener: Callback<Double>) {
        // Collection of total fuel used starts with the first listener and stops when the last is
        // removed.
        _totalFuelUsedFlowListener.subscribe(listener) }


    /**
     * Adds a callback to be invoked on wheel movement changes.
     *
     * @param listener Callback to add.
     */
    fun addWheelsInMotionListener(listener: Callback<Boolean>) {
        _wheelsInMotionFlowListener.subscribe(listener)
    }

    /**
     * Removes a callback set by [addAcceleratorPositionListener].
     *
     * @param listener Callback to remove.
     */
    fun removeAcceleratorPositionListener(listener: Callback<Double>) {
        // Collection of this stream stops only when its last listener is removed; the other remove
        // methods follow the same pattern.
        _acceleratorPositionFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addActualEnginePercentTorqueListener].
     *
     * @param listener Callback to remove.
     */
    fun removeActualEnginePercentTorqueListener(listener: Callback<Double>) {
        _actualEnginePercentTorqueFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addBrakeSwitchListener].
     *
     * @param listener Callback to remove.
     */
    fun removeBrakeSwitchListener(listener: Callback<Double>) {
        _brakeSwitchFlowListener.unsubscribe(listener)
    }


    /**
     * Removes a callback set by [addCriticalEventListener].
     *
     * @param listener Callback to remove.
     */
    fun removeCriticalEventListener(listener: Callback<CriticalEvent>) {
        _criticalEventFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addCruiseControlActiveListener].
     *
     * @param listener Callback to remove.
     */
    fun removeCruiseControlActiveListener(listener: Callback<Double>) {
        _cruiseControlActiveFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addCruiseControlSetSpeedListener].
     *
     * @param listener Callback to remove.
     */
    fun removeCruiseControlSetSpeedListener(listener: Callback<Double>) {
        _cruiseControlSetSpeedFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addCruiseControlStatesListener].
     *
     * @param listener Callback to remove.
     */
    fun removeCruiseControlStatesListener(listener: Callback<Double>) {
        _cruiseControlStatesFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addEngineConnectionStateListener].
     *
     * @param listener Callback to remove.
     */
    fun removeEngineConnectionStateListener(listener: Callback<ConnectionState>) {
        _engineConnectionStateFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addEngineEventDataListener].
     *
     * @param listener Callback to remove.
     */
    fun removeEngineEventDataListener(listener: Callback<EngineEventData>) {
        _engineDataFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addEngineParamsDataListener].
     *
     * @param listener Callback to remove.
     */
    fun removeEngineParamsDataListener(listener: Callback<EngineParams>) {
        _paramsFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addEngineReferenceTorqueListener].
     *
     * @param listener Callback to remove.
     */
    fun removeEngineReferenceTorqueListener(listener: Callback<Double>) {
        _engineReferenceTorqueFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addFuelLevelListener].
     *
     * @param listener Callback to remove.
     */
    fun removeFuelLevelListener(listener: Callback<Double>) {
        _fuelLevelFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addFuelRateListener].
     *
     * @param listener Callback to remove.
     */
    fun removeFuelRateListener(listener: Callback<Double>) {
        _fuelRateFlowListener.unsubscribe(listener)

    }

    /**
     * Removes a callback set by [addIgnitionListener].
     *
     * @param listener Callback to remove.
     */
    fun removeIgnitionListener(listener: Callback<Boolean>) {
        _ignitionFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addOdometerListener].
     *
     * @param listener Callback to remove.
     */
    fun removeOdometerListener(listener: Callback<Double>) {
        _odometerFlowListener.unsubscribe(listener)
    }


    /**
     * Removes a callback set by [addPtoGovernorStateListener].
     *
     * @param listener Callback to remove.
     */
    fun removePtoGovernorStateListener(listener: Callback<Double>) {
        _ptoGovernorStateFlowListener.unsubscribe(listener)
    }


    /**
     * Removes a callback set by [addRpmListener].
     *
     * @param listener Callback to remove.
     */
    fun removeRpmListener(listener: Callback<Double>) {
        _rpmFlowListener.unsubscribe(listener)
    }


    /**
     * Removes a callback set by [addSpeedListener].
     *
     * @param listener Callback to remove.
     */
    fun removeSpeedListener(listener: Callback<Double>) {
        _speedFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addTotalFuelUsedListener].
     *
     * @param listener Callback to remove.
     */
    fun removeTotalFuelUsedListener(listener: Callback<Double>) {
        _totalFuelUsedFlowListener.unsubscribe(listener)
    }

    /**
     * Removes a callback set by [addWheelsInMotionListener].
     *
     * @param listener Callback to remove.
     */
    fun removeWheelsInMotionListener(listener: Callback<Boolean>) {
        _wheelsInMotionFlowListener.unsubscribe(listener)
    }
}
