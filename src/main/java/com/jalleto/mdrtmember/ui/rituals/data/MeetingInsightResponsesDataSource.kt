/*
 * Loads one meeting's insight responses page by page for the Paging library. Each load asks the
 * networking service for a page number and wraps the reply in a Page whose neighbour keys come
 * from the server's paging metadata. Network and HTTP failures become error results.
 */
package com.jalleto.mdrtmember.ui.rituals.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

class MeetingInsightResponsesDataSource constructor(
    private val networkingService: NetworkingService,
    private val meetingId: Int
) :
    RxPagingSource<Int, UserResponse>() {
    /**
     * Finds the page to reload around the user's position. With prevKey 3 the refresh key is 4,
     * and with only nextKey 5 it is also 4. With no anchor it returns null, so loading starts at
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, UserResponse>> {
        // The key is null on the first load, so pages start at 1. params.loadSize is not used; the
        // server decides how many items a page holds.
        val pageWeLoading = params.key ?: 1
        return networkingService.getMeetingInsightResponses(
            meetingId = meetingId,
            page = pageWeLoading
        )
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, UserResponse>> { userResponseResponse ->
                LoadResult.Page<Int, UserResponse>(
                    data = userResponseResponse.userResponses ?: mutableListOf(),
                    prevKey = userResponseResponse.pagingMetaData?.prevPage,
                    nextKey = userResponseResponse.pagingMetaData?.nextPage
                )
            }
            .onErrorReturn {
                // IOException and HttpException become LoadResult.Error, which Paging shows as a
                // retryable load error. Any other throwable is rethrown and fails the stream.
                when (it) {
                    is IOException -> {
                        LoadResult.Error(it)
                    }
                    is HttpException -> {
                        LoadResult.Error(it)
                    }
                    else -> throw (it)
                }
            }

    }
}
