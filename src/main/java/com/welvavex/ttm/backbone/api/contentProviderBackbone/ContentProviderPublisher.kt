package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.content.Context

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONObject

/**
 * Publisher implementation which uses [BackboneContentResolver] to publish
 * data. The [safePublish] operations are done safely: if [Publisher] is
 * unable to perform the operation the class caches the operation and it is
 * performed later on when the problem resolves, see [BackboneMonitor].
 * Synchronisation between caching operations and new [safePublish] requests
 * is guaranteed.
 *
 * The logic behind [safePublish] is as follows:
 *      * Lock on the [Backbone.Key.key]
 *      * Attempt to perform the operation
 *      * If successful, remove the [CacheAction] for the key if any
 *      * If not, save the request in a [CacheAction] and replace any
 *      existing ones
 *      * Unlock
 *
 * The logic behind [syncCache] is as follows:
 *      * Lock on all registered keys
 *      * Iterate over all cached requests and attempt them
 *      * If any of them fails, break the loop
 *      * Drop each attempted request; the failed one and those after it stay cached
 *      * Unlock
 */
class ContentProviderPublisher(context: Context) : Publisher {

    // ----- state -----

    private val contentResolver = context.getBackboneContentResolver()

    // ----- locks -----

    // we lock on operations with same key to avoid invalidating the cache.
    // @locks allow for that. if performing a request for key "1" fails and we
    // write to cache, a simultaneous request for key "2" will not affect that
    private val locks = ConcurrentHashMap<String, Lock>()

    /**
     * Get-or-create: if another thread stores a lock for the same key first, putIfAbsent returns
     * that one, so both threads block on the same instance.
     */
    private fun ConcurrentHashMap<String, Lock>.lock(key: String) {
        (get(key)
            ?: ReentrantLock().let { lock -> putIfAbsent(key, lock) ?: lock })
            .lock()
    }

    /**
     * Uses the same lookup as lock(key), so it reaches the instance that lock(key) stored for this
     * key.
     */
    private fun ConcurrentHashMap<String, Lock>.unlock(key: String) {
        (get(key)
            ?: ReentrantLock().let { lock -> putIfAbsent(key, lock) ?: lock })
            .unlock()
    }

    // ----- cache action -----

    /**
     * [behaviour] defines how this operation should behave, i.e. what action
     * should be performed on the given [BackboneContentResolver].
     */
    data class CacheAction(
        val onError: (Throwable) -> Unit,
        val behaviour: (BackboneContentResolver) -> Unit
    )

    // ----- monitor option -----

    /**
     * To be performed when the backbone is available
     */
    private fun syncCache() {
        /**
         * Locks every key created so far, so no safePublish on those keys can change the cache
         * while it is replayed.
         */
        val held = locks.values.toList()
        held.forEach(Lock::lock)
        try {
            for ((key, action) in cache.entries) {
                try {
                    action.behaviour(contentResolver)
                } catch (e: Exception) {
                    // Errors other than the two backbone states go to that action's own onError,
                    // and replay moves on to the next action.
                    when (e) {
                        is BackboneNotInstalledException ->
                            // the backbone is not installed, stop syncing
                            break
                        is BackboneUnavailableException ->
                            // the backbone is unavailable, stop syncing
                            break
                        else ->
                            // errors of the error handler itself are ignored
                            try { action.onError(e) } catch (e: Exception) { }
                    }
                }
                // cache basically is a buffer for syncing states. it wouldn't be a
                // problem to have same requests log more than once, but it also does
                // make no sense. if valid, records should be overwritten, not repeat.
                // An attempted request leaves it, unless a newer one replaced it meanwhile.
                cache.remove(key, action)
            }
        } finally {
            // Runs even if an action throws a non-Exception Throwable, so every key lock is always
            // released.
            held.forEach(Lock::unlock)
        }
    }

    /**
     * Holds at most one pending action per key; a newer failure replaces the older one.
     */
    private val cache = ConcurrentHashMap<String, CacheAction>()

    /**
     * Declared after cache and locks, so both exist before the monitor can call syncCache.
     */
    init {
        BackboneMonitor.register(context) { syncCache() }
    }

    // ----- safe publish -----

    private fun safePublish(
        key: String,
        onError: (Throwable) -> Unit,
        action: (BackboneContentResolver) -> Unit
    ) {
        // On success, the pending action for this key is dropped so a stale cached write is never
        // replayed over this newer one.
        try {
            locks.lock(key)
            action(contentResolver)
            cache.remove(key)
        } catch (e: Exception) {
            // Only these two backbone states are cached for replay; any other error is just
            // reported. onError runs in both cases, while the key lock is still held.
            when (e) {
                is BackboneUnavailableException,
                is BackboneNotInstalledException ->
                    cache[key] = CacheAction(onError, action)
            }
            onError(e)
        } finally {
            locks.unlock(key)
        }
    }

    // ----- publisher -----

    override fun delete(key: Backbone.Key, onError: (Throwable) -> Unit) {
        // Cached under the same key as writes, so a pending write for the key is replaced by this
        // delete.
        safePublish(key.key, onError, { it.delete(key.key) })
    }

    /**
     * data is serialized when the action runs, so a replay writes the JSONObject's contents at
     * replay time.
     */
    override fun publish(key: String, data: JSONObject, onError: (Throwable) -> Unit) {
        safePublish(key, onError, { it.write(key, data.toString()) })
    }

    override fun publish(input: Publisher.Input, onError: (Throwable) -> Unit) {
        safePublish(input.key, onError, { BC ->
            BC.write(input.key, input.asJSON())
        })
    }

    override fun publish(update: Publisher.Update, onError: (Throwable) -> Unit) {
        safePublish(update.key, onError, { it.update(update.key, update.values) })
    }
}
