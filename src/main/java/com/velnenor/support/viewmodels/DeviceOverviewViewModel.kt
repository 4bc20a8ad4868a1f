/*
 * Feeds the device overview screen. refresh subscribes to the repository's category, optimization,
 * restart reminder and device info sources, and posts their latest values to live data. The four
 * category streams are combined into one shared list, which also feeds the recommended actions
 * derived from it. Clicks go through a one-shot live data. All subscriptions live in one
 * composite, which refresh clears and onCleared disposes.
 */
package com.velnenor.support.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.velnenor.support.datamodel.DeviceOverviewActionItem
import com.velnenor.support.datamodel.DeviceOverviewCategoryItem
import com.velnenor.support.datamodel.DeviceOverviewInfoItem
import com.velnenor.support.datamodel.DeviceOverviewItem
import com.velnenor.support.datamodel.DeviceOverviewRepository
import com.velnenor.support.util.ExceptionLogger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class DeviceOverviewViewModel(private val repository: DeviceOverviewRepository) : ViewModel() {

    /**
     * Always the four categories in DEFAULTS order; each one is replaced once its source emits.
     */
    val categories = MutableLiveData<List<DeviceOverviewCategoryItem>>(DeviceOverviewCategoryItem.DEFAULTS)
    /**
     * These have no value until the first emission after refresh.
     */
    val facts = MutableLiveData<List<DeviceOverviewInfoItem>>()
    val recommendations = MutableLiveData<List<DeviceOverviewActionItem>>()

    private val clicks = ClickLiveData()
    val clickedItem: LiveData<DeviceOverviewItem> = clicks

    private val disposables = CompositeDisposable()

    /**
     * Subscribes every source again, dropping the previous subscriptions.
     */
    fun refresh() {
        // clear is used instead of dispose so the composite still accepts the subscriptions added
        // below; a disposed composite would dispose each one at once.
        disposables.clear()
        // combineLatest waits until every source has a value, so each starts with its default. The
        // first list is therefore the four defaults, and each later emission replaces only its own
        // slot. For example, storage emitting alone gives [software default, new storage, battery
        // default, app issues default].
        val categoryItems = Observable.combineLatest(
            repository.getSoftware().startWithItem(DeviceOverviewCategoryItem.SOFTWARE_DEFAULT),
            repository.getStorage().startWithItem(DeviceOverviewCategoryItem.STORAGE_DEFAULT),
            repository.getBattery().startWithItem(DeviceOverviewCategoryItem.BATTERY_DEFAULT),
            repository.getAppIssues().startWithItem(DeviceOverviewCategoryItem.APP_ISSUES_DEFAULT)
        ) { software, storage, battery, appIssues -> listOf(software, storage, battery, appIssues) }
            .subscribeOn(Schedulers.io())
            // One upstream for both subscribers below; an error in the actions leaves the
            // categories running.
            .replay(1)
            .refCount()
        // Emissions arrive on io threads, so postValue is used.
        disposables.add(categoryItems.subscribe({ categories.postValue(it) }, ExceptionLogger::logException))

        // Recommended actions follow the categories; optimization and a due restart reminder join
        // them, ordered by type.
        disposables.add(
            Observable.combineLatest(
                categoryItems.map { items -> items.mapNotNull { it.toAction() } },
                repository.getOptimization(),
                repository.getRestartReminder().toObservable().map { listOf(it) }.startWithItem(emptyList())
            ) { actions, optimization, restart -> (actions + optimization + restart).sortedBy { it.type } }
                .subscribe({ recommendations.postValue(it) }, ExceptionLogger::logException)
        )
        // Device info does not depend on the categories and runs on its own io subscription.
        disposables.add(
            repository.getDeviceInfo()
                .subscribeOn(Schedulers.io())
                .subscribe({ facts.postValue(it) }, ExceptionLogger::logException)
        )
    }

    fun registerClick(item: DeviceOverviewItem) {
        // setValue must be called on the main thread, so registerClick is for main-thread callers.
        clicks.value = item
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Hands each click to the observers once, so a view created again (e.g. after going back)
     * does not replay the last click.
     */
    private class ClickLiveData : MutableLiveData<DeviceOverviewItem>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in DeviceOverviewItem>) {
            super.observe(owner) { item ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(item)
                }
            }
        }

        override fun setValue(value: DeviceOverviewItem?) {
            // The flag is raised before dispatch, so the wrapped observer sees it as true during
            // this call.
            pending.set(true)
            super.setValue(value)
        }
    }
}
