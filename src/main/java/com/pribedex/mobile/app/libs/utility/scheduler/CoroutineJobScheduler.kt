package com.pribedex.mobile.app.libs.utility.scheduler

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.Channel

/**
 * A [CoroutineJobScheduler] class that enqueues suspend function jobs and runs them in sequential order,
 * filtered by their [ScheduleStrategy]. It takes a [CoroutineScope] to launch all the [Job]s.
 *
 * The [add] function can be used to add the lambda functions to the job scheduler.
 */
class CoroutineJobScheduler(val scope: CoroutineScope, private val timeout: Duration = defaultDelay) {
    companion object {
        private const val defaultIndex = 0
        private val defaultDelay = 200.toDuration(DurationUnit.MILLISECONDS)
    }

    class ScheduledJob(val job: Job, val jobKey: String, val timeout: Duration?) : Job by job

    /**
     * The [jobScope] variable holds the scope for all the jobs that are created using this scheduler.
     *
     * The [SupervisorJob] keeps a failing job created within this scheduler from cancelling the other jobs
     * of this scheduler.
     */
    private val jobScope = scope + SupervisorJob()
    /**
     * Unlimited capacity means send() never suspends, so a slow consumer never blocks add().
     */
    private val queueChannel = Channel<ScheduledJob>(Channel.UNLIMITED)
    private val throttleChannel = Channel<ScheduledJob>(Channel.UNLIMITED)
    private val debounceChannel = Channel<ScheduledJob>(Channel.UNLIMITED)

    /**
     * Initializes the job scheduler by subscribing to all the strategy Channels, at first, we create a new
     * coroutine that subscribes to the Queue channel a [Job] is available and waits for it to finish its operation
     * before picking up the next one. Between each job we then wait for the job's own timeout or, if it has none,
     * the timeout of this scheduler.
     *
     * Once the Queue Channel has been open to subscription, we then subscribe a new coroutine to the throttle channel
     * that picks up the next available job subject to there being no job of the same key currently running or was run
     * within the [Duration] provided in its [ScheduleStrategy]. It will check if any job currently running or recently
     * run has matching key and discards the new job if it finds one.
     *
     * Subscription to the debounce channel is similar to that of Throttle channel, but the delay is before and
     * only the latest same job is executed. A previous job of the same key that has not completed yet is cancelled.
     */
    init {
        scope.launch {
            for (scheduledJob in queueChannel) {
                // join() also starts the lazy queued job, so queued jobs begin only here, one at a
                // time, in the order they were sent.
                scheduledJob.job.join()
                // The pause counts from the end of the previous job. With a 200 ms timeout, a job
                // ending at t=1.0 s lets the next one start at about t=1.2 s.
                delay(scheduledJob.timeout ?: timeout)
            }
        }
        scope.launch {
            var map = mutableMapOf<String, ScheduledJob>()
            for (scheduledJob in throttleChannel) {
                // Drops finished wrappers. A throttle wrapper stays active for its
                // throttleDuration after handing its job on, so its key stays blocked for that
                // long.
                map = map.filter { map -> map.value.isCompleted.not() }.toMutableMap()
                val exists = map[scheduledJob.jobKey]
                if (exists == null) {
                    val key = scheduledJob.jobKey
                    scheduledJob.start()
                    map[key] = scheduledJob
                } else {
                    // This wrapper was never started, so its queued job is never sent to the queue
                    // and never runs.
                    scheduledJob.cancel()
                }
            }
        }
        scope.launch {
            var map = mutableMapOf<String, ScheduledJob>()
            for (scheduledJob in debounceChannel) {
                map = map.filter { map -> map.value.isCompleted.not() }.toMutableMap()
                // Only a wrapper still in its debounce delay is active here. One that has already
                // enqueued its job has completed and been pruned, so that job still runs. With a
                // 300 ms timer, adds at 0 ms and 100 ms leave only the second, enqueued near 400
                // ms.
                map[scheduledJob.jobKey]?.cancel()
                val key = scheduledJob.jobKey
                scheduledJob.start()
                map[key] = scheduledJob
            }
        }
    }

    /**
     * Adds the provided function lambda to the job queue based on the provided schedule strategy.
     * An optional timeout parameter can be provided. If this is specified, it will be used as a static timeout instead
     * of the default timeout set for this scheduler.
     *
     * @param strategy The scheduling strategy of the job to be added to CoroutineJobScheduler.
     * @param timeout Amount of time the scheduler will wait after processing the returned job before
     * processing the next job in queue.
     * @param function Suspend function [Job] to be scheduled by CoroutineJobScheduler. Any exception it throws
     * is caught.
     *
     */
    fun add(
        key: String,
        strategy: ScheduleStrategy,
        timeout: Duration? = null,
        function: suspend CoroutineScope.() -> Unit
    ) {
        // Lazy, so it runs only when the queue consumer joins it. runCatching keeps an exception
        // from failing the job.
        val queueJob = jobScope.launch(start = CoroutineStart.LAZY) { runCatching { function() } }
        /**
         * Debounce and throttle jobs are first wrapped in a lazy job that is sent to the channel of their strategy.
         * Once the subscriber of that channel starts the wrapper, it passes the actual job on to the queue channel,
         * so every job that is not discarded finally runs through the queue in order.
         */
        scope.launch {
            when (strategy) {
                is ScheduleStrategy.Debounce -> {
                    val debouncedJob = launch(start = CoroutineStart.LAZY) {
                        delay(strategy.debounceTimer)
                        enqueue(queueChannel, queueJob, key, timeout)
                    }
                    debouncedJob.invokeOnCompletion { if (it != null && !queueJob.isActive) queueJob.cancel() }
                    enqueue(debounceChannel, debouncedJob, key, timeout)
                }
                ScheduleStrategy.Queue -> {
                    enqueue(queueChannel, queueJob, key, timeout)
                }
                is ScheduleStrategy.Throttle -> {
                    val throttledJob = launch(start = CoroutineStart.LAZY) {
                        // The job is enqueued before the delay, so the throttle window counts from
                        // handoff, not from when the job runs.
                        enqueue(queueChannel, queueJob, key, timeout)
                        delay(strategy.throttleDuration)
                    }
                    throttledJob.invokeOnCompletion { if (it != null && !queueJob.isActive) queueJob.cancel() }
                    enqueue(throttleChannel, throttledJob, key, timeout)
                }
            }
        }
    }

    private suspend fun enqueue(channel: Channel<ScheduledJob>, function: Job, key: String, timeout: Duration?) {
        channel.send(ScheduledJob(function, key, timeout))
    }
}
