/*
 * Lets the user drag and pinch a photo under a circular mask, then saves the square under the crop
 * area as a JPEG and returns its content URI. The photo URI arrives as an extra and is loaded with
 * Glide; once it is ready, initializeCroppingTool works out the crop area, the starting scale and
 * translation, and installs the touch handling. Drag and pinch update the shared scale and
 * translation fields and rebuild the ImageView's image matrix from them. When a gesture ends,
 * fitCropArea pulls the translation back so the image keeps covering the crop area. Cancel, back
 * and a failed load all return RESULT_CANCELED with the access point echoed back.
 */
package com.jalleto.mdrtmember.ui.profileImage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.util.FileUtils
import com.jalleto.mdrtmember.widget.TransparentCircleView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Used to crop image
 *
 * 1. Create empty temp local file
 * 2. Draw bitmap from image view and save to the temp local file
 * 3. Return the file's content URI to caller.
 */
class CropToolActivity : BaseActivity() {

    @BindView(R.id.cropImageView)
    lateinit var photoImageView: ImageView

    @BindView(R.id.transparent_circle_view_container)
    lateinit var circleViewContainer: FrameLayout

    @BindView(R.id.save_text_view)
    lateinit var saveButton: Button

    /**
     * Read from the incoming intent and put back unchanged into the cancel result.
     */
    enum class ToolAccessPoint {
        GALLERY,
        CAMERA
    }

    /**
     * Replaced in onCreate by the intent extra, so it becomes null when the caller sends none.
     */
    private var accessPoint: ToolAccessPoint? = ToolAccessPoint.GALLERY

    var metrics: DisplayMetrics? = null
    private var resultUri: Uri? = null
    /**
     * The pivot is the image centre in image coordinates. Every matrix here is built as scale
     * about this pivot, then post-translate by currentTranslateX/Y.
     */
    private var currentPivotX: Float = 0.toFloat()
    private var currentPivotY: Float = 0.toFloat()
    private var currentTouchPositionX: Float = 0.toFloat()
    private var currentTouchPositionY: Float = 0.toFloat()
    private var currentTranslateX: Float = 0.toFloat()
    private var currentTranslateY: Float = 0.toFloat()
    private var currentScale: Float = 0.toFloat()
    /**
     * These defaults hold only until initializeCroppingTool replaces both limits from the loaded
     * image.
     */
    private var minScale = 0.75f
    private var maxScale = 2f
    private var imageWidth: Float = 0.toFloat()
    private var imageHeight: Float = 0.toFloat()
    /**
     * Captured once at load time; fitCropArea measures its bounds relative to these starting
     * values.
     */
    private var initTranslateX: Float = 0.toFloat()
    private var initTranslateY: Float = 0.toFloat()
    private var initScale: Float = 0.toFloat()
    /**
     * Set on ACTION_DOWN and cleared when a second pointer goes down, so a pinch stops dragging
     * until the next fresh touch.
     */
    private var isSingleTouch: Boolean = false
    /**
     * True when the image was scaled to match the view width, so any overflow is vertical;
     * fitCropArea adds its overflow term on that axis only.
     */
    private var fitVertically: Boolean = false
    /**
     * Both are in pixels and set at load time. The save path and fitCropArea read the same values,
     * so the saved square matches the bounds the image is held to.
     */
    private var cropAreaTopMargin = 0f
    private var cropAreaSize = 0f

    private lateinit var scaleGestureDetector: ScaleGestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_tool)

        ButterKnife.bind(this)
        setStatusBarColor(Color.BLACK)

        intent?.let {
            val photoUri = it.getParcelableExtra<Uri>(EXTRA_PHOTO_DATA)

            // The cast is to a nullable type, so a missing extra yields null rather than an
            // exception.
            accessPoint = it.getSerializableExtra(EXTRA_ACCESS_TYPE) as ToolAccessPoint?

            Glide.with(this).load(photoUri).listener(object : RequestListener<Drawable> {
                // Shows a toast and leaves through the cancel path. Returning false lets Glide go
                // on with its normal failure handling for the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.v(TAG, "onLoadFailed() - Load image failed")
                    Toast.makeText(this@CropToolActivity, getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
                    onCancelClicked()
                    return false
                }

                // Returning true tells Glide the listener has set the drawable itself. Glide
                // therefore does not apply it to photoImageView a second time.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // For a drawable with an intrinsic size, minimumWidth and minimumHeight return
                    // that size, otherwise 0.
                    Log.v(TAG, "onResourceReady() - Image size: " + resource.minimumWidth + "x" + resource.minimumHeight)

                    imageWidth = (resource.minimumWidth).toFloat()
                    imageHeight = (resource.minimumHeight).toFloat()

                    // Only an image larger than the view on both axes is shrunk. Example: a
                    // 4000x3000 image in a 1080x1500 view has ratios 0.27 and 0.5; the smaller one
                    // gives 1080x810. Any other image keeps its own size.
                    if (imageWidth > photoImageView.width) {
                        // need to resize
                        if (imageHeight > photoImageView.height) {
                            photoImageView.setImageDrawable(resize(resource))
                        } else {
                            photoImageView.setImageDrawable(resource)
                        }
                    } else {
                        photoImageView.setImageDrawable(resource)
                    }

                    // Initialize the cropping tool
                    initializeCroppingTool()

                    // Revealed only once the crop state has been computed, since saving reads
                    // cropAreaSize and cropAreaTopMargin.
                    saveButton.visibility = View.VISIBLE

                    return true
                }
            }).into(photoImageView)
        }

        // If this is still null when initializeCroppingTool runs, it falls back to the
        // high-density margin.
        metrics = resources.displayMetrics

        // Clearing the transformation method shows the button label as written instead of in the
        // default all-caps style.
        saveButton.transformationMethod = null
    }

    override fun injectComponent(appComponent: AppComponent?) {
        // The !! throws if no component is supplied.
        appComponent!!.inject(this as BaseActivity)
    }

    @OnClick(R.id.cancel_text_view)
    fun onCancelClicked() {
        onBackPressed()
    }

    /**
     * Also reached from a failed load. The result is always RESULT_CANCELED and carries the access
     * point.
     */
    override fun onBackPressed() {
        val result = Intent()
        result.putExtra(EXTRA_ACCESS_TYPE, accessPoint)

        setResult(Activity.RESULT_CANCELED, result)
        super.onBackPressed()
    }

    @OnClick(R.id.save_text_view)
    fun onSaveClicked() {
        // A square bitmap the size of the crop area. RGB_565 has no alpha channel, so it holds no
        // transparency.
        val canvasBitmap =
            Bitmap.createBitmap(cropAreaSize.toInt(), cropAreaSize.toInt(), Bitmap.Config.RGB_565)

        val canvas = Canvas(canvasBitmap)
        // Shifts the canvas left by the side spacing and up by the top margin, so the crop area's
        // top-left corner lands at the bitmap origin. Whatever falls outside the square is
        // clipped. The margin is truncated to whole pixels first.
        canvas.translate(
            (-resources.getDimensionPixelSize(R.dimen.spacing_small).toFloat()),
            (-cropAreaTopMargin.toInt()).toFloat()
        )
        photoImageView.draw(canvas)

        persistImage(canvasBitmap)
    }

    /**
     * Scales uniformly to fit inside the view. As a side effect it overwrites imageWidth and
     * imageHeight, which later scale and pivot maths depend on. The cast requires a
     * BitmapDrawable; any other type throws ClassCastException.
     */
    private fun resize(image: Drawable): Drawable {
        val bitmap = (image as BitmapDrawable).bitmap
        val ratioWidth = photoImageView.width / imageWidth
        val ratioHeight = photoImageView.height / imageHeight

        imageWidth *= Math.min(ratioWidth, ratioHeight)
        imageHeight *= Math.min(ratioWidth, ratioHeight)

        val bitmapResized = Bitmap.createScaledBitmap(bitmap, imageWidth.toInt(), imageHeight.toInt(), false)
        return BitmapDrawable(resources, bitmapResized)
    }

    /**
     * Reads view widths and heights, so it must run after layout. It runs from onResourceReady.
     */
    private fun initializeCroppingTool() {
        currentPivotX = imageWidth / 2
        currentPivotY = imageHeight / 2

        // Calculate the crop area size
        cropAreaSize = circleViewContainer.width - 2 * resources.getDimension(R.dimen.spacing_small)
        // Screens at or below DENSITY_HIGH get one spacing_huge; denser screens, or missing
        // metrics, get two. The same margin goes to the circle view, the save offset and the fit
        // bounds.
        cropAreaTopMargin =
            metrics?.let {
                if (it.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                    resources.getDimension(R.dimen.spacing_huge)
                } else {
                    2 * resources.getDimension(R.dimen.spacing_huge)
                }
            } ?: 2 * resources.getDimension(R.dimen.spacing_huge)

        // Construct the circle view with optimal size
        circleViewContainer.addView(
            TransparentCircleView(
                this,
                R.color.black_50,
                android.R.color.white, R.dimen.divider_height,
                cropAreaTopMargin
            )
        )

        // Calculate initial translation of the photo image
        initTranslateX = (photoImageView.width / 2 - imageWidth / 2)
        // This is the offset that centres the unscaled image in the view, e.g. (1080-1080)/2 = 0
        // and (1500-810)/2 = 345.
        initTranslateY = (photoImageView.height / 2 - imageHeight / 2).toFloat()
        currentTranslateX = initTranslateX
        currentTranslateY = initTranslateY

        // Taking the larger ratio makes the image cover the whole view. For a 1080x810 image in a
        // 1080x1500 view, scaleX is 1 and scaleY is about 1.85, so the scale is 1.85 and
        // fitVertically is false.
        val scaleX = photoImageView.width.toFloat() / imageWidth
        val scaleY = photoImageView.height.toFloat() / imageHeight
        currentScale = Math.max(scaleX, scaleY)
        fitVertically = scaleX >= scaleY

        initScale = currentScale
        // This is the scale at which the shorter side equals the crop area, e.g. 1048/810 ≈ 1.29.
        // maxScale is twice the starting scale, about 3.7 here.
        minScale = if (imageWidth > imageHeight) cropAreaSize / imageHeight else cropAreaSize / imageWidth
        maxScale = 2 * currentScale

        Log.v(
            TAG,
            "imageViewSize: "
                    + photoImageView.width
                    + "x"
                    + photoImageView.height
                    + " cropAreaSize:"
                    + cropAreaSize
                    + " maxScale: "
                    + maxScale
                    + " minScale:"
                    + minScale
                    + " currentScale:"
                    + currentScale
                    + " initTranslate:"
                    + initTranslateX
                    + "x"
                    + initTranslateY
                    + " initScale:"
                    + initScale
        )

        // Applies the starting scale about the image centre plus the centring offset, before any
        // gesture.
        val moveImageViewMatrix = Matrix()
        moveImageViewMatrix.setScale(currentScale, currentScale, currentPivotX, currentPivotY)
        moveImageViewMatrix.postTranslate(initTranslateX, initTranslateY)
        photoImageView.imageMatrix = moveImageViewMatrix

        // Listen to scale gesture
        scaleGestureDetector =
            ScaleGestureDetector(this, object : ScaleGestureDetector.OnScaleGestureListener {
                // Both next scales use the same factor, so the two checks act as one. A step that
                // would leave [minScale, maxScale] is rejected whole rather than clamped.
                // Returning false lets the detector keep accumulating the factor from the last
                // accepted event. Translation is kept and the pivot stays at the image centre.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val nextWidthScale = currentScale * detector.scaleFactor
                    val nextHeightScale = currentScale * detector.scaleFactor

                    if (nextWidthScale < minScale || nextHeightScale < minScale) {
                        return false
                    }

                    // Validate scale factor
                    if (nextWidthScale > maxScale || nextHeightScale > maxScale) {
                        return false
                    }

                    currentScale = nextWidthScale
                    currentScale = nextHeightScale

                    val moveImageViewMatrix = Matrix()
                    moveImageViewMatrix.setScale(
                        currentScale,
                        currentScale,
                        currentPivotX,
                        currentPivotY
                    )
                    moveImageViewMatrix.postTranslate(currentTranslateX, currentTranslateY)
                    photoImageView.imageMatrix = moveImageViewMatrix
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                // Once the pinch ends, the translation is clamped to the new scale.
                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    fitCropArea()
                }
            })

        // Touch and move
        circleViewContainer.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)

            // Each event first goes to the scale detector. The listener returns true for all of
            // them so the container keeps receiving the whole gesture stream.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isSingleTouch = true
                    currentTouchPositionX = event.x
                    currentTouchPositionY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isSingleTouch) {
                        // Adds the movement since the previous event, then stores this position as
                        // the new reference.
                        currentTranslateX += event.x - currentTouchPositionX
                        currentTranslateY += event.y - currentTouchPositionY

                        currentTouchPositionX = event.x
                        currentTouchPositionY = event.y

                        val moveImageViewMatrix = Matrix()

                        moveImageViewMatrix.setScale(
                            currentScale,
                            currentScale,
                            currentPivotX,
                            currentPivotY
                        )
                        moveImageViewMatrix.postTranslate(currentTranslateX, currentTranslateY)
                        photoImageView.imageMatrix = moveImageViewMatrix
                    }
                }

                // Clamps after a drag. A second finger disables dragging for the rest of the
                // gesture.
                MotionEvent.ACTION_UP -> fitCropArea()

                MotionEvent.ACTION_POINTER_DOWN -> isSingleTouch = false
            }
            true
        }
    }

    /**
     * Finds the largest translation (top/left), where the image's near edge meets the crop area's
     * near edge. The scale-ratio terms offset the growth caused by scaling about the image centre.
     * The overflow term is added only on the axis where the scaled image exceeds the view.
     */
    private fun fitCropArea() {
        val top: Float
        val left: Float
        if (fitVertically) {
            top =
                cropAreaTopMargin +
                        circleViewContainer.height * (currentScale / initScale - 1) / 2 +
                        (imageHeight * currentScale - circleViewContainer.height * currentScale / initScale) / 2 +
                        initTranslateY
            left =
                resources.getDimension(R.dimen.spacing_small) +
                        circleViewContainer.width * (currentScale / initScale - 1) / 2 + initTranslateX
        } else {
            top =
                cropAreaTopMargin + circleViewContainer.height * (currentScale / initScale - 1) / 2 +
                        initTranslateY
            left =
                resources.getDimension(R.dimen.spacing_small) +
                        circleViewContainer.width * (currentScale / initScale - 1) / 2 +
                        (imageWidth * currentScale - circleViewContainer.width * currentScale / initScale) / 2 + initTranslateX
        }

        // The lowest allowed translation puts the image's far edge on the crop area's far edge.
        // The allowed range spans scaled size minus cropAreaSize.
        val bottom = top - imageHeight * currentScale + cropAreaSize
        val right = left - imageWidth * currentScale + cropAreaSize

        var isMatrixChanged = false

        if (currentTranslateY > top) {
            currentTranslateY = top
            isMatrixChanged = true
        } else if (currentTranslateY < bottom) {
            currentTranslateY = bottom
            isMatrixChanged = true
        }

        if (currentTranslateX > left) {
            currentTranslateX = left
            isMatrixChanged = true
        } else if (currentTranslateX < right) {
            currentTranslateX = right
            isMatrixChanged = true
        }

        // The matrix is rebuilt only if an axis was actually clamped.
        if (isMatrixChanged) {
            val moveImageViewMatrix = Matrix()
            moveImageViewMatrix.setScale(currentScale, currentScale, currentPivotX, currentPivotY)
            moveImageViewMatrix.postTranslate(currentTranslateX, currentTranslateY)
            photoImageView.imageMatrix = moveImageViewMatrix
        }
    }

    /**
     * Creates a file through FileUtils and turns it into a content URI with FileProvider; the
     * authority must match a provider declared in the manifest. Write errors are only logged, and
     * the URI is still returned with RESULT_OK.
     */
    private fun persistImage(canvasBitmap: Bitmap) {
        var imageFile: File?
        try {
            // Create an image file name
            imageFile = FileUtils.createImageFile(this)
            resultUri = FileProvider.getUriForFile(
                this, "com.jalleto.mdrtmember.provider",
                imageFile
            )
        } catch (ex: IOException) {
            imageFile = null
        }

        if (imageFile == null) {
            finish()
        }

        try {
            val fos = FileOutputStream(imageFile)
            // JPEG at quality 100; the stream is flushed and closed only when no exception is
            // thrown before that.
            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "Error writing bitmap", e)
        }

        val result = Intent()
        result.putExtra(EXTRA_RESULT_URI, resultUri)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        private val TAG = CropToolActivity::class.java.simpleName

        /**
         * Intent extra keys. EXTRA_ACCESS_TYPE is used both for input and in the cancel result.
         */
        const val EXTRA_PHOTO_DATA = "EXTRA_PHOTO_DATA"
        const val EXTRA_RESULT_URI = "EXTRA_RESULT_URI"
        const val EXTRA_ACCESS_TYPE = "EXTRA_ACCESS_TYPE"
    }
}
