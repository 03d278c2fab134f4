/*
 * Finds which Jetpack Compose element a touch landed on. A gesture entry point stores the screen
 * tag and overlay mode in shared fields and moves the work onto the main thread. It then finds the
 * root SemanticsNode by reflectively reading a semantics owner field from the Compose host view.
 * The semantics tree is walked depth-first, and each visible node of a trackable type becomes a
 * ScreenAction with padded screen bounds and a path-like identifier. Gestures are matched against
 * a cached list of these actions, which is rebuilt after each gesture and can also be refilled
 * through fetchNewData.
 */
package com.uxcam.screenaction.tracker

import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.uxcam.internals.screenaction.AndroidComposeViewClassProvider
import com.uxcam.internals.screenaction.ComposeNodeType
import com.uxcam.internals.screenaction.ComposeRoleClassifier
import com.uxcam.internals.screenaction.SemanticsOwnerFieldProvider
import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.models.ViewRootData
import java.lang.reflect.Field

internal object ComposeTrackerHelper {

    private const val SEMANTICS_OWNER_FIELD = "semanticsOwner"
    /**
     * Pixels added on every side of a node's bounds, so a touch up to 4 px outside the element
     * still matches it.
     */
    private const val BOUNDS_PADDING = 4
    private const val MAX_IDENTIFIER_LENGTH = 22

    /**
     * Shared with buildIdentifierString and written on every gesture; null is stored as an empty
     * string, which then counts as no tag.
     */
    private var screenTag: String? = null
    private const val TAG_EVENT = "UXCam: Event"

    private const val ANDROID_COMPOSE_VIEW_CLASS = "androidx.compose.ui.platform.AndroidComposeView"
    private const val RADIO_BUTTON_WARNING = "RadioButton has no label. Add click listener to wrapping Row/Column."

    val androidComposeViewClass: Class<*>? by lazy(AndroidComposeViewClassProvider)
    private val semanticsOwnerField: Field? by lazy { SemanticsOwnerFieldProvider() as Field? }

    /**
     * Last non-empty collection, with each action paired with its warning text ("" for none); it
     * survives across gestures and is only replaced by a non-empty list.
     */
    private var cachedScreenActionList = listOf<Pair<ScreenAction, String>>()
    /**
     * Zero means not yet known; it is set once from the first gesture's view root height and used
     * to skip nodes below the screen.
     */
    private var screenHeight = 0

    /**
     * Only nodes whose classified type is in this set become ScreenActions, but the children of
     * every node are still visited.
     */
    private val trackableNodeTypes = setOf(
        ComposeNodeType.BUTTON,
        ComposeNodeType.TEXT,
        ComposeNodeType.SEEK_BAR,
        ComposeNodeType.IMAGE,
        ComposeNodeType.SWITCH,
        ComposeNodeType.RADIO_BUTTON,
        ComposeNodeType.EDIT_TEXT,
    )

    /**
     * Joins the tag, type and label with slashes, preferring the test tag over the normalized
     * label; e.g. screen tag "Home", no test tag and identifier "signin" give
     * "Home/<typeName>/signin", and with no screen tag the first segment is dropped.
     */
    private fun buildIdentifierString(typeName: String, testTag: String?, identifier: String): String {
        val currentScreenTag = screenTag
        return if (!currentScreenTag.isNullOrEmpty()) {
            "$currentScreenTag/$typeName/${testTag ?: identifier}"
        } else {
            "$typeName/${testTag ?: identifier}"
        }
    }

    private fun buildScreenAction(
        node: SemanticsNode,
        config: SemanticsConfiguration,
        nodeType: ComposeNodeType,
        viewOffset: Point,
    ): ScreenAction {
        val bounds = node.boundsInWindow
        // boundsInWindow is relative to the window, so the host view's screen offset is added
        // before the padding; e.g. left 10 with offset x 0 becomes 6, and right 50 becomes 54.
        val globalRect = Rect(
            bounds.left.toInt() + viewOffset.x - BOUNDS_PADDING,
            bounds.top.toInt() + viewOffset.y - BOUNDS_PADDING,
            bounds.right.toInt() + viewOffset.x + BOUNDS_PADDING,
            bounds.bottom.toInt() + viewOffset.y + BOUNDS_PADDING,
        )

        // Only the first Text entry is used when a node carries several.
        val text = config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
        val testTag = config.getOrNull(SemanticsProperties.TestTag)
        // Label priority: content description, then text, then test tag.
        val textText = description ?: text ?: testTag ?: ""

        // Spaces are removed, the text is lowercased and it is cut to 22 characters, so "Sign In
        // Now" becomes "signinnow"; an empty label gives an empty identifier.
        val identifier = textText.replace(" ", "").lowercase().take(MAX_IDENTIFIER_LENGTH)
        val screenActionId = buildIdentifierString(nodeType.typeName, testTag, identifier)

        return ScreenAction(
            node.id,
            screenActionId,
            globalRect,
            0,
            nodeType.typeName,
            null,
            null,
        ).also {
            it.setText(textText)
            it.category = nodeType.category
        }
    }

    /**
     * Wraps the recursive walk, so any exception that escapes is logged and the entries collected
     * so far are still returned.
     */
    private fun collectScreenActions(
        viewOffset: Point,
        rootNode: SemanticsNode,
    ): MutableList<Pair<ScreenAction, String>> {
        val result = mutableListOf<Pair<ScreenAction, String>>()
        try {
            traverseAndCollect(viewOffset, result, rootNode)
        } catch (e: Exception) {
            Log.e(TAG_EVENT, "Error collecting screen actions: ${e.message}", e)
        }
        return result
    }

    private fun traverseAndCollect(
        viewOffset: Point,
        result: MutableList<Pair<ScreenAction, String>>,
        node: SemanticsNode,
    ) {
        try {
            // A node lying wholly above the top, or starting below the recorded screen height, is
            // dropped together with its whole subtree, because its children are never visited.
            if (node.boundsInWindow.top > screenHeight || node.boundsInWindow.bottom <= 0) return

            val config = node.config
            val nodeType = ComposeRoleClassifier.classify(config)

            if (nodeType in trackableNodeTypes) {
                val warning = generateWarningIfNeeded(nodeType, config)
                val screenAction = buildScreenAction(node, config, nodeType, viewOffset)
                // Parents are added before their children, so later entries are deeper nodes or
                // later siblings; locateScreenActionInList relies on this order.
                result += screenAction to warning
            }

            node.children.forEach { child ->
                traverseAndCollect(viewOffset, result, child)
            }
        } catch (e: Exception) {
            // A failure in one node loses only that node's remaining work and its subtree; the
            // parent's loop still visits its siblings.
            Log.e(TAG_EVENT, "Error traversing semantics node: ${e.message}", e)
        }
    }

    private fun extractRootSemanticsNode(composeView: ComposeView): SemanticsNode? {
        return try {
            // The ComposeView's first child is taken as the view that holds the semantics owner.
            val androidComposeView = composeView.getChildAt(0)
            androidComposeView?.let {
                extractSemanticsOwner(it)?.rootSemanticsNode
            }
        } catch (e: Throwable) {
            // Throwable is caught rather than Exception, so linkage errors from the reflective
            // read also end in null.
            Log.e(TAG_EVENT, "Failed to extract SemanticsNode from ComposeView: ${e.message}", e)
            null
        }
    }

    private fun extractRootSemanticsNodeFromView(androidComposeView: View): SemanticsNode? {
        return try {
            extractSemanticsOwner(androidComposeView)?.rootSemanticsNode
        } catch (e: Throwable) {
            Log.e(TAG_EVENT, "Failed to extract SemanticsNode from AndroidComposeView: ${e.message}", e)
            null
        }
    }

    private fun extractSemanticsOwner(view: View): SemanticsOwner? {
        // Reads the field reflectively; a missing field, or a value of another type, gives null.
        return semanticsOwnerField?.get(view) as? SemanticsOwner
    }

    /**
     * Searches depth-first in child order and returns the first ComposeView found, so when there
     * are several only the earliest one is used.
     */
    private fun findComposeView(parent: ViewGroup): ComposeView? {
        for (i in 0 until parent.childCount) {
            when (val child = parent.getChildAt(i)) {
                is ComposeView -> return child
                is ViewGroup -> findComposeView(child)?.let { return it }
            }
        }
        return null
    }

    private fun findRootSemanticsNode(viewGroup: ViewGroup): SemanticsNode? {
        // In overlay mode the host view is found by its exact class name and read directly;
        // otherwise a ComposeView is found and its first child is read.
        return if (isOverlay) {
            findViewByClassName(viewGroup, ANDROID_COMPOSE_VIEW_CLASS)
                ?.let(::extractRootSemanticsNodeFromView)
        } else {
            findComposeView(viewGroup)?.let(::extractRootSemanticsNode)
        }
    }

    private fun findViewByClassName(parent: ViewGroup, className: String): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.javaClass.name == className) return child
            if (child is ViewGroup) {
                findViewByClassName(child, className)?.let { return it }
            }
        }
        return null
    }

    /**
     * Only radio buttons with no Text property get a warning; the empty string means none.
     */
    private fun generateWarningIfNeeded(nodeType: ComposeNodeType, config: SemanticsConfiguration): String {
        return if (nodeType == ComposeNodeType.RADIO_BUTTON) {
            val text = config.getOrNull(SemanticsProperties.Text)
            if (text.isNullOrEmpty()) RADIO_BUTTON_WARNING else ""
        } else {
            ""
        }
    }

    /**
     * Shared mode flag read by findRootSemanticsNode and fetchNewData; it is overwritten on every
     * gesture.
     */
    private var isOverlay = false

    @JvmStatic
    fun getComposeScreenActionOnGesture(
        screenTag : String?,
        viewRoot: ViewRootData,
        gestureData: GestureData,
        isOverlay: Boolean,
        onResult: (ScreenAction?) -> Unit,
    ) {
        ComposeTrackerHelper.isOverlay = isOverlay
        this.screenTag = screenTag ?: ""
        val viewGroup = viewRoot.view as? ViewGroup
        if (viewGroup == null) {
            onResult(null)
            return
        }

        // Only the first gesture's height is kept; later view roots do not change it.
        if (screenHeight == 0) {
            screenHeight = viewRoot.bounds.height()
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The work is posted to the main thread, and the shared fields are assigned again
            // inside the task because another gesture may overwrite them before it runs; onResult
            // is then called later, from the main thread.
            Handler(Looper.getMainLooper()).post {
                ComposeTrackerHelper.isOverlay = isOverlay
                ComposeTrackerHelper.screenTag = screenTag ?: ""
                performSemanticsOperations(viewGroup, gestureData, onResult)
            }
        } else {
            performSemanticsOperations(viewGroup, gestureData, onResult)
        }
    }

    private fun getViewOffset(view: View): Point {
        val location = IntArray(2)
        // Gives the screen coordinates of the view's top-left corner, which are added to the
        // window-relative node bounds.
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

    private fun locateScreenActionInList(
        screenActionList: List<Pair<ScreenAction, String>>,
        gesture: GestureData,
    ): ScreenAction? {
        // Walks from the end, so the deepest or last-added node containing the point wins over the
        // parents that enclose it; a null bounds counts as no match.
        for ((action, warning) in screenActionList.asReversed()) {
            if (action.bounds?.contains(gesture.x, gesture.y) != true) continue

            Log.d(TAG_EVENT, "\nCompose ScreenAction Detected: Name: ${action.name}, ID: ${action.id}")
            if (warning.isNotEmpty()) {
                Log.w(TAG_EVENT, warning)
            }
            return action
        }
        return null
    }

    fun performSemanticsOperations(
        viewGroup: ViewGroup,
        gestureData: GestureData,
        onResult: (ScreenAction?) -> Unit,
    ) {
        val rootNode = findRootSemanticsNode(viewGroup)
        if (rootNode == null) {
            onResult(null)
            return
        }

        val viewOffset = getViewOffset(viewGroup)
        // Long presses set the tracker's gesture type before matching.
        if (gestureData.isLongPress()) ScreenActionTracker.gestureType = 2

        // Match against the cached list first; refresh it afterwards for the next gesture.
        val needFreshData = cachedScreenActionList.isEmpty()
        if (needFreshData) {
            val freshData = collectScreenActions(viewOffset, rootNode)
            // An empty collection leaves the old cache in place, so a match can still come from
            // earlier data.
            if (freshData.isNotEmpty()) {
                cachedScreenActionList = freshData
            }
        }

        val matched = locateScreenActionInList(cachedScreenActionList, gestureData)

        if (!needFreshData) {
            val result = collectScreenActions(viewOffset, rootNode)
            if (result.isNotEmpty()) {
                cachedScreenActionList = result
            }
        }

        onResult(matched)
    }

    /**
     * Rebuilds the cache outside a gesture. It must run on the main thread, and it does nothing in
     * overlay mode or when the view yields no semantics root. The view is read directly as the
     * Compose host, while the offset comes from its root view.
     */
    fun fetchNewData(view: ViewGroup) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG_EVENT, "fetchNewData called from non-main thread: ${Thread.currentThread().name}. This should be called from main thread.")
            return
        }

        if (!isOverlay) {
            val currentView = view.rootView
            val viewOffset = getViewOffset(currentView)
            val rootSemanticsNode = extractRootSemanticsNodeFromView(view)
            if (rootSemanticsNode != null) {
                val result = collectScreenActions(viewOffset, rootSemanticsNode)
                if (result.isNotEmpty()) {
                    cachedScreenActionList = collectScreenActions(viewOffset, rootSemanticsNode)
                }
            }
        }
    }

}
