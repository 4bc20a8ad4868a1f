/*
 * Shows a one-screen optimization flow: a button starts the view model's optimize work, and two
 * LiveData results update the screen in a fixed order. The fragment runs full screen with the
 * bottom navigation hidden, and onDestroyView undoes both. The junk-cleanup result comes first:
 * its observer marks that row done and shows the data-roaming spinner. The roaming result then
 * marks the second row and switches the screen to its completed state. Clicks and the screen view
 * are logged through FirebaseHelper.
 */
package com.velnenor.support.fragment.optimization

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.databinding.FragmentOptimizationBinding
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.util.FirebaseHelper
import javax.inject.Inject

class OptimizationFragment : AbstractTitleFragment(), View.OnClickListener {
  @Inject
  lateinit var viewModelFactory: OptimizationViewModel.OptimizationViewModelFactory
  /**
   * The delegate is lazy, so the factory is read only on first use; onAttach must inject it before
   * that.
   */
  private val viewModel: OptimizationViewModel by viewModels { viewModelFactory }
  private var fragmentBinding: FragmentOptimizationBinding? = null
  /**
   * Throws once fragmentBinding is null, so it may only be used between onCreateView and
   * onDestroyView.
   */
  private val binding: FragmentOptimizationBinding
    get() = fragmentBinding!!
  /**
   * Null when the host is not an AbstractNavigateActivity, and then the full-screen calls are
   * skipped.
   */
  private val abstractNavigateActivity: AbstractNavigateActivity? by lazy {
    if (activity is AbstractNavigateActivity) {
      activity as AbstractNavigateActivity
    } else null
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Runs before any view-model access, because the viewModels delegate needs the injected
    // factory.
    inject(this)
  }

  override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    hideBottomNavigation()
    abstractNavigateActivity?.setFullScreen(true, false)
    fragmentBinding = FragmentOptimizationBinding.inflate(inflater, container, false)
    FirebaseHelper.getInstance()
            .logView(activity, "Optimization")
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setOnClickListeners()
    initAnimation(animatedFile)
    setupObservers()
  }

  override fun onDestroyView() {
    // Restores normal mode and the bottom navigation before the view goes away, reversing
    // onCreateView.
    abstractNavigateActivity?.setFullScreen(false, false)
    showBottomNavigation()
    super.onDestroyView()
    // Clears the binding so no views are held after the view is destroyed; binding then throws if
    // used.
    if (fragmentBinding != null) {
      fragmentBinding = null
    }
  }

  override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_optimize -> {
                logClick("optimize")
                binding.lottieAnimationView.playAnimation()
                binding.pbOptimizeLoaderJunk.visibility = View.VISIBLE
                binding.ivJunkCircleIcon.visibility = View.INVISIBLE
                // Disabling the button stops a second tap from starting another optimize run while
                // one is pending.
                binding.btnOptimize.isEnabled = false
                viewModel.optimize()
            }
            R.id.btn_done -> {
                logClick("done")
                this.activity?.onBackPressed()
            }
            R.id.ib_close_button -> {
                logClick("close")
                this.activity?.onBackPressed()
            }
        }
    }

  private fun setOnClickListeners() {
        with(binding) {
            btnOptimize.setOnClickListener(this@OptimizationFragment)
            btnDone.setOnClickListener(this@OptimizationFragment)
            ibCloseButton.setOnClickListener(this@OptimizationFragment)
        }
    }

  private fun setupObservers() {
        // Bound to viewLifecycleOwner, so LiveData stops delivering when the view is destroyed,
        // before the binding is cleared.
        viewModel.totalCacheLiveData.observe(viewLifecycleOwner, clearJunkObserver)
        viewModel.dataRoamingLiveData.observe(viewLifecycleOwner, dataRoamingObserver)
    }

  /**
   * Handles the first stage: the result is a byte count, shown in short form, e.g. 1536000 becomes
   * roughly "1.5 MB". It then shows the data-roaming spinner while that result is awaited.
   */
  private val clearJunkObserver: Observer<Long> = Observer { result ->
        binding.ivJunkCircleIcon.setImageResource(R.drawable.ic_check_green_24dp)
        binding.tvJunk.text =
                getString(R.string.optimization_cleared_up_text,
                        Formatter.formatShortFileSize(context, result))
        binding.ivJunkCircleIcon.visibility = View.VISIBLE
        binding.pbOptimizeLoaderJunk.visibility = View.INVISIBLE
        binding.ivDataroamingCircleIcon.visibility = View.INVISIBLE
        binding.pbOptimizeLoaderDataroaming.visibility = View.VISIBLE
    }

  /**
   * True means data roaming was disabled and gets the check icon and text. False only swaps in the
   * fail icon. Either way the run counts as finished.
   */
  private val dataRoamingObserver: Observer<Boolean> = Observer { result ->
        if (result) {
            binding.ivDataroamingCircleIcon.setImageResource(R.drawable.ic_check_green_24dp)
            binding.tvDataroaming.text =
                    getString(R.string.optimization_disabled_data_roaming)
        } else {
            binding.ivDataroamingCircleIcon.setImageResource(R.drawable.ic_fail)
        }
        binding.ivDataroamingCircleIcon.visibility = View.VISIBLE
        binding.pbOptimizeLoaderDataroaming.visibility = View.INVISIBLE
        showOptimizationCompleted()
    }

  /**
   * The final screen state: it stops the animation, replaces the title, and swaps the optimize
   * button for the done button.
   */
  private fun showOptimizationCompleted() {
        with(binding) {
          lottieAnimationView.progress = 100f
          lottieAnimationView.pauseAnimation()
          tvOptimizationTitle.text = getString(R.string.optimization_optimized_text)
          tvOptimizationDesc.visibility = View.GONE
          btnOptimize.visibility = View.GONE
          btnDone.visibility = View.VISIBLE
        }
    }

  private fun initAnimation(filename: String) {
        val animationView = binding.lottieAnimationView
        // Cancels any running animation, loads the file from the asset folder, and pauses it so it
        // stays still until optimize is tapped.
        animationView.cancelAnimation()
        animationView.imageAssetsFolder = ANIMATION_FOLDER_NAME
        animationView.setAnimation(filename)
        animationView.pauseAnimation()
        animationView.post {
            val runnable = Runnable {
                if (isAdded) {
                    binding.lottieAnimationView
                            .animate()
                            .alpha(1.0f)
                            .start()
                }
            }
        }
    }

  /**
   * The animation file name comes from a string resource, so getString needs the fragment to be
   * attached.
   */
  private val animatedFile: String
    get() {
        return getString(R.string.optimize_animation)
    }

  companion object {
    @JvmStatic
    val fragmentId: String = OptimizationFragment::class.java.name
    const val ANIMATION_FOLDER_NAME = "raw"

    /**
     * Logs every click under the "Click" event, with the button label as its value.
     */
    private fun logClick(event: String) {
        FirebaseHelper.getInstance()
                .logEvent("Click", event)
    }
  }
}
