/*
 * Shows the diagnostic test list and starts tests either one at a time or as a sequential run-all
 * chain. Each resume posts a delayed initListItems, which builds the items on the io scheduler and
 * hands them on the main thread to onListDataAvailable. That method installs the adapter, refills
 * tests, restores the scroll position and may continue a run-all chain. Clicks pass through a
 * debounced observer into startTest, which navigates with request code 2 for run-all and 1
 * otherwise. onActivityResult stores the run-all result in lastTestResultCode, which the next list
 * load reads together with currentTestPosition and runAllCurrentTestNumber.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.velnenor.diagnostics.tests.RunAllTests
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestId
import com.velnenor.diagnostics.tests.TestListItem
import com.velnenor.support.ConnectivityListener
import com.velnenor.support.R
import com.velnenor.support.activities.InDeviceMainActivity
import com.velnenor.support.adapter.TestListAdapter
import com.velnenor.support.databinding.FragmentTestsBinding
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class TestListFragment : AbstractTitleFragment(), ConnectivityListener {

    /**
     * Throws if read while fragmentBinding is null, which is before onCreateView and after
     * onDestroyView, so delayed callbacks check isAdded or context first.
     */
    private val binding get() = fragmentBinding!!

    /**
     * Holds only the TestData entries of the last loaded list, in list order. Positions used here
     * index this list, not the adapter, whose items also include category headers and the
     * RunAllTests entry.
     */
    private val tests: MutableList<TestData> = mutableListOf()
    /**
     * Index into tests of the test last started by run-all. onRunAllClicked searches from -1 so
     * that index 0 can be found.
     */
    private var currentTestPosition = 0
    /**
     * One-based run-all counter sent as currentTestIndex. It grows by the distance to the next
     * position, so skipped restricted tests are counted too: moving from 2 to 4 adds 2.
     */
    private var runAllCurrentTestNumber = 0
    private var lastScrollYPosition = 0
    private var fragmentBinding: FragmentTestsBinding? = null
    /**
     * elapsedRealtime of the last accepted click, used by the debounce in onListItemClicked.
     */
    private var lastTestStartedTime: Long = 0
    /**
     * Null means no run-all result has arrived since the last startTest. Otherwise it holds the
     * result code kept by onActivityResult.
     */
    private var lastTestResultCode: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        if (savedInstanceState != null) {
            // Restores the scroll offset saved by onSaveInstanceState, so
            // scrollToLastKnownPosition can return to it after the list reloads.
            lastScrollYPosition = savedInstanceState.getInt(KEY_SCROLL_POSITION, 0)
        }

        fragmentBinding = FragmentTestsBinding.inflate(inflater, container, false)

        // Registered with the view's lifetime and removed again in onDestroyView.
        baseActivity()?.addConnectivityListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTestRecyclerViews()
        showBannerIfNecessary()
    }

    private fun initTestRecyclerViews() {
        binding.testRecyclerView.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // The scroll container starts hidden here.
        binding.scrollView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // The list is rebuilt on every resume after 300 ms, so coming back from a test reloads it
        // and can continue run-all. initListItems returns early if the fragment has no context by
        // then.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            initListItems()
        }, INIT_TEST_LIST_DELAY_MILLIS)

        FirebaseHelper.getInstance().logView(activity, "Tests")

        registerOnBackInvokeCallback()

        showBottomNavigation()
    }

    override fun onPause() {
        // Saves the offset before pausing, so both onSaveInstanceState and the next list load use
        // the current position.
        lastScrollYPosition = binding.scrollView.scrollY
        super.onPause()

        unregisterOnBackInvokeCallback()
    }

    override fun onDestroyView() {
        baseActivity()?.removeConnectivityListener(this)
        super.onDestroyView()

        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_SCROLL_POSITION, lastScrollYPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 2 is the one startTest uses for run-all launches, and code 1 single launches reach
        // the log branch. A single launch therefore leaves lastTestResultCode null and never
        // continues a chain.
        when (requestCode) {
            // Request code used when a test was started from "run all"
            2 -> {
                // Once 97 is stored it is kept, and any other code is replaced by the newest one.
                // For example, results 0 then 97 store 97, and 97 then 0 still store 97, until
                // startTest resets the value to null.
                if (lastTestResultCode == null || lastTestResultCode == null ||
                    lastTestResultCode != 97
                ) {
                    lastTestResultCode = resultCode
                }
            }
            else -> {
                InDeviceLog.d("Unhandled activity request code: $requestCode")
            }
        }
    }

    /**
     * Without an attached context getString cannot be called, so an empty title is returned
     * instead.
     */
    override fun getTitle() =
        if (isAdded) {
            getString(R.string.app_bar_xperia_tests_title)
        } else {
            ""
        }

    override fun showSurvey(isConnected: Boolean) {
        if (isAdded) {
            initSurvey(isConnected, binding.scrollView, binding.surveyBanner.root, "Test")
        }
    }

    private fun initListItems() {
        // The application context is passed on, so the io-thread work does not hold the fragment's
        // context.
        val context = context ?: return

        val listItemSubscriber = object : DisposableSingleObserver<List<TestListItem>>() {
            override fun onSuccess(listItems: List<TestListItem>) {
                onListDataAvailable(listItems)
            }

            override fun onError(throwable: Throwable) {
                ExceptionLogger.logException(
                    Exception("Failed to get tests.", throwable),
                )
            }
        }
        // Tracked in mCompositeDisposables together with the click observers created in
        // initRecyclerViewAdapter.
        mCompositeDisposables.add(listItemSubscriber)

        // Built on the io scheduler and delivered on the main thread, because onListDataAvailable
        // touches views and the adapter.
        getTestListItems(context.applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listItemSubscriber)
    }

    /**
     * Linear scan from the index after currentTestPosition that returns the first test not
     * restricted for the user, or null if none is left. For example, with size 5, restricted
     * entries at 1 and 2 and a start of 0, it returns 3.
     */
    private fun getNextTestPosition(currentTestPosition: Int): Int? {
        val size = tests.size
        for (position in currentTestPosition + 1 until size) {
            if (!tests[position].isUserRestricted) {
                return position
            }
        }
        return null
    }

    private fun showBannerIfNecessary() {
        if (shouldShowAboutTests()) {
            showAboutTestsBanner()
        } else {
            showSurvey(mConnectable.isConnected())
        }
    }

    private fun shouldShowAboutTests(): Boolean {
        // The banner keeps showing until the wizard's completion callback sets aboutTestShown.
        return !mSharedPrefs.getBoolean("aboutTestShown", false)
    }

    private fun showAboutTestsBanner() {
        if (!isAdded) {
            return
        }
        // The completion callback stores the flag first and then fades the banner out, so it never
        // reappears on later views.
        binding.prepareUserAboutTests.showWizard {
            val editor = mSharedPrefs.edit()
            editor.putBoolean("aboutTestShown", true)
            editor.apply()

            hideAboutTestsBanner()
        }
    }

    private fun hideAboutTestsBanner() {
        if (isAdded) {
            InDeviceUtils.fadeAndScrollOut(binding.scrollView, binding.prepareUserAboutTests)
        }
    }

    private fun startTest(
        testId: TestId,
        runAll: Boolean,
    ) {
        val activity = baseActivity() ?: return
        // In multi-window mode no test starts and a toast is shown instead. lastTestResultCode is
        // left unchanged here.
        if (activity.isInMultiWindowMode) {
            showMultiWindowToast()
            return
        }

        val testFragmentArgs = TestFragmentArgs(
            testId = testId,
            startedFrom = TestFragmentArgs.StartedFrom.TESTS,
            runAllData = if (runAll) {
                TestFragmentArgs.RunAllData(
                    totalTestCount = tests.size,
                    currentTestIndex = runAllCurrentTestNumber
                )
            } else {
                null
            }
        )
        // Code 2 tags run-all launches, so onActivityResult records their result.
        val requestCode = if (runAll) 2 else 1
        activity.navigateToFragment(TestFragment.FRAGMENT_ID, testFragmentArgs.toBundle(), this, requestCode)

        // Reset after navigating, so runNextTestIfNecessary waits for a fresh result before
        // starting another test.
        lastTestResultCode = null
    }

    private fun startNextTestAtPosition(position: Int) {
        // Records the offset before leaving for the test, so the reloaded list can scroll back to
        // the same place.
        lastScrollYPosition = binding.scrollView.scrollY
        if (position >= tests.size) {
            return
        }

        currentTestPosition = position
        val testId = tests[currentTestPosition].testId
        startTest(testId, runAll = true)
    }

    private fun scrollToLastKnownPosition() {
        // Posted so the scroll runs after the current message, once the new adapter's layout can
        // take place.
        binding.scrollView.postDelayed({
            if (!isAdded) {
                return@postDelayed
            }

            binding.scrollView.scrollTo(0, lastScrollYPosition)
            InDeviceUtils.setAnimationOnView(binding.scrollView, 300)
        }, SCROLL_TO_POSITION_DELAY)
    }

    /**
     * Order matters here: tests must be refilled before runNextTestIfNecessary searches it for the
     * next position.
     */
    private fun onListDataAvailable(listItems: List<TestListItem>) {
        initRecyclerViewAdapter(listItems)
        updateTestList(listItems)
        scrollToLastKnownPosition()
        runNextTestIfNecessary()
    }

    private fun initRecyclerViewAdapter(listItems: List<TestListItem>) {
        val listItemObserver: DefaultObserver<TestListItem> = createListItemClickObserver()
        mCompositeDisposables.add(listItemObserver)

        binding.testRecyclerView.recyclerView.adapter = TestListAdapter(listItems, listItemObserver)
    }

    private fun updateTestList(listItems: List<TestListItem>) {
        // Replaced on every load, so positions always refer to the newest list.
        tests.clear()
        tests.addAll(listItems.filterIsInstance<TestData>())
    }

    private fun runNextTestIfNecessary() {
        if (shouldNotRunNextTest()) {
            return
        }

        // For example, with currentTestPosition 3 and the next unrestricted test at 5,
        // testsSkipped is 2, the counter goes from 4 to 6, and test 5 starts.
        getNextTestPosition(currentTestPosition)?.let { nextTestPosition ->
            val testsSkipped = nextTestPosition - currentTestPosition
            currentTestPosition = nextTestPosition
            runAllCurrentTestNumber += testsSkipped
            startNextTestAtPosition(currentTestPosition)
        }
    }

    /**
     * The chain stops when no run-all result has come back yet, or when the kept result is 97.
     */
    private fun shouldNotRunNextTest() =
        lastTestResultCode == null ||
            lastTestResultCode == 97

    private fun createListItemClickObserver(): DefaultObserver<TestListItem> {
        return object : DefaultObserver<TestListItem>() {
            override fun onNext(testListItem: TestListItem) {
                onListItemClicked(testListItem)
            }
        }
    }

    private fun onListItemClicked(testListItem: TestListItem) {
        val currentTime = SystemClock.elapsedRealtime()
        // Clicks within 1000 ms of the last accepted one are dropped. With an accepted click at
        // 5000, a click at 5800 or 6000 is ignored and one at 6001 is accepted.
        if (currentTime - lastTestStartedTime > CLICK_DELAY_MILLIS) {
            lastTestStartedTime = currentTime
        } else {
            return
        }

        // Any item that is neither RunAllTests nor TestData, such as a category header, is only
        // logged.
        when (testListItem) {
            is RunAllTests -> onRunAllClicked()
            is TestData -> onTestClicked(testListItem)
            else -> {
                ExceptionLogger.logException(
                    IllegalArgumentException("Unexpected test type ${testListItem.javaClass}")
                )
            }
        }
    }

    private fun onRunAllClicked() {
        FirebaseHelper.getInstance().logEvent("Click", "Run all")
        // The chain starts at number 1, and searching from -1 makes index 0 a candidate. If every
        // test is restricted, only an exception is logged.
        runAllCurrentTestNumber = 1
        getNextTestPosition(currentTestPosition = -1)?.let { nextTestPosition ->
            startNextTestAtPosition(nextTestPosition)
        } ?: ExceptionLogger.logException(
            IllegalStateException("Couldn't find a test that could run!")
        )
    }

    private fun onTestClicked(testData: TestData) {
        FirebaseHelper.getInstance().logEvent("Click", testData.testId.toString())
        // Restricted tests are logged as clicked but show a toast instead of starting.
        if (testData.isUserRestricted) {
            showActionNotAvailableToast()
            return
        }
        startTest(testData.testId, runAll = false)
    }

    private fun showMultiWindowToast() {
        val activity = baseActivity() ?: return
        Toast.makeText(
            activity,
            getString(R.string.toast_exit_multi_window),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showActionNotAvailableToast() {
        val activity = baseActivity() ?: return
        Toast.makeText(
            activity,
            R.string.toast_action_not_available,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * A null activity gives null, and a host of any other type throws ClassCastException.
     */
    private fun baseActivity() = activity as InDeviceMainActivity?

    companion object {
        @JvmStatic
        val fragmentId: String = TestListFragment::class.java.name

        private const val KEY_SCROLL_POSITION = "key_scroll_position"

        private const val INIT_TEST_LIST_DELAY_MILLIS = 300L
        private const val CLICK_DELAY_MILLIS = 1000L
        private const val SCROLL_TO_POSITION_DELAY = 1L
    }
}
