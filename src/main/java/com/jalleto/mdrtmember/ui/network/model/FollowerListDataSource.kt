/*
 * Loads the followers of one user, page by page, for Android Paging through RxJava. Each load asks
 * NetworkingService for a page number and turns the reply into a LoadResult page, using the
 * server's prev and next page numbers as keys. Failures become LoadResult.Error values instead of
 * errors on the Single.
 */
package com.jalleto.mdrtmember.ui.network.model

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException

class FollowerListDataSource(
    private val networkingService: NetworkingService,
    private val userId: Int,
) : RxPagingSource<Int, User>() {

    /**
     * Picks the page nearest the scroll anchor. For example, a prevKey of 2 gives 3, while a first
     * page with no prevKey and a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, User>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * A null users list becomes an empty page. A null prevPage or nextPage ends paging in that
     * direction.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, User>> {
        // A null key means the first load, so fetching starts at page 1. The request runs on the
        // io scheduler.
        return networkingService.getFollowers(userId, params.key ?: 1)
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, User>> { response ->
                LoadResult.Page(
                    data = response.users?: mutableListOf(),
                    prevKey = response.pagingMetaData?.prevPage,
                    nextKey = response.pagingMetaData?.nextPage,
                )
            }
            .onErrorReturn {
                // Every throwable is wrapped as LoadResult.Error, so Paging shows an error state
                // instead of the stream ending.
                when (it) {
                    is IOException -> LoadResult.Error(it) // IOException for network failures.
                    is HttpException -> LoadResult.Error(it) // HttpException for any non-2xx HTTP status codes.
                    else -> LoadResult.Error(it)
                }
            }
    }
}
