/*
 * Shows a tappable box that opens the system document picker, then previews the chosen image or
 * the first page of a PDF; when nothing is loaded it shows an add-photo icon and the caller's
 * text. FileSelector keeps the preview bitmap and a local error flag in remembered state. It
 * decodes through loadScaledBitmap in two cases: when uri or showPreview changes, and when the
 * picker returns. The picked uri is forwarded to onDocSelected. The red border and the message
 * appear only when the caller's isError and the local flag are both true. loadScaledBitmap picks
 * its decoding path from the content resolver's MIME type and limits the longer side of the result
 * to 1024 pixels.
 */
@file:JvmName("FileSelectorKt")

package com.pribedex.mobile.app.core.ui.fileselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddAPhoto
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.models.FileType
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import kotlin.math.max

/**
 * The uri seeds the preview on first composition, onClick runs just before the picker opens, and
 * testTagPrefix tags only the error text.
 */
@Composable
fun FileSelector(
    modifier: Modifier = Modifier,
    uri: Uri? = null,
    showPreview: Boolean = false,
    isError: Boolean,
    errorMessage: String,
    acceptedFileTypes: Set<FileType>,
    fileWantedText: @Composable () -> Unit,
    onDocSelected: (Uri?) -> Unit,
    onClick: (() -> Unit)? = {},
    testTagPrefix: String = ""
) {

    val context = LocalContext.current

    // Holds the decoded preview; while it is null, the icon and fileWantedText placeholder are
    // shown instead.
    var bitmap by remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Set true when the box is tapped, stays true if the picker returns null, and is cleared once
    // a document is picked.
    val fileBlockError = remember { mutableStateOf(false) }
    // Lets the effect tell its first run, which only seeds the preview, from later runs caused by
    // a changed uri or showPreview.
    var isInitialLoad by remember { mutableStateOf(true) }
    LaunchedEffect(uri, showPreview) {
        // On the first run, load the bitmap for the initial uri
        if (isInitialLoad) {
            bitmap = uri?.let {
                loadScaledBitmap(context, it)
            }
            isInitialLoad = false
            return@LaunchedEffect
        } else {
            // On later runs, a non-null uri reloads the preview. A null uri with showPreview
            // clears both the preview and the error flag. A null uri without showPreview keeps
            // whatever bitmap is already shown.
            if (uri != null) {
                bitmap = loadScaledBitmap(context, uri)
            } else if (showPreview) {
                bitmap = null
                fileBlockError.value = false
            }
        }
    }

    // OpenDocument yields null when the user cancels; that null still reaches onDocSelected, and
    // it leaves the error flag on.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { selectedUri: Uri? ->
            fileBlockError.value = selectedUri == null
            bitmap = selectedUri?.let { loadScaledBitmap(context, it) }
            onDocSelected(selectedUri)
        }
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(112.dp)
                .background(Color.Transparent, RectangleShape)
                .border(
                    width = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
                    shape = RoundedCornerShape(4.dp),
                    color = if (fileBlockError.value && isError) Color.Red else OutlinedTextFieldDefaults.colors().unfocusedIndicatorColor
                )
                .clickable {
                    // The flag is raised before launching so that a cancelled pick leaves it set;
                    // a successful result then clears it in onResult.
                    onClick?.invoke()
                    fileBlockError.value = true
                    // OpenDocument filters by the MIME strings of the accepted types; an empty set
                    // passes an empty array.
                    launcher.launch(acceptedFileTypes.map { it.value }.toTypedArray())
                }
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The preview is cropped to fill the 112dp box, so parts of a document whose shape
                // differs from the box are cut off.
                if (bitmap != null) {
                    Image(
                        painter = BitmapPainter(bitmap!!.asImageBitmap()),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Rounded.AddAPhoto,
                        contentDescription = Icons.Rounded.AddAPhoto.name,
                        modifier = Modifier.size(26.dp),
                        tint = PrePassTheme.colors.standard.onSurface,
                    )
                    Spacer(modifier = Modifier.size(PrePassTheme.paddings.vertical.m))
                    fileWantedText()
                }
            }
        }

        // Both conditions are needed: the caller decides whether an error applies, and the local
        // flag records that no file came back from the picker.
        if (fileBlockError.value && isError)
            Text(
                text = errorMessage,
                modifier = Modifier
                    .testTagWithPrefix(tag = testTagPrefix)
                    .padding(
                        horizontal = 0.dp,
                        vertical = Paddings().vertical.s
                    ),
                style = TextStyle(
                    fontSize = 13.sp,
                    color = PrePassTheme.colors.standard.error
                )
            )
    }
}

/**
 * With no uri and no accepted types, the preview shows only the empty placeholder state.
 */
@Preview
@Composable
fun PreviewFileSelector() {
    FileSelector(
        isError = false,
        errorMessage = "",
        acceptedFileTypes = emptySet(),
        fileWantedText = { Text(text = "") },
        onDocSelected = {}
    )
}

/**
 * Returns null for an unknown or unsupported MIME type, for an unreadable stream, or for a failed
 * decode; callers then show the placeholder.
 */
fun loadScaledBitmap(context: Context, uri: Uri): Bitmap? {
    val contentResolver = context.contentResolver
    val mimeType = contentResolver.getType(uri)
    val maxSize = 1024

    return when {
        mimeType?.startsWith("image/") == true -> {
            contentResolver.openInputStream(uri)?.use {
                // The first pass reads only the dimensions without allocating pixels. That
                // consumes the stream, which is why a second stream is opened below.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(it, null, options)

                val (width, height) = options.outWidth to options.outHeight
                // For a 4000x3000 image, max(3, 2) gives 3. BitmapFactory rounds this down to a
                // power of two, 2, which decodes at 2000x1500. If the bounds pass fails, the sizes
                // stay negative and the sample size is 1.
                val sampleSize = if (width > maxSize || height > maxSize) {
                    max(width / maxSize, height / maxSize)
                } else {
                    1
                }

                contentResolver.openInputStream(uri)?.use { input ->
                    val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                    // The return is non-local, so a failed decode ends loadScaledBitmap with null;
                    // both use blocks still close their streams.
                    val decodedBitmap = BitmapFactory.decodeStream(input, null, decodeOptions)
                        ?: return null

                    // Sampling alone can leave the image above the limit. Continuing the example,
                    // 2000x1500 gets scale 1024/2000 = 0.512 and becomes 1024x768.
                    if (decodedBitmap.width > maxSize || decodedBitmap.height > maxSize) {
                        val scale = maxSize.toFloat() / max(decodedBitmap.width, decodedBitmap.height)
                        Bitmap.createScaledBitmap(
                            decodedBitmap,
                            max(1, (decodedBitmap.width * scale).toInt()),
                            max(1, (decodedBitmap.height * scale).toInt()),
                            true
                        ).also {
                            // createScaledBitmap can hand back the same instance when nothing
                            // changes, so the source is recycled only when a new bitmap was made.
                            if (it != decodedBitmap) decodedBitmap.recycle()
                        }
                    } else {
                        decodedBitmap
                    }
                }
            }
        }

        // For PDFs only the first page is rendered as the preview.
        mimeType == FileType.PDF.value -> {
            contentResolver.openFileDescriptor(uri, "r")?.let { fileDescriptor ->
                var pdfRenderer: PdfRenderer? = null
                var page: PdfRenderer.Page? = null
                try {
                pdfRenderer = PdfRenderer(fileDescriptor)
                page = pdfRenderer.openPage(0)

                val pageWidth = page.width
                val pageHeight = page.height

                val targetWidth: Int
                val targetHeight: Int

                if (pageWidth > maxSize || pageHeight > maxSize) {
                    // A 2000x1000 page gets scale 0.512 and renders at 1024x512; the max(1, …)
                    // keeps an extremely thin page from reaching a zero dimension.
                    val scale = maxSize.toFloat() / max(pageWidth, pageHeight)
                    targetWidth = max(1, (pageWidth * scale).toInt())
                    targetHeight = max(1, (pageHeight * scale).toInt())
                } else {
                    targetWidth = pageWidth
                    targetHeight = pageHeight
                }

                // PdfRenderer renders into ARGB_8888 bitmaps, and it leaves unpainted areas
                // transparent unless the bitmap is filled first.
                val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                // Set background color to white instead of transparent
                bitmap.eraseColor(android.graphics.Color.WHITE)

                // With no clip rectangle and no transform, the page is stretched to fill the whole
                // target bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                // The page is closed before the renderer that owns it.
                page.close()
                pdfRenderer.close()
                fileDescriptor.close()
                bitmap
                } catch (e: Exception) {
                    // Any failure while opening or rendering returns null, so the placeholder is
                    // shown; runCatching keeps a failing close from escaping the catch.
                    runCatching { page?.close() }
                    runCatching { pdfRenderer?.close() }
                    fileDescriptor.close()
                    null
                }
            }
        }

        else -> null
    }
}
