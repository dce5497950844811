package com.jalleto.mdrtmember.ui.userList.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.model.User;
import com.jalleto.mdrtmember.ui.userList.UserListType;
import com.jalleto.mdrtmember.ui.userList.viewHolder.FollowingEmptyUserViewHolder;
import com.jalleto.mdrtmember.ui.userList.viewHolder.UserViewHolder;

import java.util.List;

/**
 * Rows of members. The list is kept by reference, not copied, so a screen that adds to or clears
 * its own list and calls notifyDataSetChanged sees the change here. The suggested members shown on
 * an empty following list (PROFILE_EMPTY_STATE) get the empty-state row above them; positions given
 * to the listener and taken by removeItem/updateItem are indexes in the user list either way.
 */
public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_USER = 0;
    private static final int VIEW_TYPE_FOLLOWING_EMPTY = 1;

    private final List<User> users;
    private final boolean lightStyle;
    private final UserListType userListType;
    private final UserAdapterListener listener;

    public UserAdapter(List<User> users, boolean lightStyle, UserListType userListType,
                       UserAdapterListener listener) {
        this.users = users;
        this.lightStyle = lightStyle;
        this.userListType = userListType;
        this.listener = listener;
    }

    /**
     * Only PROFILE_EMPTY_STATE lists have the extra empty-state row, always at adapter position 0.
     */
    private boolean hasEmptyStateRow() {
        return userListType == UserListType.PROFILE_EMPTY_STATE;
    }

    private int headerCount() {
        return hasEmptyStateRow() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyStateRow() && position == 0) {
            return VIEW_TYPE_FOLLOWING_EMPTY;
        }
        return VIEW_TYPE_USER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_FOLLOWING_EMPTY) {
            return new FollowingEmptyUserViewHolder(
                    inflater.inflate(R.layout.list_item_following_empty, parent, false));
        }
        return new UserViewHolder(inflater.inflate(R.layout.list_item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty-state row has no user data to bind.
        if (!(holder instanceof UserViewHolder)) {
            return;
        }
        final UserViewHolder userViewHolder = (UserViewHolder) holder;
        // With the header row, adapter position 3 maps to user index 2; without it, the two are
        // equal.
        final User user = users.get(position - headerCount());
        userViewHolder.bindUserItem(user, lightStyle, userListType);
        // A listener is set on every bind because holders are reused for other users.
        userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time, so rows moved by
                // removeItem report their new index.
                int adapterPosition = userViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                    return;
                }
                // The header is subtracted so the listener gets a user-list index.
                int index = adapterPosition - headerCount();
                listener.onUserClicked(users.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. With the header, the count is still 1, so the empty-state
        // row shows.
        int userCount = users == null ? 0 : users.size();
        return userCount + headerCount();
    }

    public void removeItem(int index) {
        // An index outside the user list is ignored.
        if (users == null || index < 0 || index >= users.size()) {
            return;
        }
        users.remove(index);
        // The adapter position counts the header, so with it, index 0 is position 1.
        notifyItemRemoved(index + headerCount());
    }

    public void updateItem(int index, User user) {
        if (users == null || index < 0 || index >= users.size()) {
            return;
        }
        // This replaces the entry in the caller's own list too, since the list is shared.
        users.set(index, user);
        notifyItemChanged(index + headerCount());
    }

    public interface UserAdapterListener {
        void onUserClicked(User user, int position);
    }
}
