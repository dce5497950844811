/*
 * Loads, page by page, the users that one user follows, for Android Paging through RxJava. Each
 * load requests a page number from NetworkingService and maps the reply's users and paging
 * metadata into a LoadResult page. Any failure is returned as a LoadResult.Error value.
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

class FollowingListDataSource(
    private val networkingService: NetworkingService,
    private val userId: Int,
) : RxPagingSource<Int, User>() {

    /**
     * Rebuilds the key of the page nearest the anchor. For example, a prevKey of 4 gives 5, and a
     * lone first page whose nextKey is 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, User>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * An empty list stands in for missing users. A null next or prev page stops loading on that
     * side.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, User>> {
        // A missing key starts at page 1. The subscription runs on the io scheduler.
        return networkingService.getFollowedUsers(userId, params.key ?: 1)
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, User>> { response ->
                LoadResult.Page(
                    data = response.users?: mutableListOf(),
                    prevKey = response.pagingMetaData?.prevPage,
                    nextKey = response.pagingMetaData?.nextPage
                )
            }
            .onErrorReturn {
                // Each throwable type ends in the same LoadResult.Error, which keeps the Single
                // from failing.
                when (it) {
                    is IOException -> LoadResult.Error(it) // IOException for network failures.
                    is HttpException -> LoadResult.Error(it) // HttpException for any non-2xx HTTP status codes.
                    else -> LoadResult.Error(it)
                }
            }
    }
}
