/*
 * Stand-in for androidx.paging:paging-rxjava2's RxPagingSource (not the real library, which the
 * package registry does not serve). A PagingSource whose subclasses load a page as an RxJava 2
 * Single; load() subscribes to it and suspends until it emits, through kotlinx-coroutines-rx2's
 * await().
 */
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadSingle(params).await()
    }
}
