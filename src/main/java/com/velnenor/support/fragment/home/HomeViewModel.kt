/*
 * Keeps the Home screen's action-card and category lists as LiveData seeded from
 * homeActionItemList and homeCategoriesItemList, and disposes any held Rx subscription when
 * cleared.
 */
package com.velnenor.support.fragment.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable

class HomeViewModel(app: Application) : AndroidViewModel(app) {

    private var disposable: Disposable? = null

    /**
     * Holds the list object it was given, so active observers receive these contents as their
     * first value.
     */
    val actionCardsListData: MutableLiveData<ArrayList<ActionCardItem>> =
        MutableLiveData(homeActionItemList)

    val categoriesCardsListData: MutableLiveData<ArrayList<CategoriesItem>> =
        MutableLiveData(homeCategoriesItemList)

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
