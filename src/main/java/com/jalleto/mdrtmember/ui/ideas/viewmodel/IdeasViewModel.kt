/*
 * Exposes the ideas screens' data as LiveData driven by private trigger LiveData. Each public
 * method only sets a trigger value. A Transformations.switchMap turns that value into a repository
 * call and switches the exposed LiveData to the repository's result. Because switchMap sources run
 * only while the exposed LiveData has an active observer, setting a trigger with nothing observing
 * defers the request. setIdeaViewed skips the triggers and returns the repository LiveData
 * directly. onCleared releases the repository's subscriptions.
 */
package com.jalleto.mdrtmember.ui.ideas.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.ui.ideas.model.Idea
import com.jalleto.mdrtmember.ui.ideas.model.IdeaBookmarkRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaLikeRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetBookmarkRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaViewedRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeasSetsResponse

class IdeasViewModel(networkingService: NetworkingService) : ViewModel() {

    private val ideasRepository: IdeasRepository = IdeasRepository(networkingService)

    /**
     * Trigger fields; each new value, even one equal to the last, starts a fresh repository
     * request. They must be set on the main thread because the setters use value.
     */
    private var memberIdeasPage: MutableLiveData<Int> = MutableLiveData()
    private var memberIdeaSetId: MutableLiveData<Int> = MutableLiveData()
    private var bookmarkIdeaSet: MutableLiveData<IdeaSet> = MutableLiveData()
    private var bookmarkIdea: MutableLiveData<Idea> = MutableLiveData()
    private var likedIdea: MutableLiveData<Idea> = MutableLiveData()

    val memberIdeasLiveData: LiveData<Resource<IdeasSetsResponse?>> =
        Transformations.switchMap(memberIdeasPage) {
            ideasRepository.getIdeasSets(it)
        }

    val memberIdeaSetLiveData: LiveData<Resource<IdeaSetResponse?>> =
        Transformations.switchMap(memberIdeaSetId) {
            ideasRepository.getIdeaSet(it)
        }

    val bookmarkIdeaSetLiveData: LiveData<Resource<IdeaSetResponse>> =
        Transformations.switchMap(bookmarkIdeaSet) {

            // Chooses the action from the current state: an IdeaSet with id 7 and
            // userHasBookmarked true calls unbookmarkIdeaSet with request id 7, and with false it
            // calls bookmarkIdeaSet.
            if (it.userHasBookmarked) {
                ideasRepository.unbookmarkIdeaSet(IdeaSetBookmarkRequest(it.id))
            } else {
                ideasRepository.bookmarkIdeaSet(IdeaSetBookmarkRequest(it.id))
            }

        }

    val bookmarkIdeaLiveData: LiveData<Resource<IdeaResponse>> =
        Transformations.switchMap(bookmarkIdea) {

            // Same toggle rule as for idea sets, applied to a single Idea and its id.
            if (it.userHasBookmarked) {
                ideasRepository.unbookmarkIdea(IdeaBookmarkRequest(it.id))
            } else {
                ideasRepository.bookmarkIdea(IdeaBookmarkRequest(it.id))
            }

        }

    val likeIdeaLiveData: LiveData<Resource<IdeaResponse>> =
        Transformations.switchMap(likedIdea) {

            // Always sends a like request for the idea's id, whatever its current state.
            ideasRepository.likeIdea(IdeaLikeRequest(it.id))

        }

    fun getIdeasPage(page: Int) {
        memberIdeasPage.value = page
    }

    fun getIdeaSet(id: Int) {
        memberIdeaSetId.value = id
    }

    fun updateIdeaSetBookmark(ideaSet: IdeaSet) {
        bookmarkIdeaSet.value = ideaSet
    }

    fun updateIdeaSetBookmark(ideaSetId: Int, userHasBookmarked: Boolean) {
        // Builds an IdeaSet from just the id and current bookmark state, so the toggle in
        // bookmarkIdeaSetLiveData can run without a full object.
        bookmarkIdeaSet.value = IdeaSet(
            id = ideaSetId,
            userHasBookmarked = userHasBookmarked
        )
    }

    fun setIdeaViewed(id: Int): LiveData<Resource<IdeaResponse>> {
        // Each call starts its own request, and the caller must observe the returned LiveData to
        // see the result.
        return ideasRepository.setIdeaViewed(IdeaViewedRequest(id))
    }

    fun updateIdeaBookmark(idea: Idea) {
        bookmarkIdea.value = idea
    }

    fun likeIdea(idea: Idea) {
        likedIdea.value = idea
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes every subscription the repository is still holding once this view model is
        // destroyed.
        ideasRepository.clearDisposables()
    }
}
