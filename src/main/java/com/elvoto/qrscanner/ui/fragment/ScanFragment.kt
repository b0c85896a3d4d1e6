/*
 * Runs a camera barcode scanner screen with gallery import, flashlight and front/back camera
 * toggles, and sends each decoded result to a result screen. Scans from the scanner view's
 * delegate go to the view model for storage. Picked images are turned into file paths and sent to
 * the view model for decoding. The view model reports back through two LiveData streams observed
 * in setupView, and both streams end in handleScanResult, which opens ScanResultActivity. Camera
 * and storage access are gated by runtime permissions, with request codes routing the grant and
 * denial callbacks. The camera starts in onResume and stops in onPause, and the scanner view and
 * banner ad are released in onDestroyView.
 */
package com.elvoto.qrscanner.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.ads.support.AdManager
import app.ads.support.Preferences
import app.billing.ScanResult
import app.core.AppLogger
import app.core.EventLogger
import app.core.getPath
import app.core.showToast
import app.scan.viewmodel.ScanViewModel
import app.ui.binding.ScannerBinding
import com.elvoto.qrscanner.ui.activity.ScanResultActivity
import com.elvoto.qrscanner.ui.dialog.BaseDialog
import cn.bingoogolapple.qrcode.core.QRCodeView
import pub.devrel.easypermissions.EasyPermissions
import java.util.concurrent.TimeUnit
import tw.qrcode.banner.teacapps.barcodescanner.R

class ScanFragment : BaseBindingFragment<ScannerBinding>(ScannerBinding::inflate) {
    /**
     * One listener serves the gallery, camera-switch and flash views, and handleClick tells them
     * apart by view id.
     */
    private val clickListener = View.OnClickListener { view -> this.handleClick(view) }
    /**
     * Set in setupView. It stays null if no activity was attached then, and the ?. calls on it
     * below then do nothing.
     */
    private var viewModel: ScanViewModel? = null

    /**
     * Opens a system chooser for any image type; request code 2 is matched in onActivityResult to
     * read back the picked picture.
     */
    private fun openGallery() {
        // 从相册选择二维码
        val choiceFromAlbumIntent = Intent()
        choiceFromAlbumIntent.type = "image/*"
        choiceFromAlbumIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                choiceFromAlbumIntent,
                getString(R.string.title_select_picture)
            ), 2
        )
    }

    /**
     * Counts the success first so that shouldShowRatingPrompt sees this scan, then gives feedback
     * and opens the result screen. Vibration and beep each have their own try, so a failing device
     * service is only logged and never stops the result screen from opening. Nothing happens when
     * the fragment is detached and context is null.
     */
    private fun handleScanResult(result: ScanResult) {
        this.context?.let { context ->
            Preferences.INSTANCE.scanSucceedCount += 1
            try {
                if (Preferences.INSTANCE.vibrate) {
                    vibrate(context)
                }
            } catch (e: Exception) {
                AppLogger.INSTANCE.errorWithThrowable(className, "Failed to vibrate", e)
            }
            if (Preferences.INSTANCE.beep) {
                try {
                    // Plays the acknowledge tone at full volume on the music stream for 500 ms.
                    val toneGenerator =
                        ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
                    toneGenerator.startTone(
                        ToneGenerator.TONE_PROP_ACK,
                        500
                    )
                    // Released once the tone has played.
                    Handler(Looper.getMainLooper()).postDelayed({ toneGenerator.release() }, 500)
                } catch (e: Exception) {
                    AppLogger.INSTANCE.errorWithThrowable(className, "Failed to make a beep", e)
                }
            }

            ScanResultActivity.Companion.start(
                context, result,
                shouldShowRatingPrompt()
            )
        }
    }

    /**
     * Offers the rating prompt only when the user has not opted out, at least one day has passed
     * since it was last shown, and the success count is strictly above the configured threshold.
     * Example: with threshold 5, last shown 30 hours ago and this being the sixth success, 30 h
     * exceeds 24 h and 6 > 5, so it returns true; had it been shown 10 hours ago, it returns false
     * whatever the count.
     */
    private fun shouldShowRatingPrompt(): Boolean {
        return if (Preferences.INSTANCE.neverShowRate) {
            false
        } else if (System.currentTimeMillis() - Preferences.INSTANCE.lastShowRateTime < TimeUnit.DAYS.toMillis(
                1L
            )
        ) {
            false
        } else {
            Preferences.INSTANCE.scanSucceedCount > Preferences.INSTANCE.showRateMaxFinishedCount
        }
    }

    private fun vibrate(context: Context) {
        // Vibrates for 200 ms.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200L)
    }

    /**
     * The selected state of each toggle view holds its current mode: selected means front camera
     * or flashlight on. Each click flips that state and applies the new mode.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.switch_camera_press_effect_view -> {
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    useFrontCamera()
                } else {
                    useBackCamera()
                }
            }

            // Opens the picker at once when read access to storage is held, otherwise asks for it;
            // a later grant opens the picker from onPermissionsGranted.
            R.id.gallery_press_effect_view -> {
                // 打开相册
                this.context?.let { context ->
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        openGallery()
                    } else {
                        requestStoragePermission()
                    }
                }
            }

            R.id.flash_press_effect_view -> {
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    mViewBinding.zxingView.openFlashlight()
                } else {
                    mViewBinding.zxingView.closeFlashlight()
                }
            }
        }
    }

    private fun onScanInfoChanged(scanInfo: ScanResult) {
        handleScanResult(scanInfo)
    }

    /**
     * A null picture result is reported with a long failure toast instead of opening the result
     * screen.
     */
    private fun onRecognitionResult(result: ScanResult?) {
        if (result == null) {
            context?.showToast(R.string.failed_to_recognize_bar_code, Toast.LENGTH_LONG)
        } else {
            handleScanResult(result)
        }
    }

    /**
     * Chooses between asking again and giving up. If any of the denied permissions is permanently
     * denied, the system no longer shows its prompt, so onPermanentlyDenied runs; otherwise
     * onRequest asks again.
     */
    private fun runWithPermissions(
        perms: List<String>,
        onRequest: () -> Unit,
        onPermanentlyDenied: () -> Unit
    ) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            onPermanentlyDenied()
        } else {
            onRequest()
        }
    }

    /**
     * The rationale text embeds the app name; the answer arrives in onPermissionsGranted or
     * onPermissionsDenied under REQUEST_READ_EXTERNAL_STORAGE_PERMISSION.
     */
    private fun requestStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            getString(
                R.string.request_read_external_storage_permission,
                getString(R.string.app_name)
            ),
            REQUEST_READ_EXTERNAL_STORAGE_PERMISSION,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Stops the camera before changing its facing and starts it again afterwards so the new facing
     * takes effect; useFrontCamera follows the same order.
     */
    private fun useBackCamera() {
        val scannerView: QRCodeView = mViewBinding.zxingView
        scannerView.stopCamera()
        scannerView.selectCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
        scannerView.startCamera()
    }

    private fun useFrontCamera() {
        val scannerView: QRCodeView = mViewBinding.zxingView
        scannerView.stopCamera()
        scannerView.selectCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
        scannerView.startCamera()
    }

    /**
     * Restarts the back camera on every resume when camera access is held, pairing with the stop
     * in onPause. Without access it asks, and a grant starts the camera from onPermissionsGranted.
     * The banner ad is loaded into the include frame on each resume and cleared in onDestroyView.
     */
    override fun onResume() {
        super.onResume()
        this.context?.let { context ->
            if (EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.CAMERA
                )
            ) {
                useBackCamera()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.request_camera_permission),
                    REQUEST_CAMERA_PERMISSION,
                    Manifest.permission.CAMERA
                )
            }
        }

        AdManager.`loadBanner$default`(AdManager.INSTANCE, getString(R.string.banner_ad_scan), mViewBinding.includeBinding.frameView, null, 4, null)
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the fragment leaves the foreground.
        mViewBinding.zxingView.stopCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the success callback does work; brightness changes and camera open errors are
        // ignored.
        mViewBinding.zxingView.setDelegate(object : QRCodeView.Delegate {
           override fun onScanQRCodeSuccess(result: cn.bingoogolapple.qrcode.core.ScanResult?) {
                val isHistoryEnabled: Boolean = Preferences.INSTANCE.history
                // A scan is saved to history only when history is enabled and the result has both
                // non-empty contents and a barcode format; otherwise it is skipped silently.
                if (isHistoryEnabled && result != null) {
                    if (!result.text.isNullOrEmpty()) {
                        if (result.barcodeFormat != null) {
                            viewModel?.insertScanResult(result)
                        }
                    }
                }
            }

            override fun onAmbientBrightnessChanged(isDark: Boolean) {
            }

            override fun onScanQRCodeOpenCameraError() {
            }
        })

        mViewBinding.galleryPressView.setOnClickListener(clickListener)
        mViewBinding.switchCameraPressView.setOnClickListener(clickListener)
        mViewBinding.flashPressView.setOnClickListener(clickListener)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and built with the application-aware factory.
        // Null values from resultLiveData are dropped, while null values from pictureLiveData are
        // passed on so onRecognitionResult can report the failure. The observers use the fragment
        // as lifecycle owner, so updates are delivered only while it is started.
        this.activity?.let { activity ->
            val viewModel: ScanViewModel =
                ViewModelProvider(
                    this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
                )
                    .get(ScanViewModel::class.java)

            viewModel.resultLiveData.observe(this) { t -> t?.let { this.onScanInfoChanged(it) } }
            viewModel.pictureLiveData.observe(this) { t -> this.onRecognitionResult(t) }
            this.viewModel = viewModel
        }
    }

    /**
     * For each request code the user is either asked again or, when a permission is permanently
     * denied, shown a dialog saying to grant it in settings. Unknown codes are only logged.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_READ_EXTERNAL_STORAGE_PERMISSION -> runWithPermissions(
                perms,
                { this.requestStoragePermission() },
                {
                    this.activity?.let { activity ->
                        PermissionDialogFragment.newInstance(
                            getString(R.string.dialog_message_grant_read_external_storage_permission_in_setting)
                        ).show(activity.supportFragmentManager, "GrantPermissionDialogFragment")
                    }
                }
            )

            REQUEST_CAMERA_PERMISSION -> runWithPermissions(
                perms,
                {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.request_camera_permission, getString(R.string.app_name)),
                        REQUEST_CAMERA_PERMISSION,
                        Manifest.permission.CAMERA
                    )
                },
                {
                    this.activity?.let { activity ->
                        PermissionDialogFragment.newInstance(
                            getString(R.string.dialog_message_grant_camera_permission_in_setting)
                        ).show(activity.supportFragmentManager, "GrantPermissionDialogFragment")
                    }
                }
            )

            else -> AppLogger.INSTANCE.error(
                className,
                "Unexpected permission request code: $requestCode"
            )
        }
    }

    /**
     * A grant resumes the action that needed it: opening the picker or starting the back camera.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_READ_EXTERNAL_STORAGE_PERMISSION -> openGallery()
            REQUEST_CAMERA_PERMISSION -> useBackCamera()
            else -> AppLogger.INSTANCE.error(
                className,
                "Unexpected permission granted, request code: $requestCode"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 2 is the gallery chooser from openGallery; cancelled picks and a missing intent or
        // URI are ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                context?.let { context ->
                    val path: String? = getPath(context, uri)
                    // When the content URI cannot be resolved to a file path, a toast is shown and
                    // an analytics event records the URI. Otherwise the view model decodes the
                    // path, and its outcome arrives through pictureLiveData.
                    if (path == null) {
                        context.showToast(R.string.text)
                        val params = Bundle()
                        params.putString("uri", uri.toString())
                        EventLogger.logEvent(
                            "e_failed_to_get_picture",
                            params
                        )
                    } else {
                        viewModel?.scanLocalPicture(path)
                    }
                }
            }
        }
    }

    /**
     * Clears the banner and destroys the scanner view before calling the superclass.
     */
    override fun onDestroyView() {
        AdManager.INSTANCE.clearAds(mViewBinding.includeBinding.frameView)
        mViewBinding.zxingView.onDestroy()
        super.onDestroyView()
    }

    companion object {
        /**
         * Request codes passed to EasyPermissions and matched in the grant and denial callbacks.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 2

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): ScanFragment {
            val fragment = ScanFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Shows a single-button alert whose message is read from the arguments under
     * bundle_key_description. newInstance stores the message there, so the text is restored if the
     * dialog is recreated. The button has no listener, so pressing it just dismisses the dialog.
     */
    class PermissionDialogFragment : BaseDialog() {
        override fun createDialog(savedInstanceState: Bundle?, context: Context): Dialog {
            val description: String? = this.getArguments()?.getString("bundle_key_description")
            return AlertDialog.Builder(context)
                .setMessage(description)
                .setPositiveButton(R.string.got_it, null)
                .create()
        }

        companion object Factory {
            fun newInstance(description: String): PermissionDialogFragment {
                val dialogFragment = PermissionDialogFragment()
                val args = Bundle()
                args.putString("bundle_key_description", description)
                dialogFragment.setArguments(args)
                return dialogFragment
            }
        }
    }
}
