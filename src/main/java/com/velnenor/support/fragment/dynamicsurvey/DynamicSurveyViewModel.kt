/*
 * Loads a survey and its sub-survey questions and submits answers through the repository,
 * publishing each outcome to LiveData fields that a view observes. Each of the three request
 * methods follows the same chain: it raises the shared progress flag on subscribe, runs the call
 * on an IO thread, delivers the result on the main thread and lowers the flag when the stream
 * ends. Failures from any request go to one shared error LiveData. Every subscription is kept in
 * one container so clearing the ViewModel cancels whatever is still running. The nested factory
 * builds the ViewModel with the injected application and repository.
 */
package com.velnenor.support.fragment.dynamicsurvey

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.server.communication.data.dynamicsurvey.EndDesc
import com.velnenor.support.server.communication.data.dynamicsurvey.IntroDesc
import com.velnenor.support.server.communication.data.dynamicsurvey.Question
import com.velnenor.support.server.communication.data.dynamicsurvey.SubSurveyRequest
import com.velnenor.support.server.communication.data.dynamicsurvey.SubmitRequest
import com.velnenor.support.server.communication.data.dynamicsurvey.SurveyItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class DynamicSurveyViewModel(
    application: Application,
    private val dynamicSurveyRepository: DynamicSurveyRepository
) : AndroidViewModel(application) {

    /**
     * Holds the subscription from every request so onCleared can cancel any still in flight.
     */
    private val disposableContainer = CompositeDisposable()
    val surveyQuestionsLiveData = MutableLiveData<List<Question>?>()
    val surveyItemsLiveData = MutableLiveData<SurveyItem>()
    val introDescription = MutableLiveData<IntroDesc>()
    val endDescription = MutableLiveData<EndDesc>()
    val subSurveyQuestionsLiveData = MutableLiveData<List<Question>>()
    val submitSurveyLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by all three requests, so one that finishes posts false even while another is still
     * running.
     */
    val progressIndicatorLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()

    override fun onCleared() {
        // Disposing cancels pending requests, which also runs their doFinally and posts false to
        // the progress flag.
        disposableContainer.dispose()
        super.onCleared()
    }

    fun getSurveyQuestions(surveyId: Int, language: String) {
        // doOnSubscribe sits above subscribeOn, so it runs on the IO thread, which postValue
        // allows.
        dynamicSurveyRepository.getSurveyQuestions(surveyId, language)
            .doOnSubscribe { progressIndicatorLiveData.postValue(true) }
            .doFinally { progressIndicatorLiveData.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.surveyItem.apply {
                    // When surveyItem is null, all four LiveData receive null instead of keeping
                    // their previous values.
                    surveyItemsLiveData.postValue(this)
                    surveyQuestionsLiveData.postValue(this?.questions ?: null)
                    this@DynamicSurveyViewModel.introDescription.postValue(this?.introDescription ?: null)
                    this@DynamicSurveyViewModel.endDescription.postValue(this?.endDescription ?: null)
                }
            }, {
                errorLiveData.postValue(it)
            }).also {
                disposableContainer.add(it)
            }
    }

    /**
     * Results go to their own LiveData, so loading a sub-survey leaves the main question list
     * unchanged.
     */
    fun getSubSurveyQuestions(subSurveyRequest: SubSurveyRequest) {
        dynamicSurveyRepository.getSubSurveyQuestions(subSurveyRequest)
            .doOnSubscribe { progressIndicatorLiveData.postValue(true) }
            .doFinally { progressIndicatorLiveData.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.questions.apply {
                    subSurveyQuestionsLiveData.postValue(this)
                }
            }, {
                errorLiveData.postValue(it)
            }).also {
                disposableContainer.add(it)
            }
    }

    /**
     * Only success is signalled, and any response content is dropped.
     */
    fun submitSurvey(submitRequest: SubmitRequest) {
        dynamicSurveyRepository.submitSurvey(submitRequest)
            .doOnSubscribe { progressIndicatorLiveData.postValue(true) }
            .doFinally { progressIndicatorLiveData.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                submitSurveyLiveData.postValue(true)
            }, {
                // A failed submit never posts false to submitSurveyLiveData, so observers learn of
                // it only through errorLiveData.
                errorLiveData.postValue(it)
            }).also {
                disposableContainer.add(it)
            }
    }

    class DynamicSurveyViewModelFactory @Inject constructor(
        private val application: InDeviceApplication,
        private val dynamicSurveyRepository: DynamicSurveyRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also passes when a supertype such as ViewModel is requested.
            if (modelClass.isAssignableFrom(DynamicSurveyViewModel::class.java)) {
                // The cast holds because the check above guarantees the new instance is a T.
                @Suppress("UNCHECKED_CAST") return DynamicSurveyViewModel(
                    application,
                    dynamicSurveyRepository
                ) as T
            }
            // Any class that is not DynamicSurveyViewModel or one of its supertypes ends here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
