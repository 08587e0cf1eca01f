/*
 * Opens the image whose URI string arrives in the launching intent, and shows the editor tools
 * only if that image is PNG or JPEG and no larger than 20 MB. The image is loaded off the main
 * thread by the loadImage extension on the binding. A picked image from onActivityResult is
 * decoded in the background, shown, and copied into BitmapHolder, and both bitmaps are recycled in
 * onDestroy. onCreate also installs handlers on the static callbacks of the AI, eraser, magic and
 * cutting screens, so their results come back to this activity.
 */
package com.example.backgroundremover.views.imageeditor

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.backgrounderaser.rappidtech.R
import com.backgrounderaser.rappidtech.databinding.ActivityImageEditorBinding
import utils.BitmapHolder
import utils.ImageUtils
import com.example.backgroundremover.views.ai.AiActivity
import com.example.backgroundremover.views.cuttingdetail.CuttingDetailActivity
import com.example.backgroundremover.views.eraser.EraserActivity
import com.example.backgroundremover.views.magic.MagicActivity
import adapter.ToolsAdapter
import model.ToolItem
import editor.AiResultHandler
import detail.BackClickListener
import editor.CutResultHandler
import editor.EraserResultHandler
import editor.MagicResultHandler
import editor.SaveClickListener
import editor.ToolClickListener
import editor.loadImage
import base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class ImageEditorActivity : BaseActivity() {

    val toolsAdapter by lazy {
        ToolsAdapter()
    }
    /**
     * Set to an empty list in onCreate before the checks, so it is initialized even when the image
     * is rejected and the tool setup is skipped.
     */
    lateinit var toolsList: List<ToolItem>

    companion object {
        const val NO_RESULT: Int = 0
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityImageEditorBinding.inflate(layoutInflater)
    }

    val pickImageRequestCode = 102


    /**
     * Only the pick request code is handled, and resultCode is not checked. A null intent or a
     * null URI does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickImageRequestCode) {
            data?.let { intent ->
                intent.data?.let { uri: Uri ->
                    // Decode in the background, then show the result on the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        loadedBitmap = ImageUtils.loadBitmap(this@ImageEditorActivity, uri) {}
                        withContext(Dispatchers.Main) {
                            loadedBitmap?.let {
                                // A mutable ARGB_8888 copy goes to BitmapHolder while the decoded
                                // bitmap is displayed, and onDestroy recycles both.
                                BitmapHolder.bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                                binding.ivShowImage.setImageBitmap(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBarColor(R.color.tool_bar_color)
        setContentView(binding.root)
        // A missing extra becomes the text "null" before parsing, so imageUri is never null after
        // this line.
        imageUri = Uri.parse("${intent.getStringExtra("uri")}")
        toolsList = ArrayList()
        // The tools are only set up when the image can be opened
        run {

            imageUri?.let { mUri ->
                val mimeType: String? = when (mUri.scheme) {
                    ContentResolver.SCHEME_CONTENT -> this@ImageEditorActivity.contentResolver.getType(
                        mUri
                    )

                    else -> {
                        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(mUri.toString())
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
                    }
                }
                // A null type fails every comparison and is rejected too. Returning from run skips
                // the tool list and adapter setup, but the click listeners and result handlers
                // below are still set.
                if (mimeType != "image/png" && mimeType != "image/jpeg" && mimeType != "image/jpg") {
                    ImageUtils.showToast(this@ImageEditorActivity, "file not supported")
                    return@run
                } else {
                    // Bytes by scheme. Schemes other than content and file give 0.0, which always
                    // passes the size limit.
                    val size: Double = when (mUri.scheme) {
                        ContentResolver.SCHEME_CONTENT -> {
                            try {
                                // The size is what available() reports for the opened stream,
                                // which is then closed. A null stream or any exception gives 0.0.
                                this@ImageEditorActivity.contentResolver.openInputStream(mUri)
                                    ?.use { it.available().toDouble() } ?: 0.0
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0.0
                            }
                        }

                        ContentResolver.SCHEME_FILE -> {
                            val file = try {
                                // A null path throws at the !! and is caught as a null file,
                                // giving 0.0. A file that does not exist also reports length 0.
                                File(mUri.path!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            file?.length()?.toDouble() ?: 0.0
                        }

                        else -> {
                            0.0
                        }
                    }
                    // Bytes to MB. For example, 26,214,400 bytes / 1,048,576 = 25.0, which is
                    // rejected. Exactly 20.0 passes.
                    val sizeMb = size / (1024 * 1024)
                    if (sizeMb > 20.0) {
                        ImageUtils.showToast(this@ImageEditorActivity, "Too large image")
                        return@run
                    } else {
                        // The loading indicator is shown on the main thread before loadImage
                        // starts on the IO dispatcher.
                        ImageUtils.showLoading(this@ImageEditorActivity, "Loading...")
                        CoroutineScope(Dispatchers.IO).launch {
                            binding.loadImage(this@ImageEditorActivity, mUri)
                        }
                    }
                }
            }

            // Five tools, shown in this order.
            toolsList = ArrayList<ToolItem>().apply {
                add(ToolItem("Ai", R.drawable.ai))
                add(ToolItem("Eraser", R.drawable.ic_eraser_tool))
                add(ToolItem("Magic", R.drawable.ic_magic_tool))
                add(ToolItem("Cutout", R.drawable.ic_cutimage_tool))
                add(ToolItem("Shapes", R.drawable.ic_crop_tools))
            }

            binding.recyclerviewTools.adapter = toolsAdapter
            toolsAdapter.items = toolsList
            // Clicks on a tool are handled by ToolClickListener with this activity.
            toolsAdapter.onItemClick = ToolClickListener(this)
        }

        binding.ivBackBtn.setOnClickListener(BackClickListener(this))
        binding.ivSaveId.setOnClickListener(SaveClickListener(this))

        // These static callbacks are replaced on every onCreate, so results go to the most
        // recently created editor.
        AiActivity.onAiResult = AiResultHandler(this)
        EraserActivity.bitmapCallback = EraserResultHandler(this)
        MagicActivity.bitmapCallback = MagicResultHandler(this)
        CuttingDetailActivity.onCutResult = CutResultHandler(this)
    }

    /**
     * imageUri is set in onCreate. loadedBitmap is set only after an image is picked through
     * onActivityResult.
     */
    var imageUri: Uri? = null
    var loadedBitmap: Bitmap? = null

    override fun onDestroy() {
        super.onDestroy()
        loadedBitmap?.recycle()
        BitmapHolder.bitmap?.recycle()
    }

    /**
     * Values for a PNG MediaStore entry. DATE_ADDED is in seconds (milliseconds / 1000) and
     * DATE_TAKEN is in milliseconds. The clock is read separately for each, so the two can differ
     * slightly.
     */
    fun buildMediaValues(): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
    }

}
