/*
 * Binds a list of items to a ListView or GridView. getView inflates the row layout only when no
 * recycled view is offered, keeps a ViewHolders in that view's tag, and on every call hands the
 * holder, the item and its position to the subclass's convert. The list is kept by reference, so
 * edits made through it show once the caller calls notifyDataSetChanged.
 */
package com.draralix.www.client.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ListView / GridView 通用适配器：每行由 itemLayoutId 填充，子类在 convert 中绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int itemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolders holder;
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it; AdapterView adds rows itself and refuses addView.
            convertView = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false);
            holder = new ViewHolders(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolders) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(ViewHolders holder, T item, int position);

    public static class ViewHolders {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolders(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // Each id is found with findViewById once and then served from the cache; a missing id
            // stays null and is searched again next time. The cast is unchecked, so asking for the
            // wrong type fails where the result is assigned.
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public ViewHolders setText(int viewId, String text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }
    }
}
