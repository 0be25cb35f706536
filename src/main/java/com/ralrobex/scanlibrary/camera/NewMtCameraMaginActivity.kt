/*
 * Runs a camera screen that shows a live preview, takes a photo, compresses it and sends its path
 * to a CameraViewModel request chosen by the launch intent's viewFromType. onCreate sets up the
 * view model observers and finds the views, and it starts the camera only once permissions are
 * granted; listeners are attached last. startCamera waits for the camera provider and then
 * bindCameraUseCases binds preview, capture and analysis in one pass, refreshes cameraControl and
 * installs tap-to-focus. Switching cameras or changing the flash mode rebinds everything through
 * startCamera. Results come back through LiveData observers, which close the loading dialog that
 * handleCapturedImage opened and show a toast or a result dialog.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse
import com.ralrobex.scanlibrary.camera.utils.ImageCompressUtils
import com.ralrobex.scanlibrary.camera.view.CameraTouchHelper
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.ralrobex.scanlibrary.utils.PreferenceHelper
import com.google.common.util.concurrent.ListenableFuture
import com.scan.library.R
import com.scan.library.dialog.LandscapeResultDialog
import com.scan.library.dialog.LoadingDialog
import com.scan.library.viewmodel.CameraViewModel
import com.vision.camera.utils.image.ImageUtils
import com.vision.camera.utils.image.YuvToRgbConverter
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Activity hosting the camera; every callback it registers runs on the main thread, because each
 * one is given the main executor.
 */
class NewMtCameraMaginActivity : AppCompatActivity() {
    /**
     * Found in onCreate and used with !! by the tap and focus callbacks, so it must exist in the
     * layout.
     */
    private var focusView: FocusImageView? = null
    /**
     * Null until the first successful bind and replaced on each rebind; zoom changes made before
     * that are dropped by the safe call.
     */
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null
    private var linearZoomSeekBar: SeekBar? = null
    private var lightZoomSeekBar: SeekBar? = null
    private var previewView: PreviewView? = null
    /**
     * Taken only from the first analyzed frame, at the moment bitmapBuffer is allocated.
     */
    private var rotationDegrees = 0
    /**
     * Starts false, and while it stays false every analysis frame is closed without being
     * converted.
     */
    private var isAnalyzing: Boolean = false
    private var imageCapture: ImageCapture? = null
    /**
     * Created near the end of onCreate even when the permission branch calls finish, because
     * finish does not return early, so the shutdown in onDestroy finds it initialized.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var viewModel: CameraViewModel? = null
    private var loadingDialog: LoadingDialog? = null

    private var photoViewButton: ImageButton? = null

    /**
     * Allocated once from the first frame's width and height and reused for every later frame.
     */
    private lateinit var bitmapBuffer: Bitmap

    /**
     * Read only when ImageCapture is built, so a new value takes effect only after startCamera
     * rebinds.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF

    /**
     * Toggled by the switch button; the next bind uses it.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private lateinit var converter: YuvToRgbConverter

    /**
     * Persisted through PreferenceHelper; once it is true, missing permissions make the screen
     * close instead of asking again.
     */
    private var hasGetPermission by PreferenceHelper("ISHASCAMERAPERMISS", false)

    /**
     * Null until the token LiveData emits; the default recognition branch falls back to an empty
     * token.
     */
    private var tokenBean: DiscernTokenBean? = null

    /**
     * Read from the intent in onCreate and defaults to 0; it picks the request in
     * handleCapturedImage.
     */
    private var viewFromType = 0

    /**
     * Kept so the landscape observer can show the photo that was sent next to the returned image.
     */
    private var capturedImagePath: String = ""

    /**
     * Called after each successful bind, so each rebind installs a new helper that replaces the
     * preview's touch listener. Only a single tap does anything; it needs cameraControl from that
     * bind.
     */
    private fun setupTouchFocus() {
        val touchHelper = CameraTouchHelper(this)
        touchHelper.setListener(object : CameraTouchHelper.Listener {
            @SuppressLint("LongLogTag")
            override fun onSingleTap(x: Float, y: Float) {
                Log.d(TAG, "单击")
                // The factory maps view coordinates to sensor coordinates, so x and y can be
                // passed as raw touch positions.
                val factory: MeteringPointFactory? = previewView?.meteringPointFactory
                val point: MeteringPoint? = factory?.createPoint(x, y)
                val action: FocusMeteringAction? = with(point) {
                    // Autofocus only, with no exposure or white-balance metering; the !! requires
                    // previewView to be set.
                    FocusMeteringAction.Builder(this!!, FocusMeteringAction.FLAG_AF).apply {
                        //3秒后自动取消对焦
                        setAutoCancelDuration(3, TimeUnit.SECONDS)
                    }.build()
                }
                // The indicator is shown at the tap point at once, before the focus outcome is
                // known.
                focusView!!.showAt(Point(x.toInt(), y.toInt()))

                val future = cameraControl!!.startFocusAndMetering(action!!)
                // The listener runs on the main thread after the future completes, so focusResult
                // can update the view and its get call does not block.
                future.addListener(Runnable { focusResult(future) }, ContextCompat.getMainExecutor(this@NewMtCameraMaginActivity))
            }

            override fun onDoubleTap(x: Float, y: Float) {
            }

            override fun onZoom(scale: Float, ds: Float) {
            }

            override fun onBrightness(diff: Float) {

            }

        })
        previewView?.setOnTouchListener(touchHelper)
    }

    /**
     * Turns a finished focus request into the indicator's success or failure state. A cancelled or
     * failed request makes get throw, and that is only logged.
     */
    private fun focusResult(future: ListenableFuture<FocusMeteringResult>) {
        try {
            val focusResult = future.get()
            if (focusResult.isFocusSuccessful) {
                focusView!!.onFocusSuccess()
            } else {
                focusView!!.onFocusFailed()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Sets brightness for this window only, on a 0 to 1 scale; 0.5f is half brightness.
     */
    private fun setScreenBrightness(num: Float) {
        val window = window
        val params = window.attributes
        params.screenBrightness = num
        window.attributes = params
    }

    private fun makeStatusBarTransparent() {
        // make full transparent statusBar
        var mWindow: Window? = null
        // Below API 21 nothing is changed and the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWindow = window
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // These flags let the layout draw under the status bar, which is then made
            // transparent.
            mWindow.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            mWindow.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Returns false at the first permission not granted; an empty list would return true.
     */
    private fun hasAllPermissions(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    baseContext, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Creates the loading dialog and view model and subscribes to three LiveData streams tied to
     * this activity's lifecycle; the two result observers close the dialog that
     * handleCapturedImage shows.
     */
    private fun setupViewModel() {
        loadingDialog = LoadingDialog(this, R.style.dialog)
        viewModel = ViewModelProviders.of(this)[CameraViewModel::class.java]
        // Only stores the token; it is read later when a recognition request is sent.
        viewModel?.getToken()?.observe(this) { token: DiscernTokenBean -> tokenBean = token }
        viewModel?.getRecognizedText()?.observe(this
        ) { s: String ->
            loadingDialog?.dismiss()
            Toast.makeText(this,s,Toast.LENGTH_SHORT).show()
        }
        // 风景去噪返回结果
        viewModel?.getLandscapeResult()?.observe(
            this
        ) { result: MtLandscapeResponse ->
            Log.d("HttpManager",  "风景去噪》》" + result)
            // The dialog is dismissed before the empty check, so it closes on both the failure path
            // and the success path.
            loadingDialog?.dismiss()
            // A null or empty list gets a toast and no dialog.
            if (result.media_info_list.isNullOrEmpty()){
                Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show()
                return@observe
            }
            val resultDialog = LandscapeResultDialog(this@NewMtCameraMaginActivity, R.style.dialog)
            // Only the first entry's media_data is shown, next to the stored captured path.
            resultDialog.setImages(capturedImagePath, result.media_info_list!![0].media_data)
            resultDialog.show()
        }
    }

    @SuppressLint("LongLogTag")
    private fun startCamera() {
        // Asynchronous: the provider is bound on the main thread once it is ready. Each call
        // rebinds every use case with the current selector and flash mode.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(Runnable { bindCameraUseCases(cameraProviderFuture) }, ContextCompat.getMainExecutor(this))
    }

    private fun setupListeners() {

        findViewById<View>(R.id.back)?.setOnClickListener { view: View? ->
            finish()
        }
        // 屏幕亮度调节
        lightZoomSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Maps progress onto the 0 to 1 brightness scale; progress 128 gives about 0.502.
                setScreenBrightness((progress / 255.0).toFloat())
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }


            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // 相机线性缩放调节
        linearZoomSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("LongLogTag")
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Maps progress onto CameraX's 0 to 1 linear zoom; progress 50 gives 0.5.
                val current = (progress / 100.0).toFloat()

                Log.e(TAG, "onProgressChanged: progress:$progress, current:$current, mCameraControl: $cameraControl")
                cameraControl?.setLinearZoom(current)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // 拍照按钮点击事件
        findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener {
            takePhoto()
        }

        // 切换相机按钮点击事件
        findViewById<ImageButton>(R.id.camera_switch_button).setOnClickListener {
            // Any selector other than the front one switches to the front camera, so the button
            // alternates between the two.
            cameraSelector = if (CameraSelector.DEFAULT_FRONT_CAMERA == cameraSelector)
                CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            startCamera()
        }

        // 相册点击事件
        photoViewButton?.setOnClickListener {
            val intent = Intent(this, PhotoViewActivity::class.java)
            startActivity(intent)
        }

        // 闪光灯点击事件
        val flashSwitchButton = findViewById<ImageButton>(R.id.flash_switch_button)
        flashSwitchButton.setOnClickListener {
            // Cycles OFF to ON to AUTO and back to OFF, updating the icon to match the new mode.
            when (flashMode) {
                ImageCapture.FLASH_MODE_AUTO -> {
                    flashMode = ImageCapture.FLASH_MODE_OFF
                    flashSwitchButton.setImageResource(R.drawable.stop_flash)
                }
                ImageCapture.FLASH_MODE_ON -> {
                    flashMode = ImageCapture.FLASH_MODE_AUTO
                    flashSwitchButton.setImageResource(R.drawable.auto_flash)
                }
                ImageCapture.FLASH_MODE_OFF -> {
                    flashMode = ImageCapture.FLASH_MODE_ON
                    flashSwitchButton.setImageResource(R.drawable.open_flash)
                }
                else -> {}
            }
            // Rebinding is what applies the new flash mode, since it is only read when
            // ImageCapture is built.
            startCamera()
        }
    }

    /**
     * The get call does not block, because this runs from the future's listener after the provider
     * is ready. Preview, capture and analysis are built fresh on each call and bound together.
     */
    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(previewView?.surfaceProvider)
        }
        // Minimize-latency mode favours capture speed over image quality; the flash mode is fixed
        // here for this bind.
        imageCapture = ImageCapture.Builder().setFlashMode(flashMode).setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()

        // Keep-only-latest drops older frames while one is being handled, so a slow analyzer on
        // the main thread never builds a queue.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            // The analyzer can then be assigned to the instance
            .also {
                it.setAnalyzer(ContextCompat.getMainExecutor(this)) { image -> onImageAnalyzed(image) }
            }
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // Bind use cases to camera
            val camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
            // Refreshed on every bind because a rebind, for example after switching cameras, gives
            // a new camera.
            cameraControl = camera.cameraControl
            cameraInfo = camera.cameraInfo

            // Placed after the control is assigned because the tap handler uses cameraControl with
            // !!.
            setupTouchFocus()
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    private fun onImageAnalyzed(image: ImageProxy) {
        // A frame is handed to processImage only while isAnalyzing is true; otherwise it is closed.
        when (isAnalyzing) {
            true -> {
                processImage(image)
            }
            false -> image.close()
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError", "WrongViewCast", "UnsafeOptInUsageError")
    private fun processImage(image: ImageProxy) {
        // The first frame fixes the buffer size and rotation; later frames are converted into that
        // same buffer.
        if (!::bitmapBuffer.isInitialized) {
            Log.d("测试", "方向：" + image.imageInfo.rotationDegrees)
            rotationDegrees = image.imageInfo.rotationDegrees
            bitmapBuffer = Bitmap.createBitmap(
                image.width,
                image.height,
                Bitmap.Config.ARGB_8888
            )
        }
        // 将图片数据存入到 bitmapBuffer 中
        image.use {
            converter.convert(image.image!!, bitmapBuffer)
        }
        // Layout params are in pixels, so these fixed values set the box's margins and size on
        // every processed frame.
        findViewById<View>(R.id.box_prediction).apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 20
                leftMargin = 30
                width = 400
                height = 500
            }
        }
    }

    /**
     * Does nothing before the first bind, because imageCapture is still null then. The file is
     * named after the current time in milliseconds and saved under the public DCIM Camera folder.
     */
    private fun takePhoto() {
        imageCapture?.let { imageCapture ->
            // Create a unique file to store the image
            val name = System.currentTimeMillis().toString() + ".png"
            val savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()+File.separator+"Camera"
            val photoFile = File(savePath, name)

            // Configure the ImageCapture output options to save the image to a file
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // Set up image capture listener, which is triggered after photo has been taken
            imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                @SuppressLint("LongLogTag")
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Size before compression, logged next to the compressed file's size for
                    // comparison.
                    val originLength = ImageCompressUtils.getFileSize(photoFile.absolutePath)
                    // The path returned by compression is what gets sent on. An empty path is
                    // treated as a failure in handleCapturedImage.
                    val result = ImageCompressUtils.compressQuality(photoFile.absolutePath)
                    Log.d("HttpManager",  "压缩前" + originLength + "压缩后" + ImageCompressUtils.getFileSize(result))
                    handleCapturedImage(result)
                }
            })
        }
    }

    /**
     * Stores the path before checking it, so an empty path also replaces capturedImagePath. A
     * non-empty path shows the loading dialog, which the observers in setupViewModel later
     * dismiss.
     */
    private fun handleCapturedImage(imagePath: String) {
        capturedImagePath = imagePath
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("识别异常，请稍后重试。")
            return
        }
        loadingDialog?.show()
        // The dialog is shown even if viewModel is null, in which case no request is sent.
        if (viewModel != null) {
            // viewFromType comes from the launching intent and defaults to 0. Values 1–11 go to
            // the matching Meitu image service, and any other value, including 0, sends a
            // recognition request with the stored token, or an empty one, which the service
            // refuses, when no token came.
            when (viewFromType) {
                1 -> viewModel?.requestBeauty(imagePath)
                2 -> viewModel?.requestFilter(imagePath)
                3 -> viewModel?.requestMtStyle(imagePath)
                4 -> viewModel?.requestSketch(imagePath)
                5 -> viewModel?.requestCertified(imagePath)
                6 -> viewModel?.requestBeard(imagePath)
                7 -> viewModel?.requestDenoise(imagePath)
                8 -> viewModel?.requestAiQuality(imagePath)
                9 -> viewModel?.requestFoodSegment(imagePath)
                10 -> viewModel?.requestEmoji(imagePath)
                11 -> viewModel?.requestMosaicStyle(imagePath)
                //默认
                else -> {
                    viewModel?.requestRecognize(tokenBean?.access_token ?: "", imagePath, fromViewType = viewFromType)
                }

            }
        }

    }

    /**
     * The view model is set up before the views are found, and listeners are attached last. For
     * that reason the progress values set here trigger no seek bar callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mt_camera_layout)
        // 获取传递的值
        viewFromType = intent.getIntExtra("viewFromType", 0)
        setupViewModel()
        makeStatusBarTransparent()

        linearZoomSeekBar = findViewById(R.id.linear_zoom)
        lightZoomSeekBar = findViewById(R.id.light_zoom)
        previewView = findViewById(R.id.viewFinder)
        linearZoomSeekBar?.progress = 0
        setScreenBrightness(0.5f) // 初始化屏幕亮度为0.5
        // 0.5 times 255 is 127.5, which toInt truncates to 127, so the slider sits just under the
        // 0.5 brightness set above.
        lightZoomSeekBar?.progress = (0.5f * 255.0).toInt()

        focusView = findViewById(R.id.focus_view)

        // Request camera permissions
        if (hasAllPermissions()) {
            startCamera()
        } else {
            // Permissions are requested only while the stored flag is false; after any earlier
            // result, missing permissions end the screen.
            if (!hasGetPermission) {
                ActivityCompat.requestPermissions(
                    this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
                )
            } else {
                Toast.makeText(this,"没有相机授权与本地存储权限授权，无法使用！",Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        cameraExecutor = Executors.newSingleThreadExecutor()
        converter = YuvToRgbConverter(this)

        photoViewButton = findViewById(R.id.photo_view_button)
        // 控件都已获取后再设置监听
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown our background executor
        cameraExecutor.shutdown()
    }

    /**
     * Any result for this request code sets the flag, whether or not access was granted, and then
     * all permissions are checked again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            hasGetPermission = true
            if (hasAllPermissions()) {
                startCamera()
            } else {
                Toast.makeText(this,"没有相机授权与本地存储权限授权，无法使用！",Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Refreshes the gallery button on each resume with the last entry from the app pictures
     * folder, cropped to a circle, or with a placeholder when that folder has no images.
     */
    override fun onResume() {
        super.onResume()
        ImageUtils.getImages(PathUtils.getExternalAppPicturesPath()).also {
            //更新一下图片
            if (it.isNotEmpty()) {
                Glide.with(this)
                    .load(it[it.size - 1])
                    .apply(RequestOptions.circleCropTransform())
                    .into(photoViewButton!!)
            } else {
                Glide.with(this)
                    .load(R.drawable.camera_ic_photo)
                    .apply(RequestOptions.circleCropTransform())
                    .into(photoViewButton!!)
            }
        }
    }

    companion object {
        private const val TAG = "NewMtCameraMaginActivity"
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Both permissions must be granted before the camera starts.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
