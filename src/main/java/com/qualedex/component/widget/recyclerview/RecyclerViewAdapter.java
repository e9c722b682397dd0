package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one item layout. setList, addList and removeItem notify by themselves.
 * Click positions are data positions: the adapter position minus getHeaderCount().
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(View view, int position);
    }

    public interface OnItemChildClickListener {

        void onItemChildClick(View view, int position);
    }

    protected Context mContext;
    protected List<T> mDataList;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;
    protected OnItemChildClickListener mChildClickListener;

    public RecyclerViewAdapter(Context context) {
        this(context, null);
    }

    public RecyclerViewAdapter(Context context, List<T> list) {
        mContext = context;
        mDataList = list != null ? list : new ArrayList<T>();
    }

    protected abstract int onBindItemViewResId();

    /**
     * item is getItem(position), which a subclass may return as null.
     */
    protected abstract void onBindItemViewData(RecyclerViewHolder holder, T item);

    public T getItem(int dataPosition) {
        return mDataList.get(dataPosition);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public int getDataCount() {
        return mDataList.size();
    }

    /**
     * Headers placed before the data; none here.
     */
    public int getHeaderCount() {
        return 0;
    }

    /**
     * The live list: changes made to it show after notifyDataSetChanged.
     */
    public List<T> getList() {
        return mDataList;
    }

    /**
     * Copies the items into a new list (null gives an empty one).
     */
    public void setList(List<T> list) {
        mDataList = list != null ? new ArrayList<>(list) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int dataPosition) {
        mDataList.remove(dataPosition);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(onBindItemViewResId(), parent, false);
        return new RecyclerViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        int dataPosition = position - getHeaderCount();
        holder.setDataPosition(dataPosition);
        onBindItemViewData(holder, getItem(dataPosition));
        bindItemViewClickListener(holder.itemView, holder);
    }

    /**
     * Item click, if a listener is set when the item is bound.
     */
    protected void bindItemViewClickListener(View convertView, final RecyclerViewHolder holder) {
        if (mOnItemClickListener != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition() - getHeaderCount());
                }
            });
        }
    }

    /**
     * Routes clicks on a child view (a button in the item) to the child click listener.
     */
    protected void bindItemChildClickListener(View childView, final RecyclerViewHolder holder) {
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(view, holder.getAdapterPosition() - getHeaderCount());
                }
            }
        });
    }
}
