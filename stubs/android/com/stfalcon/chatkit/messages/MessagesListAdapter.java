/*
 * This stub's rows hold only messages, so an adapter position is always the message's index in
 * items; ChatKit's adapter also inserts date header rows between days.
 */
package com.stfalcon.chatkit.messages;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for ChatKit MessagesListAdapter: holds the messages newest first (MessagesList lays them out
 * reversed, so the newest is at the bottom); addToStart adds a newest one, addToEnd adds older ones. Rows come
 * from stub_chatkit_item_message (own messages, whose user id is the sender id, on the right without avatar;
 * image messages through the ImageLoader with the message as payload, the picture alone). Reaching the oldest row asks
 * OnLoadMoreListener; with selection mode, a long click selects.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessagesListAdapter.ViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMessageViewClickListener<MESSAGE extends IMessage> {
        void onMessageViewClick(View view, MESSAGE message);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final View bubble;
        final TextView text;
        final ImageView image;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            row = (LinearLayout) itemView;
            avatar = itemView.findViewById(R.id.messageUserAvatar);
            bubble = itemView.findViewById(R.id.messageBubble);
            text = itemView.findViewById(R.id.messageText);
            image = itemView.findViewById(R.id.messageImage);
            time = itemView.findViewById(R.id.messageTime);
        }
    }

    private final String senderId;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private final List<MESSAGE> selected = new ArrayList<>();
    private final SparseArray<OnMessageViewClickListener<MESSAGE>> viewClickListeners = new SparseArray<>();
    private SelectionListener selectionListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMessageClickListener<MESSAGE> messageClickListener;
    private RecyclerView recyclerView;
    private int loadMorePage;
    private int loadMoreAskedAt = -1;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    public void enableSelectionMode(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        this.messageClickListener = listener;
    }

    /** Clicks on the row's view with this id (e.g. R.id.messageUserAvatar) go to the listener. */
    public void registerViewClickListener(int viewId, OnMessageViewClickListener<MESSAGE> listener) {
        viewClickListeners.put(viewId, listener);
    }

    /** Adds the newest message; with scroll, shows it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /** Adds older messages after the ones held, newest first (reverse: the list is oldest first). */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) return;
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) Collections.reverse(older);
        int start = items.size();
        items.addAll(older);
        notifyItemRangeInserted(start, older.size());
    }

    public void clear() {
        items.clear();
        selected.clear();
        loadMorePage = 0;
        loadMoreAskedAt = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout and one view type, whereas ChatKit has separate incoming
        // and outgoing, text and image view types, each with its own holder.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stub_chatkit_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MESSAGE message = items.get(position);
        boolean own = message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
        holder.row.setGravity(own ? Gravity.END : Gravity.START);
        holder.bubble.setBackgroundColor(selected.contains(message) ? 0xFFCCE5FF : own ? 0xFFDCF8C6 : 0xFFFFFFFF);
        holder.avatar.setVisibility(own ? View.GONE : View.VISIBLE);
        if (!own && imageLoader != null && message.getUser() != null) {
            imageLoader.loadImage(holder.avatar, message.getUser().getAvatar(), null);
        }
        String imageUrl = message instanceof MessageContentType.Image
                ? ((MessageContentType.Image) message).getImageUrl() : null;
        holder.image.setVisibility(imageUrl != null ? View.VISIBLE : View.GONE);
        if (imageUrl != null && imageLoader != null) imageLoader.loadImage(holder.image, imageUrl, message);
        holder.text.setText(message.getText());
        holder.text.setVisibility(imageUrl != null || TextUtils.isEmpty(message.getText()) ? View.GONE : View.VISIBLE);
        holder.time.setText(message.getCreatedAt() == null ? ""
                : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.getCreatedAt()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) toggleSelection(message);
                else if (messageClickListener != null) messageClickListener.onMessageClick(message);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (selectionListener == null) return false;
                toggleSelection(message);
                return true;
            }
        });
        for (int i = 0; i < viewClickListeners.size(); i++) {
            final OnMessageViewClickListener<MESSAGE> listener = viewClickListeners.valueAt(i);
            View view = holder.itemView.findViewById(viewClickListeners.keyAt(i));
            if (view == null) continue;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMessageViewClick(v, message);
                }
            });
        }

        // ChatKit asks for more from a scroll listener as the user nears the oldest row. This stub
        // instead asks once per item count, when the last row is bound. It posts the call because
        // changing the adapter while RecyclerView is still binding throws.
        if (position == items.size() - 1 && loadMoreListener != null && loadMoreAskedAt != items.size()) {
            loadMoreAskedAt = items.size();
            final int page = ++loadMorePage;
            final int total = items.size();
            Runnable ask = new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore(page, total);
                }
            };
            if (recyclerView != null) recyclerView.post(ask);
            else ask.run();
        }
    }

    private void toggleSelection(MESSAGE message) {
        if (!selected.remove(message)) selected.add(message);
        notifyItemChanged(items.indexOf(message));
        if (selectionListener != null) selectionListener.onSelectionChanged(selected.size());
    }
}
