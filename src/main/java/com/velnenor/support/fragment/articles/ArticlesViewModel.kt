/*
 * Fetches articles on an IO thread and publishes the outcome through LiveData for the UI to
 * observe. getArticlesData subscribes the repository's Single with an observer from
 * getArticlesSingleObserver, which posts either the response or the error. The subscription is
 * kept in a CompositeDisposable that onCleared disposes, so a pending request is dropped when the
 * ViewModel ends. The nested factory builds this class from injected dependencies.
 */
package com.velnenor.support.fragment.articles

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnenor.support.InDeviceApplication
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ArticlesViewModel(
    app: Application,
    private val articlesRepository: ArticlesRepository
) :
    AndroidViewModel(app) {

    val articlesResponse: MutableLiveData<ArticlesResponse> = MutableLiveData()
    val progressIndicator: MutableLiveData<Boolean> = MutableLiveData()
    val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    private val disposableContainer = CompositeDisposable()

    /**
     * Each call adds a new subscription and does not cancel earlier ones, so replies can arrive in
     * any order.
     */
    fun getArticlesData(language:String,model:String) {
        disposableContainer.add(
            articlesRepository.getArticles(language,model)
                .subscribeOn(Schedulers.io())
                .subscribeWith(getArticlesSingleObserver())
        )
    }

    fun getArticlesSingleObserver(): DisposableSingleObserver<ArticlesResponse> {
        return object : DisposableSingleObserver<ArticlesResponse>() {

            /**
             * postValue is needed because this callback runs off the main thread.
             */
            override fun onSuccess(responseBody: ArticlesResponse) {
                articlesResponse.postValue(responseBody)
            }

            override fun onError(error: Throwable) {
                errorLiveData.postValue(error)
            }
        }
    }

    override fun onCleared() {
        disposableContainer.dispose()
        super.onCleared()
    }

    class ArticlesViewModelFactory @Inject constructor(
        private val application: InDeviceApplication,
        private val articlesRepository: ArticlesRepository
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself,
            // which then gets an ArticlesViewModel.
            if (modelClass.isAssignableFrom(ArticlesViewModel::class.java)) {
                return ArticlesViewModel(application, articlesRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
