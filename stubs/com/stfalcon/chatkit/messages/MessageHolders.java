// Stand-in for stfalcon ChatKit's row holders (served by no registry), written from its callers in
// sw/ui/messages (the holders there, MessageTypeChecker and MessagesAdapter). The app registers a
// holder class and layout for incoming and outgoing text and for each content type; a content
// type is chosen when its checker says the message has it, else text. A holder class is built
// with (View, payload) when it has that constructor, else with (View). The base holders show the
// message's text and time in the layout's views with ids messageText (optional) and messageTime.
package com.stfalcon.chatkit.messages;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class MessageHolders {

    private HolderConfig incomingText;
    private HolderConfig outcomingText;
    private final List<ContentType> contentTypes = new ArrayList<>();

    public MessageHolders setIncomingTextConfig(Class<? extends ViewHolder<?>> holder, int layout, Object payload) {
        incomingText = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends ViewHolder<?>> holder, int layout, Object payload) {
        outcomingText = new HolderConfig(holder, layout, payload);
        return this;
    }

    public <MESSAGE extends IMessage> MessageHolders registerContentType(
            byte type,
            Class<? extends ViewHolder<?>> incomingHolder, Object incomingPayload, int incomingLayout,
            Class<? extends ViewHolder<?>> outcomingHolder, Object outcomingPayload, int outcomingLayout,
            ContentChecker<MESSAGE> checker) {
        // Each content type keeps its own checker here, and a type of 0 is taken; the library
        // throws an IllegalArgumentException for type 0 and keeps one checker, the last one
        // registered, which it then asks about every type.
        contentTypes.add(new ContentType(type, checker,
                new HolderConfig(incomingHolder, incomingLayout, incomingPayload),
                new HolderConfig(outcomingHolder, outcomingLayout, outcomingPayload)));
        return this;
    }

    /** Text is kind 0 and the n-th content type kind n; the lowest bit marks an outgoing row. */
    @SuppressWarnings("unchecked")
    int getViewType(IMessage message, String senderId) {
        int kind = 0;
        for (int i = 0; i < contentTypes.size(); i++) {
            ContentType contentType = contentTypes.get(i);
            if (((ContentChecker<IMessage>) contentType.checker).hasContentFor(message, contentType.type)) {
                kind = i + 1;
                break;
            }
        }
        boolean outgoing = message.getUser() != null && senderId.equals(message.getUser().getId());
        // The library instead returns the registered type byte itself, negated for an incoming
        // row; here, with two content types where the second matches an outgoing message, the
        // result is 2 * 2 + 1 = 5.
        return kind * 2 + (outgoing ? 1 : 0);
    }

    ViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
        boolean outgoing = viewType % 2 == 1;
        int kind = viewType / 2;
        HolderConfig config = kind == 0
                ? (outgoing ? outcomingText : incomingText)
                : (outgoing ? contentTypes.get(kind - 1).outcoming : contentTypes.get(kind - 1).incoming);
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            try {
                Constructor<? extends ViewHolder<?>> withPayload =
                        config.holder.getDeclaredConstructor(View.class, Object.class);
                return withPayload.newInstance(view, config.payload);
            } catch (NoSuchMethodException e) {
                return config.holder.getDeclaredConstructor(View.class).newInstance(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + config.holder, e);
        }
    }

    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected TextView time;
        private final TextView text;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            time = itemView.findViewById(viewId("messageTime"));
            text = itemView.findViewById(viewId("messageText"));
        }

        private int viewId(String name) {
            return itemView.getResources().getIdentifier(name, "id", itemView.getContext().getPackageName());
        }

        @Override
        public void onBind(MESSAGE message) {
            if (text != null) {
                text.setText(message.getText());
            }
            time.setText(message.getCreatedAt() == null ? ""
                    : DateFormat.getTimeFormat(itemView.getContext()).format(message.getCreatedAt()));
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    private static class HolderConfig {
        final Class<? extends ViewHolder<?>> holder;
        final int layout;
        final Object payload;

        HolderConfig(Class<? extends ViewHolder<?>> holder, int layout, Object payload) {
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    private static class ContentType {
        final byte type;
        final ContentChecker<?> checker;
        final HolderConfig incoming;
        final HolderConfig outcoming;

        ContentType(byte type, ContentChecker<?> checker, HolderConfig incoming, HolderConfig outcoming) {
            this.type = type;
            this.checker = checker;
            this.incoming = incoming;
            this.outcoming = outcoming;
        }
    }
}
