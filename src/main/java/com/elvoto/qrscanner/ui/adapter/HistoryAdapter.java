/*
 * Shows scan history as cards, one per result. Each bound row gets a transition name built from
 * the item's id, the item's title, and an icon and type label chosen by the result's subtype.
 * setItems replaces the whole list and redraws every row, and the count is zero until it is
 * called. Taps and long presses reach the view holder, which reads the row's current position and
 * passes it, with the item, to whichever optional listener is set.
 */
package com.elvoto.qrscanner.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardItemBinding;
import app.billing.ScanResult;

import com.elvoto.corelib.view.BindingViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import java.util.List;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private OnItemClickListener clickListener;

    private OnItemLongClickListener longClickListener;

    /**
     * Every bind and every click reads from this list, and only setItems replaces it.
     */
    private List<? extends ScanResult> items;

    public HistoryAdapter() {
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Passing false to inflate leaves attaching the row to the RecyclerView, which adds it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_scan_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryViewHolder holder, int position) {
        CardItemBinding binding = holder.getBinding();
        ScanResult item = items.get(position);
        // The id suffix gives each result its own name, e.g. id 42 gives
        // "shared_element_container_42", so a shared-element transition can match this card to its
        // target.
        binding.getRoot().setTransitionName("shared_element_container_" + item.getId());
        binding.titleText.setText(item.getTitle());
        // First: icon drawable, second: type label string
        Pair<Integer, Integer> iconAndTitle;
        // Subtypes are tested in order and the first match wins, so a new ScanResult subtype needs
        // its own branch here.
        if (item instanceof ScanResult.WifiResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_wifi, R.string.wifi);
        } else if (item instanceof ScanResult.TextResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_text, R.string.text);
        } else if (item instanceof ScanResult.PhoneResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_phone, R.string.tel);
        } else if (item instanceof ScanResult.EmailResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_email, R.string.email);
        } else if (item instanceof ScanResult.UrlResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_link, R.string.link);
        } else if (item instanceof ScanResult.SmsResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_sms, R.string.sms);
        } else if (item instanceof ScanResult.ContactResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_contact, R.string.contact);
        } else if (item instanceof ScanResult.BarcodeResult) {
            iconAndTitle = new Pair<>(R.drawable.ic_vector_barcode, R.string.barcode);
        } else {
            // Any result outside the eight listed subtypes ends the bind with this exception.
            throw new NoWhenBranchMatchedException();
        }
        final int iconId = iconAndTitle.getFirst();
        final int titleId = iconAndTitle.getSecond();
        binding.iconImageView.setImageResource(iconId);
        // The label is resolved through the row's own context, so it follows that context's
        // locale.
        binding.typeText.setText(holder.itemView.getContext().getString(titleId));
    }

    /**
     * The list is kept as passed in, and every row is redrawn because no diff is computed.
     */
    public void setItems(List<? extends ScanResult> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onLongClickListener) {
        this.longClickListener = onLongClickListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // A negative position, such as RecyclerView.NO_POSITION, yields -1 instead of indexing the
        // list.
        if (position < 0) {
            return -1;
        }
        return items.get(position).getId();
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View v, ScanResult item);

    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(int position, ScanResult item);


    }

    /**
     * Each holder registers itself for both clicks and long clicks on its row view when created,
     * and handles that row's touches for as long as it lives.
     */
    public final class HistoryViewHolder extends BindingViewHolder<CardItemBinding> implements View.OnClickListener, View.OnLongClickListener {

        public HistoryViewHolder(@NonNull View itemView) {
            // The base class binds the row view to CardItemBinding through this method reference,
            // and onBindViewHolder reads that binding back through getBinding.
            super(itemView, CardItemBinding::bind);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A negative getBindingAdapterPosition() means the row is no longer bound to a position, so the tap is
            // dropped.
            if (getBindingAdapterPosition() < 0) {
                return;
            }
            if (clickListener != null) {
                // The position is read at tap time, so the item passed matches the row's current
                // place in the list.
                clickListener.onItemClick(getBindingAdapterPosition(), v, items.get(getBindingAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (getBindingAdapterPosition() < 0) {
                return false;
            }
            if (longClickListener != null) {
                // The listener's result is passed on: true consumes the long press, while false
                // leaves it unconsumed so a click may still follow on release.
                return longClickListener.onItemLongClick(getBindingAdapterPosition(), items.get(getBindingAdapterPosition()));
            }
            return false;
        }

    }

}
