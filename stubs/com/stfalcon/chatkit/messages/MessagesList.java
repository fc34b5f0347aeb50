// Stand-in for stfalcon ChatKit's message list view (served by no registry), written from its
// users activity_messages.xml and ActivityMessagesBinding: a RecyclerView that lays its items out
// from the bottom up, so item 0 (the newest, see MessagesListAdapter) sits at the bottom.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessagesList extends RecyclerView {

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, true));
    }
}
