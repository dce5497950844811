/*
 * Shows one onboarding page. The step number passed in through the fragment arguments picks which
 * image, headline and body text fill the bound views.
 */
package com.jalleto.mdrtmember.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R

class OnboardingFragment : Fragment() {

    @BindView(R.id.tv_onboarding_title)
    lateinit var titleTextView: TextView

    @BindView(R.id.tv_onboarding_description)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.iv_step)
    lateinit var stepImageView: ImageView
    /**
     * Selects the page content; it stays 0, the first page, when no arguments were set.
     */
    private var step: Int = 0

    companion object {
        private const val ARG_STEP = "ARG_STEP"
        /**
         * Keeps the step in the arguments bundle rather than only a field, so it survives the
         * system recreating the fragment; it is stored boxed via putSerializable and read back
         * with getInt.
         */
        @JvmStatic
        fun newInstance(step: Int): OnboardingFragment {
            val fragment = OnboardingFragment()
            val args = Bundle()
            args.putSerializable(ARG_STEP, step)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_onboarding, container, false)
        // Binding must happen before setupViews, which writes into the bound views.
        ButterKnife.bind(this, view)

        if (arguments != null) {
            this.step = requireArguments().getInt(ARG_STEP)
        }
        setupViews()
        return view
    }

    private fun setupViews() {
        // Each step from 0 to 4 maps to its own image and strings, e.g. step 2 shows
        // onboarding_three with the third headline and body. Any other value leaves the views as
        // the layout inflated them.
        when (this.step) {
            0 -> {
                this.stepImageView.setImageResource(R.drawable.onboarding_one)
                this.titleTextView.setText(R.string.onboarding_1_headline)
                this.descriptionTextView.setText(R.string.onboarding_1_body)
            }
            1 -> {
                this.stepImageView.setImageResource(R.drawable.onboarding_two)
                this.titleTextView.setText(R.string.onboarding_2_headline)
                this.descriptionTextView.setText(R.string.onboarding_2_body)
            }
            2 -> {
                this.stepImageView.setImageResource(R.drawable.onboarding_three)
                this.titleTextView.setText(R.string.onboarding_3_headline)
                this.descriptionTextView.setText(R.string.onboarding_3_body)
            }
            3 -> {
                this.stepImageView.setImageResource(R.drawable.onboarding_four)
                this.titleTextView.setText(R.string.onboarding_4_headline)
                this.descriptionTextView.setText(R.string.onboarding_4_body)
            }
            4 -> {
                this.stepImageView.setImageResource(R.drawable.onboarding_five)
                this.titleTextView.setText(R.string.onboarding_5_headline)
                this.descriptionTextView.setText(R.string.onboarding_5_body)
            }
        }
    }
}
