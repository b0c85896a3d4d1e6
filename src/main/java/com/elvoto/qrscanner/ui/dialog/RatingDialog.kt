/*
 * Shows a rate-us dialog whose star bar sweeps from 1 to 5 when the dialog starts, and again when
 * the user submits with no stars, then drops back to zero. createDialog must run first. It stores
 * the RatingBar that submitRating and the animation read, and it routes star changes to
 * updateRatingFeedback, which swaps the face image and the message. The isAnimating flag is set
 * when a sweep starts and cleared one second after it ends, and submit clicks do nothing while it
 * is set. A rounded rating above zero goes to the subclass's saveRating and the dialog closes; the
 * subclass also supplies the app name for the title.
 */
package com.elvoto.qrscanner.ui.dialog

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import kotlin.math.roundToInt

import tw.qrcode.banner.teacapps.barcodescanner.R

/**
 * RatingDialog - Đánh giá ứng dụng
 */
abstract class RatingDialog : BaseDialog() {

    /**
     * Set in createDialog; submitRating and applyAnimatedRating dereference it with !!, so they
     * rely on createDialog having run.
     */
    private var ratingBar: RatingBar? = null
    private var isAnimating = false

    override fun createDialog(savedInstanceState: Bundle?, context: Context): Dialog {
        val view = View.inflate(context, R.layout.dialog_view_rate_us, null)
        val expressionImageView = view.findViewById<ImageView>(R.id.iv_expression)
        val okButton = view.findViewById<Button>(R.id.btn_primary)
        val titleTextView = view.findViewById<TextView>(R.id.tv_title)
        val messageTextView = view.findViewById<TextView>(R.id.tv_content)
        ratingBar = view.findViewById(R.id.ratingBar)

        titleTextView.text = getString(R.string.dialog_title_rate_stars, getAppName())

        // Changes made by the sweep arrive with fromUser false, so they change only the face image
        // and leave the message alone, except at zero.
        ratingBar?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { bar, rating, fromUser ->
            updateRatingFeedback(expressionImageView, messageTextView, bar, rating, fromUser)
        }

        okButton.setOnClickListener { v -> submitRating(v) }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { v -> onCancelButtonClick(v) }

        return AlertDialog.Builder(context).setView(view).create()
    }

    protected abstract fun getAppName(): String

    private fun updateRatingFeedback(
        expressionImageView: ImageView,
        messageTextView: TextView,
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        // Rounds to nearest with halves going up, so a rating of 2.5 shows the three-star image;
        // values outside 0 to 5 match no branch and leave both views as they were.
        when (rating.roundToInt()) {
            // Zero resets the message even when the change is not from the user, which is how the
            // post-sweep reset brings back the prompt.
            0 -> expressionImageView.setImageResource(R.drawable.img_rate_default).also { messageTextView.setText(R.string.dialog_msg_rate_stars) }
            1 -> expressionImageView.setImageResource(R.drawable.img_vector_star1).also { if (fromUser) messageTextView.setText(R.string.dialog_msg_rate_stars) }
            2 -> expressionImageView.setImageResource(R.drawable.img_vector_star2).also { if (fromUser) messageTextView.setText(R.string.dialog_msg_rate_stars) }
            3 -> expressionImageView.setImageResource(R.drawable.img_vector_star3).also { if (fromUser) messageTextView.setText(R.string.dialog_msg_rate_stars) }
            4 -> expressionImageView.setImageResource(R.drawable.img_vector_star4).also { if (fromUser) messageTextView.setText(R.string.dialog_msg_rate_stars) }
            5 -> expressionImageView.setImageResource(R.drawable.img_vector_star5).also { if (fromUser) messageTextView.setText(R.string.dialog_msg_rate_stars_5_stars) }
        }
    }

    private fun submitRating(view: View) {
        val activity = activity ?: return
        // Ignores clicks while a sweep runs and during the one-second pause before the reset.
        if (isAnimating) return
        // Math.round on a Float gives an Int, so a rating of 0.4 rounds to 0 and counts as not
        // rated.
        val rating = Math.round(ratingBar!!.rating)
        if (rating <= 0) {
            // A repeat count of 0 plays a single sweep as a hint alongside the toast.
            startStarAnimation(0)
            Toast.makeText(activity, R.string.toast_rate_stars_not_rated, Toast.LENGTH_LONG).show()
        } else {
            saveRating(rating)
            dismiss()
        }
    }

    protected abstract fun saveRating(rating: Int)

    private fun onCancelButtonClick(view: View) {
        resetRating()
        if (activity == null) return
        dismiss()
    }

    protected fun resetRating() {
    }

    // Hoạt ảnh sao chạy từ 1 đến 5, sau đó 1 giây đặt lại về 0
    private fun startStarAnimation(repeatCount: Int) {
        // Each pass steps the bar through whole stars 1 to 5 over 1000 ms with linear timing.
        val valueAnimator = ValueAnimator.ofInt(1, 5)
        valueAnimator.duration = 1000L
        valueAnimator.addUpdateListener { this.applyAnimatedRating(it) }
        valueAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: android.animation.Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                // The reset waits one second after the last pass, so the bar holds five stars in
                // that time; isAnimating stays true until the reset runs.
                android.os.Handler().postDelayed({
                    ratingBar?.rating = 0.0f
                    isAnimating = false
                }, 1000L)
            }
        })
        valueAnimator.interpolator = LinearInterpolator()
        // The repeat count adds extra passes: 1 gives two passes, about two seconds, before the
        // one-second pause.
        valueAnimator.repeatCount = repeatCount
        valueAnimator.start()
    }

    private fun applyAnimatedRating(animator: ValueAnimator) {
        ratingBar!!.rating = (animator.animatedValue as Int).toFloat()
    }

    override fun onCancel(dialog: DialogInterface) {
        resetRating()
    }

    override fun onStart() {
        super.onStart()
        // Plays two passes each time onStart runs, not only the first time the dialog appears.
        startStarAnimation(1)
    }
}
