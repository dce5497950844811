/*
 * Wraps the rituals network calls for the UI. Every single-shot method follows the same path: it
 * creates a MutableLiveData that already holds LOADING and subscribes to the request on the io
 * scheduler. The result is delivered on the main thread, where the LiveData becomes SUCCESS with
 * the body, or with one field of it, or ERROR with the failure message. Every subscription goes
 * into one shared CompositeDisposable, which only clearDisposables empties. Meeting insight
 * responses are instead paged through a Pager backed by MeetingInsightResponsesDataSource.
 */
package com.jalleto.mdrtmember.ui.rituals.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.model.CreateUserPromptRequest
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecord
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordAnswers
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordTotalsResponse
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordsResponse
import com.jalleto.mdrtmember.ui.rituals.model.UpdateProductionRecordResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.ui.rituals.model.UserPromptResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAPI
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseUpdatedAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponses

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow

class RitualsRepository constructor(private val networkingService: NetworkingService) {
    /**
     * Holds each subscription the methods start. Clearing it cancels the requests still in flight,
     * and their LiveData objects keep whatever value they last had.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns the whole UserResponses body for one page. The caller chooses and tracks the page
     * number; nothing here is cached.
     */
    fun getUserResponsesPage(page: Int): LiveData<Resource<UserResponses>> {
        // The LOADING value is set in the constructor, so an observer attached right after the
        // call sees loading before any network result.
        val data = MutableLiveData<Resource<UserResponses>>(Resource(Status.LOADING, null, null))
        return data.also {
            disposables.add(
                networkingService.getUserResponses(page = page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // setValue is safe here only because of observeOn(mainThread) above.
                            // LiveData rejects setValue from other threads, so removing that step
                            // would make both callbacks throw.
                            data.value =
                                Resource(Status.SUCCESS, it, null)
                        },
                        {
                            // The error keeps only the throwable's message, which can be null. The
                            // exception type, and any HTTP status it carries, is not passed on.
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Fetches one prompt by id. On success the LiveData holds the userPrompt field of the reply
     * rather than the reply itself.
     */
    fun getUserPrompt(userPromptId: Int): LiveData<Resource<UserPrompt>> {
        val data = MutableLiveData<Resource<UserPrompt>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.getUserPrompt(userPromptId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it.userPrompt, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Sends the request to create a prompt. As in getUserPrompt, success carries the userPrompt
     * field taken from the reply.
     */
    fun createUserPromptRequest(request: CreateUserPromptRequest): LiveData<Resource<UserPrompt>> {
        val data = MutableLiveData<Resource<UserPrompt>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.createNewUserPrompt(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it.userPrompt, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }


    }

    /**
     * Creates a response from the given answers. On success it publishes the userResponse field of
     * the server's reply.
     */
    fun createUserResponse(userResponseAnswers: UserResponseAnswers): LiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.createUserResponse(userResponseAnswers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it.userResponse, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * The networkingService parameter shadows the constructor field. The request below goes
     * through whichever instance the caller passes in, not the repository's own.
     */
    fun updateUserResponse(
        id: Int,
        userResponseAnswers: UserResponseUpdatedAnswers,
        networkingService: NetworkingService
    ): LiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            // Because of the shadowing, this subscription uses the passed service while still
            // being added to this repository's disposables.
            disposables.add(
                networkingService.updateUserResponse(id, userResponseAnswers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it.userResponse, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Deletes a response by id. Success carries the userResponse field of the reply, so observers
     * receive a single response object and not a plain acknowledgement.
     */
    fun deleteUserResponse(id: Int): LiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.deleteUserResponse(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it.userResponse, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Like updateUserResponse, this takes its own networkingService, which shadows the field.
     * Success publishes the productionRecord field of the reply.
     */
    fun updateProductionRecord(
        id: Int,
        answers: ProductionRecordAnswers,
        networkingService: NetworkingService
    ): LiveData<Resource<ProductionRecord>> {
        val data = MutableLiveData<Resource<ProductionRecord>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.updateProductionRecord(id, answers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it.productionRecord, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Needs no arguments. The whole totals body is published unchanged on success.
     */
    fun getProductionRecordsTotals(): LiveData<Resource<ProductionRecordTotalsResponse>> {
        val data = MutableLiveData<Resource<ProductionRecordTotalsResponse>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.productionRecordsTotals()

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Loads one page of production records as a whole response body. Unlike meeting insight
     * responses, this list is not driven by the Paging library, so the caller must request each
     * page itself.
     */
    fun getProductionRecords(page: Int): LiveData<Resource<ProductionRecordsResponse>> {
        val data = MutableLiveData<Resource<ProductionRecordsResponse>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.getProductionRecords(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Deletes a record by id. The BasicResponse body is passed through unchanged, so the caller
     * reads any outcome from it.
     */
    fun deleteProductionRecord(id: Int): LiveData<Resource<BasicResponse>> {
        val data = MutableLiveData<Resource<BasicResponse>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.deleteProductionRecord(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Creates a prompt tied to the given meeting. Success publishes the userPrompt field of the
     * reply, the same shape that getUserPrompt returns.
     */
    fun createMeetingInsightUserPrompt(meetingId: Int): LiveData<Resource<UserPrompt>> {
        val data = MutableLiveData<Resource<UserPrompt>>(
            Resource(
                Status.LOADING,
                data = null,
                null
            )
        )
        return data.also {
            disposables.add(
                networkingService.createMeetingInsightUserPrompt(meetingId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            data.value =
                                Resource(Status.SUCCESS, it.userPrompt, null)
                        },
                        {
                            data.value = Resource(
                                Status.ERROR,
                                null,
                                it.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Each call builds a new Pager and flow for one meeting. The factory lambda makes a fresh data
     * source on every refresh, because an invalidated PagingSource cannot be reused. pageSize 10
     * here sets the prefetch distance, since the source ignores the load size. maxSize 100 makes
     * Paging drop pages once about 100 items are held, so at ten items a page roughly ten pages
     * stay in memory.
     */
    fun getMeetingInsightResponsesFlow(meetingId: Int): Flow<PagingData<UserResponse>> {
        return Pager(
            config = PagingConfig(pageSize = 10, maxSize = 100),
            pagingSourceFactory = {
                MeetingInsightResponsesDataSource(
                    networkingService,
                    meetingId
                )
            }
        ).flow
    }

    /**
     * clear() disposes every pending subscription but leaves the container usable, so the methods
     * above can still be called afterwards. Any LiveData whose request was cancelled stays at
     * LOADING.
     */
    fun clearDisposables() {
        disposables.clear()
    }
}
