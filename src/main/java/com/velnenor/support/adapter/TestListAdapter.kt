/*
 * Shows a mixed list of run-all, category and test rows in a RecyclerView and forwards taps as
 * TestListItem values. Each position's view type is picked from the item's class, and
 * onCreateViewHolder turns that type into one of three private holders. onBindViewHolder fills the
 * holder according to its class and casts the item to match. Taps on test and run-all rows go
 * through a PublishSubject that the constructor subscribes to the given observer.
 */
package com.velnenor.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.velnenor.diagnostics.tests.RunAllTests
import com.velnenor.diagnostics.tests.TestCategory
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestListItem
import com.velnenor.support.R

import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Adapter for displaying test list.
 */
class TestListAdapter(
    private val listItems: List<TestListItem>,
    clickObserver: DisposableObserver<TestListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type codes tie getItemViewType to onCreateViewHolder. inflate is shared by all
     * three holder factories and inflates against the parent without attaching, since RecyclerView
     * attaches the row itself.
     */
    companion object {
        private const val VIEW_TYPE_RUN_ALL = 0
        private const val VIEW_TYPE_CATEGORY = 1
        private const val VIEW_TYPE_TEST = 2

        fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    private val clickCallback: PublishSubject<TestListItem>

    /**
     * The subject is subscribed to clickObserver once, here, so every later onNext from a row
     * click reaches that observer.
     */
    init {
        clickCallback = PublishSubject.create<TestListItem>()
        clickCallback.subscribe(clickObserver)
    }

    /**
     * TestCategory and RunAllTests items get their own types, and any other item falls through to
     * the test type; for example, a TestData item gives VIEW_TYPE_TEST.
     */
    override fun getItemViewType(position: Int): Int {
        val currentListItem = listItems[position]

        if (currentListItem is TestCategory) {
            return VIEW_TYPE_CATEGORY
        } else if (currentListItem is RunAllTests) {
            return VIEW_TYPE_RUN_ALL
        }

        return VIEW_TYPE_TEST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CATEGORY -> TestCategoryHolder.create(parent)
            VIEW_TYPE_RUN_ALL -> RunAllTestsHolder.create(parent)
            else -> TestHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentListItem = listItems[position]

        // The casts rely on the holder class matching the type that getItemViewType picked for the
        // same position. Run-all rows need no cast because binding them only attaches a click
        // listener.
        if (holder is TestCategoryHolder) {
            val categoryItem = currentListItem as TestCategory
            bindCategoryItem(holder, categoryItem)
        } else if (holder is TestHolder) {
            val testData = currentListItem as TestData
            bindTestItem(holder, testData)
        } else if (holder is RunAllTestsHolder) {
            bindRunAllItem(holder, currentListItem)
        }
    }

    override fun getItemCount(): Int = listItems.size

    private fun bindCategoryItem(holder: TestCategoryHolder, categoryItem: TestCategory) {
        holder.testCategoryName.setText(categoryItem.titleResId)
        // The divider shows above every category except the one that is the first list item,
        // compared by reference. For example, with categories at positions 0 and 5, only position
        // 5 gets a divider.
        if (listItems.first() !== categoryItem) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.GONE
        }
    }

    private fun bindTestItem(holder: TestHolder, testData: TestData) {
        // The listener is replaced on each bind, so a recycled holder sends the test it currently
        // shows.
        holder.itemView.setOnClickListener {
            clickCallback.onNext(testData)
        }
        holder.testName.setText(testData.nameResId)
        holder.testIcon.setImageResource(testData.listImageId)
        holder.updateLastRunIconVisibility(testData.latestTestResult)
    }

    private fun bindRunAllItem(holder: RunAllTestsHolder, item: TestListItem) {
        holder.itemView.setOnClickListener {
            clickCallback.onNext(item)
        }
    }

    private class TestCategoryHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val divider: ImageView = itemView.findViewById(R.id.divider)
        val testCategoryName: TextView = itemView.findViewById(R.id.test_category_name)

        companion object {

            fun create(parent: ViewGroup): TestCategoryHolder {
                return TestCategoryHolder(inflate(parent, R.layout.test_list_item_category))
            }
        }
    }

    private class TestHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val testName: TextView = itemView.findViewById(R.id.test_name)
        val testIcon: ImageView = itemView.findViewById(R.id.test_icon)
        val testLastRunSuccessIcon: ImageView = itemView.findViewById(R.id.test_last_run_success)
        val testLastRunFailIcon: ImageView = itemView.findViewById(R.id.test_last_run_fail)

        fun updateLastRunIconVisibility(latestTestResult: Int) {
            // Both result icons are hidden first, so any value other than 0 or 1 leaves neither
            // icon shown.
            testLastRunSuccessIcon.visibility = View.GONE
            testLastRunFailIcon.visibility = View.GONE

            // 0 means the last run failed, 1 means it passed
            when (latestTestResult) {
                0 -> testLastRunFailIcon.visibility = View.VISIBLE
                1 -> testLastRunSuccessIcon.visibility = View.VISIBLE
            }
        }

        companion object {

            fun create(parent: ViewGroup): TestHolder {
                return TestHolder(inflate(parent, R.layout.test_list_item_test))
            }
        }
    }

    /**
     * Holds only the inflated run-all row; its click is wired in bindRunAllItem.
     */
    private class RunAllTestsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {

            fun create(parent: ViewGroup): RunAllTestsHolder {
                return RunAllTestsHolder(inflate(parent, R.layout.test_list_item_run_all))
            }
        }
    }
}
