/*
 * Keeps occlusion rules from three sources (api, manual, config) and answers, for a screen, which
 * full-screen occlusion applies and whether any view-level occlusion applies. Each mutator changes
 * a deep copy of one source inside update, which swaps the whole State in with compare-and-set, so
 * resolve reads one consistent snapshot without locking. Within each source, rules for one screen
 * are kept apart from default rules that cover every screen not in their exclusion set.
 */
package com.uxcam.screenshot.occlusion

import java.util.EnumMap
import java.util.concurrent.atomic.AtomicReference

class OcclusionDecisionRepositoryImpl : OcclusionDecisionRepository {

    /**
     * Holds the only mutable reference; stores inside a published State are left unchanged,
     * because every change is applied to a deepCopy first.
     */
    private val state = AtomicReference(State(SourceStore(), SourceStore(), SourceStore()))

    override fun getFullScreenOcclusion(id: ScreenId): FullScreenOcclusion? =
        resolve(id).fullScreen

    /**
     * True whenever any source yields a view-level occlusion for the screen; which kind it is is
     * not returned.
     */
    override fun shouldOccludeScreen(id: ScreenId): Boolean =
        resolve(id).viewLevel != null

    // ---------------- Public API ----------------

    override fun applyFromApi(rules: List<OcclusionRule>) = update { s ->
        s.copy(api = s.api.deepCopy().also { st ->
            rules.forEach { applyRule(st, it) }
        })
    }

    override fun clearApi() = update { it.copy(api = SourceStore()) }

    internal fun applyFromApi(rule: OcclusionRule) = update { s ->
        s.copy(api = s.api.deepCopy().also { st -> applyRule(st, rule) })
    }

    /**
     * A null id removes that type's default rule rather than a screen-specific one.
     */
    internal fun removeFromApi(type: OcclusionType, id: ScreenId?) = update { s ->
        s.copy(api = s.api.deepCopy().also { st -> removeRule(st, type, id) })
    }

    internal fun applyFromConfig(rules: List<OcclusionRule>) = update { s ->
        s.copy(config = s.config.deepCopy().also { st ->
            rules.forEach { applyRule(st, it) }
        })
    }

    internal fun applyFromConfig(rule: OcclusionRule) = update { s ->
        s.copy(config = s.config.deepCopy().also { st -> applyRule(st, rule) })
    }

    internal fun removeFromConfig(type: OcclusionType, id: ScreenId?) = update { s ->
        s.copy(config = s.config.deepCopy().also { st -> removeRule(st, type, id) })
    }

    internal fun clearConfig() = update { it.copy(config = SourceStore()) }

    internal fun applyFromManual(rule: ScreenRule) = update { s ->
        s.copy(manual = s.manual.deepCopy().also { st -> applyRule(st, rule) })
    }

    internal fun removeFromManual(type: OcclusionType, id: ScreenId?) = update { s ->
        s.copy(manual = s.manual.deepCopy().also { st -> removeRule(st, type, id) })
    }

    internal fun clearManual() = update { it.copy(manual = SourceStore()) }

    /**
     * transform may run several times if another thread swaps state first, so it must only read
     * cur and build a new State; the deepCopy calls in the mutators keep retries from seeing
     * changes from a failed attempt.
     */
    private fun update(transform: (State) -> State) {
        while (true) {
            val cur = state.get()
            val next = transform(cur)
            if (state.compareAndSet(cur, next)) return
        }
    }

    // ---------------- Resolution ----------------

    private fun resolve(id: ScreenId): OcclusionDecision {
        val s = state.get()
        // Earlier stores win: for example, if api has nothing for screen X, manual has a BLUR rule
        // for X and config has a default OVERLAY, X resolves to BLUR and config is never
        // consulted.
        val order = listOf(s.api, s.manual, s.config) // priority

        var chosenFull: FullScreenOcclusion? = null
        for (store in order) {
            val entries = EnumMap<OcclusionType, FullScreenOcclusion>(OcclusionType::class.java)
            val screenEntries = store.screenFull[id]
            // Any screen-specific entry in this store hides all of this store's defaults for that
            // screen, including defaults of other types.
            if (!screenEntries.isNullOrEmpty()) {
                entries.putAll(screenEntries)
            } else {
                store.defaultFull.forEach { (type, pair) ->
                    if (id !in pair.excluded) entries[type] = pair.kind
                }
            }
            // Within one store the first type listed in fullScreenTypes wins, so a screen holding
            // both BLUR and OVERLAY resolves to OVERLAY; if nothing matches, the loop moves on to
            // the next store.
            chosenFull = fullScreenTypes.firstNotNullOfOrNull { entries[it] }
            if (chosenFull != null) break
        }

        var chosenView: ViewLevelOcclusion? = null
        // Resolved independently of the full-screen result, so one source can supply the
        // full-screen kind and another the view-level one.
        for (store in order) {
            val entries = EnumMap<OcclusionType, ViewLevelOcclusion>(OcclusionType::class.java)
            val screenEntries = store.screenView[id]
            if (!screenEntries.isNullOrEmpty()) {
                entries.putAll(screenEntries)
            } else {
                store.defaultView.forEach { (type, pair) ->
                    if (id !in pair.excluded) entries[type] = pair.kind
                }
            }
            chosenView = viewLevelTypes.firstNotNullOfOrNull { entries[it] }
            if (chosenView != null) break
        }

        return OcclusionDecision(
            fullScreen = chosenFull,
            viewLevel = chosenView
        )
    }

    // ---------------- Internals ----------------

    private fun applyRule(store: SourceStore, rule: OcclusionRule) {
        // Rules are keyed by kind.type, so a later rule of the same type for the same screen, or a
        // later default of that type, replaces the earlier one together with its exclusion set.
        when (rule) {
            is ScreenRule -> when (val kind = rule.kind) {
                is FullScreenOcclusion ->
                    store.screenFull.getOrPut(rule.screen) { EnumMap(OcclusionType::class.java) }[kind.type] = kind

                is ViewLevelOcclusion ->
                    store.screenView.getOrPut(rule.screen) { EnumMap(OcclusionType::class.java) }[kind.type] = kind
            }

            is DefaultRule -> when (val kind = rule.kind) {
                is FullScreenOcclusion ->
                    store.defaultFull[kind.type] = DefaultFullRule(kind, rule.excluded)

                is ViewLevelOcclusion ->
                    store.defaultView[kind.type] = DefaultViewRule(kind, rule.excluded)
            }
        }
    }

    private fun removeRule(store: SourceStore, type: OcclusionType, id: ScreenId?) {
        if (id != null) {
            // A type is removed only from the tables whose type list contains it.
            if (type in fullScreenTypes) {
                store.screenFull[id]?.remove(type)
                // Drops the emptied per-screen map; resolve treats a missing and an empty map
                // alike and falls back to this store's defaults.
                if (store.screenFull[id]?.isEmpty() == true) store.screenFull.remove(id)
            }
            if (type in viewLevelTypes) {
                store.screenView[id]?.remove(type)
                if (store.screenView[id]?.isEmpty() == true) store.screenView.remove(id)
            }
        } else {
            if (type in fullScreenTypes) store.defaultFull.remove(type)
            if (type in viewLevelTypes) store.defaultView.remove(type)
        }
    }

    // ---------------- Types ----------------

    private data class State(
        val api: SourceStore,
        val manual: SourceStore,
        val config: SourceStore
    )

    /**
     * One source's rules, split into full-screen and view-level tables, each with a per-screen map
     * by type and a per-type default.
     */
    private data class SourceStore(
        val screenFull: HashMap<ScreenId, EnumMap<OcclusionType, FullScreenOcclusion>> = HashMap(),
        val defaultFull: EnumMap<OcclusionType, DefaultFullRule> = EnumMap(OcclusionType::class.java),
        val screenView: HashMap<ScreenId, EnumMap<OcclusionType, ViewLevelOcclusion>> = HashMap(),
        val defaultView: EnumMap<OcclusionType, DefaultViewRule> = EnumMap(OcclusionType::class.java)
    ) {
        // Copies the per-screen maps too, so the result can be changed without touching this store
        fun deepCopy(): SourceStore = SourceStore(
            screenFull = HashMap(screenFull.mapValues { EnumMap(it.value) }),
            defaultFull = EnumMap(defaultFull),
            screenView = HashMap(screenView.mapValues { EnumMap(it.value) }),
            defaultView = EnumMap(defaultView)
        )
    }

    /**
     * A default full-screen occlusion plus the screens it does not apply to.
     */
    private data class DefaultFullRule(
        val kind: FullScreenOcclusion,
        val excluded: Set<ScreenId>
    )

    private data class DefaultViewRule(
        val kind: ViewLevelOcclusion,
        val excluded: Set<ScreenId>
    )

    companion object {
        /**
         * The order of these lists is the tie-break order within a store in resolve.
         */
        private val fullScreenTypes = listOf(OcclusionType.OVERLAY, OcclusionType.BLUR, OcclusionType.AI_TEXT)
        private val viewLevelTypes = listOf(OcclusionType.OCCLUDE_ALL_TEXT_FIELDS)
    }
}
