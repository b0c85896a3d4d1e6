/*
 * Shows subscription offers as PriceItemView rows and tracks the chosen one by its subscription
 * period string rather than by index, starting with "P1Y". Binding fills each row's texts and
 * marks a row selected when its period equals the stored one. A tap stores the tapped row's
 * period, tells the optional listener, and redraws every row. Because getSelectedPrice looks the
 * offer up by period, the choice carries over to a new list from submitPrices as long as a plan
 * with that period exists.
 */
package com.elvoto.qrscanner.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import app.billing.SubscriptionDetails;

import com.elvoto.qrscanner.ui.widget.PriceItemView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

    // Subscription period of the preselected plan
    private String selectedPeriod = "P1Y";

    private List<SubscriptionDetails> prices;

    private OnPriceSelectedListener listener;

    public PriceAdapter() {
    }

    /**
     * Returns the first offer whose period equals the selection, or null when no list was
     * submitted or none matches; e.g. periods {"P1M","P1Y"} with "P1Y" selected return the second.
     */
    public SubscriptionDetails getSelectedPrice() {
        if (prices != null) {
            for (SubscriptionDetails price : prices) {
                if (Intrinsics.areEqual(price.getSkuDetails().getSubscriptionPeriod(), selectedPeriod)) {
                    return price;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        SubscriptionDetails itemData = prices != null ? prices.get(position) : null;
        if (itemData != null) {
            PriceItemView priceItemView = holder.getPriceItemView();
            priceItemView.getPriceTextView().setText(itemData.getAmount());
            priceItemView.getPeriodTextView().setText(itemData.getPeriod());
            priceItemView.getDiscountTextView().setText(itemData.getDiscount());
            priceItemView.getCurrencyTextView().setText(itemData.getPrice());
            // This is recomputed on every bind, so a recycled row drops the highlight of the row
            // it showed before.
            priceItemView.setSelected(Intrinsics.areEqual(itemData.getSkuDetails().getSubscriptionPeriod(), selectedPeriod));
            // One-month plans show no original price; other plans show currency plus original price.
            priceItemView.getOriginalPriceTextView().setText(itemData.getMonths() == 1 ? "" : itemData.getPrice() + itemData.getOriginalPrice());
            // Only twelve-month plans show the tag, and the hide branch is needed because a
            // recycled view may still be showing it.
            if (itemData.getMonths() == 12) {
                AppUtilsKt.show(priceItemView.getHotTagTextView());
            } else {
                AppUtilsKt.hide(priceItemView.getHotTagTextView());
            }
        }
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Rows are built in code rather than inflated from a layout.
        PriceItemView priceItemView = new PriceItemView(context, null, 0, 6, null);
        return new PriceViewHolder(priceItemView);
    }

    public void submitPrices(List<SubscriptionDetails> data) {
        this.prices = data;
        notifyDataSetChanged();
    }

    public void setOnPriceSelectedListener(OnPriceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return prices != null ? prices.size() : 0;
    }

    public final class PriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final PriceItemView priceItemView;

        public PriceViewHolder(PriceItemView itemView) {
            super(itemView);
            this.priceItemView = itemView;
            itemView.setOnClickListener(this);
        }

        public final PriceItemView getPriceItemView() {
            return priceItemView;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            PriceAdapter priceAdapter = PriceAdapter.this;
            String origin = priceAdapter.prices.get(position).getSkuDetails().getSubscriptionPeriod();
            // The selection is stored before the listener runs, so a getSelectedPrice call inside
            // the listener already returns this offer.
            priceAdapter.selectedPeriod = origin;
            if (priceAdapter.listener != null) {
                priceAdapter.listener.onPriceSelected(getAdapterPosition(), priceAdapter.prices.get(position));
            }
            // Redrawing after the listener moves the highlight from the old row to the tapped one.
            priceAdapter.notifyDataSetChanged();
        }

    }

    public interface OnPriceSelectedListener {

        void onPriceSelected(int position, SubscriptionDetails subscriptionDetails);

    }

}
