// Stand-in for stfalcon ChatKit's message adapter (served by no registry), written from its
// subclass sw/ui/messages/MessagesAdapter.kt and the four MessagesRequest kinds the messages screen
// hands it (add one, add a list, update, delete). Items are kept newest first; messages match by
// id; a message whose user id is the sender id is outgoing. Rows come from MessageHolders.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<ViewHolder<?>> {

    protected final List<Wrapper> items = new ArrayList<>();
    private final String senderId;
    private final MessageHolders holders;
    private RecyclerView recyclerView;

    /** The app shows no avatars and passes no image loader. */
    public MessagesListAdapter(String senderId, MessageHolders holders, Object imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
    }

    /** Adds the newest message. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, new Wrapper(message));
        notifyItemInserted(0);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Adds older messages, given newest first unless [reverse]. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        List<MESSAGE> ordered = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(ordered);
        }
        int start = items.size();
        for (MESSAGE message : ordered) {
            items.add(new Wrapper(message));
        }
        notifyItemRangeInserted(start, ordered.size());
    }

    /** Replaces the message with the same id; false when there is none. */
    public boolean update(MESSAGE message) {
        int position = positionOf(message);
        if (position < 0) {
            return false;
        }
        items.set(position, new Wrapper(message));
        notifyItemChanged(position);
        return true;
    }

    public void delete(MESSAGE message) {
        int position = positionOf(message);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    private int positionOf(MESSAGE message) {
        for (int i = 0; i < items.size(); i++) {
            if (((IMessage) items.get(i).item).getId().equals(message.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType((IMessage) items.get(position).item, senderId);
    }

    @NonNull
    @Override
    public ViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.createViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder<?> holder, int position) {
        ((ViewHolder<Object>) holder).onBind(items.get(position).item);
    }

    public static class Wrapper {
        public final Object item;

        Wrapper(Object item) {
            this.item = item;
        }
    }
}
