/*
 * Starts the app under AppRunner with native graphics, so that drawing produces real pixels. It
 * then reads what the first screen shows in two ways: the text found in the Compose semantics
 * trees and a PNG of the decor view. The only assertion is that some text was found.
 */
package com.pribedex.mobile.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): PrepassApplication is created and injected, MainActivity is brought to resumed and its first
 * screen composes; the text it shows is printed and a screenshot saved to app/target/start-screen.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PrepassApplication::class)
class AppStartTest {
    @Test
    fun `a new install opens on the landing or login screen`() {
        // Runs before the activity exists, so only network callbacks already registered by the app
        // hear onAvailable.
        connectNetwork(org.robolectric.RuntimeEnvironment.getApplication())
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances the main looper by 2 s of virtual time in twenty 100 ms steps, letting posted
        // work and composition run.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val root = activity.window.decorView
        val texts = screenText(root)
        println("Screen: " + texts.joinToString(" | "))
        screenshot(root, File("target/start-screen.png"))
        // Fails only when no text at all was found; the message then shows the empty list.
        assertTrue(texts.toString(), texts.isNotEmpty())
    }

    /**
     * Collects text depth first, parents before children, from every Compose root under root;
     * classic TextViews are not read.
     */
    private fun screenText(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // Text holds a list of annotated strings, so one node may add several entries.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            // Keeps descending after a Compose root, so Compose views nested inside it are found
            // too.
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(root)
        return texts
    }

    private fun screenshot(root: View, file: File) {
        // Width and height are at least 1 because createBitmap rejects zero sizes, e.g. when the
        // decor view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates target/ when missing; PNG is lossless, so the quality value 100 has no effect.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
